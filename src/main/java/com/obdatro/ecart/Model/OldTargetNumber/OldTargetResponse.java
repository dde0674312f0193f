/*
 * Envelope for old target numbers: one ParentTargetModel per date, each holding that date's slots.
 */
package com.obdatro.ecart.Model.OldTargetNumber;

import java.util.List;

public class OldTargetResponse {
    public boolean error;
    public String message;
    public List<ParentTargetModel> data;

    public boolean isError() {
        return error;
    }

    public List<ParentTargetModel> getData() {
        return data;
    }
}
