package com.obdatro.ecart.Model;

/**
 * The ad settings the server gives for one platform; status 1 turns ads on.
 */
public class AdModel {
    public int status;
    public String app_id;
    public String platform;
    public String banner;
    public String native_banner;
    public String full_screen;

    public int getStatus() {
        return status;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getPlatform() {
        return platform;
    }

    public String getBanner() {
        return banner;
    }

    public String getNative_banner() {
        return native_banner;
    }

    public String getFull_screen() {
        return full_screen;
    }
}
