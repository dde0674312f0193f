/*
 * Mutable static ad settings; with the default status 0, neither helper loads any ad.
 */
package com.obdatro.ecart.Ads;

public class Constants {
    public static int AD_DATA_STATUS = 0;
    public static String AD_DATA_APP_ID = "";
    public static String AD_DATA_PLATFORM = "";
    public static String AD_DATA_BANNER = "";
    public static String AD_DATA_NATIVE_BANNER = "";
    public static String AD_DATA_FULL_SCREEN = "";
}
