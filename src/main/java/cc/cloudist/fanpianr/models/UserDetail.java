/*
 * Parses a fuller user profile than User from the data object of a response. It adds favour and
 * photo counts and a Contact.
 */
package cc.cloudist.fanpianr.models;

import cc.cloudist.fanpianr.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDetail {

    /**
     * These empty-string defaults are always replaced, since the only constructor assigns uid and
     * name.
     */
    private String uid = "";
    private String name = "";
    private Portrait portrait;
    private int level;
    private int favourCount;
    private int photoCount;
    private Contact contact;
    private Location location;

    public UserDetail(String uid, String name, Portrait portrait, int level, int favourCount, int photoCount, Contact contact, Location location) {
        this.uid = uid;
        this.name = name;
        this.portrait = portrait;
        this.level = level;
        this.favourCount = favourCount;
        this.photoCount = photoCount;
        this.contact = contact;
        this.location = location;
    }

    /**
     * Takes the whole response, not the user object itself. It looks inside data and returns null
     * when json is null or optJsonObject yields no data object.
     */
    public static UserDetail parse(JSONObject json) throws JSONException {
        UserDetail user = null;
        if (json != null) {
            JSONObject data = JsonUtils.optJsonObject(json, "data");
            if (data != null) {
                // uid, name and portrait are read with the throwing getters, so a data object
                // lacking any of them fails with JSONException. The other fields go through
                // JsonUtils, and location may end up null.
                user = new UserDetail(
                        data.getString("uid"),
                        data.getString("name"),
                        Portrait.parse(data.getJSONObject("portrait")),
                        JsonUtils.optInt(data, "level"),
                        JsonUtils.optInt(data, "favour_count"),
                        JsonUtils.optInt(data, "photo_count"),
                        Contact.parse(JsonUtils.optJsonObject(data, "contact")),
                        Location.parse(JsonUtils.optJsonObject(data, "location"))
                );
            }
        }
        return user;
    }

    public Location getLocation() {
        return location;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public Portrait getPortrait() {
        return portrait;
    }

    public int getLevel() {
        return level;
    }

    public Contact getContact() {
        return contact;
    }
}
