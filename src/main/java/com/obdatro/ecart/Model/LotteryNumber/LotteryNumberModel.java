/*
 * Holds one winning ticket as public string fields, each returned unchanged by its getter. The
 * serial, the dates and slotId all stay strings, so any parsing is left to the code that reads
 * them.
 */
package com.obdatro.ecart.Model.LotteryNumber;

/**
 * One winning ticket: winDate is "dd-MM-yyyy", winType "1st" to "5th", slotId the draw's slot.
 */
public class LotteryNumberModel {
    public String lotterySerialNumber;
    public String lotteryNumber;
    public String winDate;
    public String winTime;
    public String winType;
    public String slotId;

    public String getLotterySerialNumber() {
        return lotterySerialNumber;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public String getWinDate() {
        return winDate;
    }

    public String getWinTime() {
        return winTime;
    }

    public String getWinType() {
        return winType;
    }

    public String getSlotId() {
        return slotId;
    }
}
