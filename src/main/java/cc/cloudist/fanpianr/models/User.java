/*
 * Parses a user's uid, name, level, Portrait and Location from JSON; Album uses it for an album's
 * photographer.
 */
package cc.cloudist.fanpianr.models;

import cc.cloudist.fanpianr.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class User {

    private String uid;
    private String name;
    private Portrait portrait;
    private int level;
    private Location location;

    public User(String uid, String name, Portrait portrait, int level, Location location) {
        this.uid = uid;
        this.name = name;
        this.portrait = portrait;
        this.level = level;
        this.location = location;
    }

    /**
     * Returns null for a null object. The nested portrait and location objects are fetched with
     * JsonUtils.optJsonObject and passed on to Portrait.parse and Location.parse. Location.parse
     * turns a null object into a null location, so getLocation can return null.
     */
    public static User parse(JSONObject json) throws JSONException {
        if (json != null) {
            return new User(
                    JsonUtils.optString(json, "uid"),
                    JsonUtils.optString(json, "name"),
                    Portrait.parse(JsonUtils.optJsonObject(json, "portrait")),
                    JsonUtils.optInt(json, "level"),
                    Location.parse(JsonUtils.optJsonObject(json, "location"))
            );
        }
        return null;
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

    public Location getLocation() {
        return location;
    }
}
