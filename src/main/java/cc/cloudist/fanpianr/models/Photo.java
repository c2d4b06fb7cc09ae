/*
 * Parses one photo, or an array of them, into Photo objects that hold a thumbnail and an original
 * image, each with its URL, width and height, plus an id. parseList hands each element to parse.
 */
package cc.cloudist.fanpianr.models;

import cc.cloudist.fanpianr.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Photo {

    private String thumbnailUrl;
    private String originUrl;
    private int thumbnailWidth;
    private int thumbnailHeight;
    private int originWidth;
    private int originHeight;
    private String id;

    public Photo(String thumbnailUrl, String originUrl, int thumbnailWidth, int thumbnailHeight, int originWidth, int originHeight, String id) {
        this.thumbnailUrl = thumbnailUrl;
        this.originUrl = originUrl;
        this.thumbnailWidth = thumbnailWidth;
        this.thumbnailHeight = thumbnailHeight;
        this.originWidth = originWidth;
        this.originHeight = originHeight;
        this.id = id;
    }

    /**
     * Returns null for a null object, so callers can pass the result of JsonUtils.optJsonObject
     * straight in, as Album does for the cover.
     */
    public static Photo parse(JSONObject json) throws JSONException {
        if (json != null) {
            return new Photo(
                    JsonUtils.optString(json, "thumbnail_url"),
                    JsonUtils.optString(json, "origin_url"),
                    JsonUtils.optInt(json, "thumbnail_width"),
                    JsonUtils.optInt(json, "thumbnail_height"),
                    JsonUtils.optInt(json, "origin_width"),
                    JsonUtils.optInt(json, "origin_height"),
                    JsonUtils.optString(json, "id")
            );
        }
        return null;
    }

    /**
     * Returns null, not an empty list, for a null or zero-length array. Otherwise it returns one
     * Photo per element in array order, and getJSONObject throws JSONException if an element is
     * not an object.
     */
    public static List<Photo> parseList(JSONArray array) throws JSONException {
        List<Photo> photos = null;
        if (array != null && array.length() != 0) {
            photos = new ArrayList<Photo>(20);
            for (int i = 0; i < array.length(); i++) {
                photos.add(parse(array.getJSONObject(i)));
            }
        }
        return photos;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public String getId() {
        return id;
    }
}
