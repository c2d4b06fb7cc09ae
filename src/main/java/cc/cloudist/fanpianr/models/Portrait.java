/*
 * Holds the URLs of one image at several sizes, read from a JSON object: parse maps the keys url,
 * small, medium and large to the four fields through JsonUtils.optString, and the getters return
 * them unchanged.
 */
package cc.cloudist.fanpianr.models;

import cc.cloudist.fanpianr.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Portrait {

    private String url;
    /**
     * Read from the JSON key small, without a Url suffix; the medium and large fields follow the
     * same pattern, while url keeps its own name.
     */
    private String smallUrl;
    private String mediumUrl;
    private String largeUrl;

    public Portrait(String url, String smallUrl, String mediumUrl, String largeUrl) {
        this.url = url;
        this.smallUrl = smallUrl;
        this.mediumUrl = mediumUrl;
        this.largeUrl = largeUrl;
    }

    /**
     * Returns null for a null object; every URL is optional and stays null when absent.
     */
    public static Portrait parse(JSONObject json) throws JSONException {
        if (json != null) {
            return new Portrait(
                    JsonUtils.optString(json, "url"),
                    JsonUtils.optString(json, "small"),
                    JsonUtils.optString(json, "medium"),
                    JsonUtils.optString(json, "large")
            );
        }
        return null;
    }

    public String getUrl() {
        return url;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public String getMediumUrl() {
        return mediumUrl;
    }

    public String getLargeUrl() {
        return largeUrl;
    }
}
