package com.obdatro.ecart.Model.OldTargetNumber;

import com.obdatro.ecart.Model.MainTargetClass;

import java.util.List;

/**
 * One date of the old target numbers, with its slots.
 */
public class ParentTargetModel {
    public String date;
    public List<MainTargetClass> items;

    public String getDate() {
        return date;
    }

    public List<MainTargetClass> getItems() {
        return items;
    }
}
