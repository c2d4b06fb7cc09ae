/*
 * Holds three optional contact strings read from a JSON object: parse copies the keys space,
 * website and weibo_id through JsonUtils.optString into the fields, and the getters return them
 * unchanged.
 */
package cc.cloudist.fanpianr.models;

import cc.cloudist.fanpianr.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Contact {

    private String space;
    private String website;
    /**
     * Filled from the JSON key weibo_id, not weiboId, so a change to one name must not be mirrored
     * in the other.
     */
    private String weiboId;

    public Contact(String space, String website, String weiboId) {
        this.space = space;
        this.website = website;
        this.weiboId = weiboId;
    }

    /**
     * Returns null for a null object; each field is optional and stays null when absent.
     */
    public static Contact parse(JSONObject json) throws JSONException {
        if (json != null) {
            return new Contact(
                    JsonUtils.optString(json, "space"),
                    JsonUtils.optString(json, "website"),
                    JsonUtils.optString(json, "weibo_id")
            );
        }
        return null;
    }

    public String getSpace() {
        return space;
    }

    public String getWebsite() {
        return website;
    }

    public String getWeiboId() {
        return weiboId;
    }
}
