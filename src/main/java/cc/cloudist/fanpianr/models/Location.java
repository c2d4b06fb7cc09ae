/*
 * Holds the province, city and district of a place, built from a JSON object by parse.
 */
package cc.cloudist.fanpianr.models;

import org.json.JSONException;
import org.json.JSONObject;

public class Location {

    private String province = "";
    private String city = "";
    private String district = "";

    public Location(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns null for a null object. Otherwise all three keys must be present, since
     * JSONObject.getString throws JSONException on a missing key.
     */
    public static Location parse(JSONObject json) throws JSONException {
        if (json != null) {
            return new Location(
                    json.getString("province"),
                    json.getString("city"),
                    json.getString("district")
            );
        }
        return null;
    }
}
