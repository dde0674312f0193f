package com.obdatro.ecart.Model;

import java.util.List;

/**
 * One slot of a day's target numbers; item is null when the slot has none.
 */
public class MainTargetClass {
    public int slot;
    public List<TargetNumber> item;

    public int getSlot() {
        return slot;
    }

    public List<TargetNumber> getItem() {
        return item;
    }
}
