package cc.cloudist.fanpianr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike JSONObject's opt methods, these return null or 0 only for a null object, null key or
 * missing key; a present value of the wrong type throws JSONException.
 */
public class JsonUtils {
    /**
     * Alternative for JSONObject.optString, with null check
     *
     * @throws org.json.JSONException
     */
    public static String optString(JSONObject jObj, String key) throws JSONException {
        String result = null;

        if (jObj != null && key != null && jObj.has(key)) {
            result = jObj.getString(key);
        }

        return result;
    }

    /**
     * Alternative for JSONObject.optInt, with null check
     *
     * @throws org.json.JSONException
     */
    public static int optInt(JSONObject jObj, String key) throws JSONException {
        // A stored 0 also returns 0, so it cannot be told apart from a missing key.
        int result = 0;

        if (jObj != null && key != null && jObj.has(key)) {
            result = jObj.getInt(key);
        }

        return result;
    }

    /**
     * Alternative for JSONObject.optJsonObject, with null check
     *
     * @throws org.json.JSONException
     */
    public static JSONObject optJsonObject(JSONObject jObj, String key) throws JSONException {
        JSONObject result = null;

        if (jObj != null && key != null && jObj.has(key)) {
            result = jObj.getJSONObject(key);
        }

        return result;
    }
}
