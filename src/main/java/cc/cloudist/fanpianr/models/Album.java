/*
 * Turns an album list response into Album objects. Each album gets a photographer User, a cover
 * Photo and the Photo list of its items, parsed by handing the nested JSON to User.parse,
 * Photo.parse and Photo.parseList.
 */
package cc.cloudist.fanpianr.models;

import cc.cloudist.fanpianr.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Album {

    private String title;
    private User photographer;
    private int count;
    private Photo cover;
    private List<Photo> photos;
    private int postdate;

    public Album(String title, User photographer, int count, Photo cover, List<Photo> photos, int postdate) {
        this.title = title;
        this.photographer = photographer;
        this.count = count;
        this.cover = cover;
        this.photos = photos;
        this.postdate = postdate;
    }

    /**
     * Returns null, not an empty list, when json is null or error_code is anything but 100. A
     * missing error_code, data or per-album items key makes the org.json getters throw
     * JSONException.
     */
    public static List<Album> parseList(JSONObject json) throws JSONException {
        List<Album> albums = null;
        if (json != null && json.getInt("error_code") == 100) {
            albums = new ArrayList<Album>(10);
            JSONArray array = json.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // Photo.parseList gives null for an empty items array, so getPhotos can return
                // null.
                albums.add(new Album(
                        JsonUtils.optString(o, "title"),
                        User.parse(JsonUtils.optJsonObject(o, "photographer")),
                        JsonUtils.optInt(o, "count"),
                        Photo.parse(JsonUtils.optJsonObject(o, "cover")),
                        Photo.parseList(o.getJSONArray("items")),
                        JsonUtils.optInt(o, "postdate")
                ));
            }
        }
        return albums;
    }

    public String getTitle() {
        return title;
    }

    public User getPhotographer() {
        return photographer;
    }

    public Photo getCover() {
        return cover;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
