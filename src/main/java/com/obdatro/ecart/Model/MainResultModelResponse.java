/*
 * Envelope for old results: an error flag, a message and one MainResultModel per date.
 */
package com.obdatro.ecart.Model;

import java.util.List;

public class MainResultModelResponse {
    public boolean error;
    public String message;
    public List<MainResultModel> data;

    public boolean isError() {
        return error;
    }

    public List<MainResultModel> getData() {
        return data;
    }
}
