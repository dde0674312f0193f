/*
 * Gathers shared string constants: three key strings for a result's date, time and slot, labels
 * for five win places, and four clock times kept as display text.
 */
package com.obdatro.ecart.Utils;

public class Constants {

    public static final String resultDateKey = "ResultDateKey";
    public static final String resultTimeKey = "ResultTimeKey";

    public static final String resultSlotIdKey = "RESULT_SLOT_ID";

    public static final String winTypeFirst = "1st";
    public static final String winTypeSecond = "2nd";
    public static final String winTypeThird = "3rd";
    public static final String winTypeFourth = "4th";
    public static final String winTypeFifth = "5th";


    public static final String noonTime = "01:00 PM";
    public static final String eveningTime = "06:00 PM";
    public static final String nightTime = "08:00 PM";
    /**
     * Holds the same text as nightTime, so a string comparison against either one matches both.
     */
    public static final String bumperTime = "08:00 PM";

}
