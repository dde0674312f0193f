/*
 * Envelope for a list of draw results, each a ResultModel, behind an error flag.
 */
package com.obdatro.ecart.Model;

import java.util.List;

public class ResultModelResponse {
    public boolean error;
    public String message;
    public List<ResultModel> data;

    public boolean isError() {
        return error;
    }

    public List<ResultModel> getData() {
        return data;
    }
}
