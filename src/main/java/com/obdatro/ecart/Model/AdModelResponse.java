/*
 * Envelope for the ad settings call: an error flag, a message and one AdModel.
 */
package com.obdatro.ecart.Model;

public class AdModelResponse {
    public boolean error;
    public String message;
    public AdModel data;

    public boolean isError() {
        return error;
    }

    public AdModel getData() {
        return data;
    }
}
