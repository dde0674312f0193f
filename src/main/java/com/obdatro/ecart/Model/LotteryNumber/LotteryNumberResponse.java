/*
 * Envelope for winning tickets; it has a getter for message but none for error, so the flag is
 * read as a field.
 */
package com.obdatro.ecart.Model.LotteryNumber;

import java.util.List;

public class LotteryNumberResponse {
    public boolean error;
    public String message;
    public List<LotteryNumberModel> data;

    public String getMessage() {
        return message;
    }

    public List<LotteryNumberModel> getData() {
        return data;
    }
}
