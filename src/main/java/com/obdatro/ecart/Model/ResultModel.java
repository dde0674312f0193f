package com.obdatro.ecart.Model;

/**
 * One draw's result as the server sends it: date "dd/MM/yyyy", time such as "01:00 PM", and a
 * link to the result (link_type 1 an image, anything else a PDF).
 */
public class ResultModel {
    public int id;
    public String date;
    public String time;
    public int slot;
    public int link_type;
    public String result_link;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public int getLink_type() {
        return link_type;
    }

    public String getResult_link() {
        return result_link;
    }
}
