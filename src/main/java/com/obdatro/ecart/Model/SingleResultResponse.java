/*
 * Envelope for one draw; SingleResultActivity reads data only when the error flag is false.
 */
package com.obdatro.ecart.Model;

public class SingleResultResponse {
    public boolean error;
    public String message;
    public ResultModel data;

    public boolean isError() {
        return error;
    }

    public ResultModel getData() {
        return data;
    }
}
