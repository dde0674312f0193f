/*
 * Envelope for one slot's target numbers; TargetNumberActivity appends data to its adapter list
 * when error is false.
 */
package com.obdatro.ecart.Model;

import java.util.List;

public class TargetNumberResponse {
    public boolean error;
    public String message;
    public List<TargetNumber> data;

    public boolean isError() {
        return error;
    }

    public List<TargetNumber> getData() {
        return data;
    }
}
