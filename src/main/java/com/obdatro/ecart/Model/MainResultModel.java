package com.obdatro.ecart.Model;

import java.util.List;

/**
 * One date of the old results and that date's results.
 */
public class MainResultModel {
    public String date;
    public List<ResultModel> item;

    public String getDate() {
        return date;
    }

    public List<ResultModel> getItem() {
        return item;
    }
}
