package com.lorvarel.SunteckReality.model.Banner.Society;

import org.json.JSONObject;

/**
 * One banner of the society_banners reply: its image address ("url", or the "original" size of
 * its "banner"), whether it is a referral banner ("referal") and the project it refers to
 * ("project_name").
 */
public class SocietyBanner_all {
    public int id;
    public String url;
    public boolean referal;
    public String project_name;

    public SocietyBanner_all(JSONObject json) {
        id = json.optInt("id");
        url = json.isNull("url") ? "" : json.optString("url");
        JSONObject banner = json.optJSONObject("banner");
        if (url.isEmpty() && banner != null) {
            url = banner.optString("original");
        }
        referal = json.optBoolean("referal", false);
        project_name = json.isNull("project_name") ? null : json.optString("project_name", null);
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean getReferal() {
        return referal;
    }

    public String getProject_name() {
        return project_name;
    }
}
