/*
 * Holds one record of eight values (an id, a date and a time kept as text, an integer slot and
 * four more text values) as a plain data object. Every field is public and also has a matching
 * getter and setter, so callers may read or write either way with the same effect; nothing is
 * validated, parsed or derived.
 */
package com.obdatro.ecart.Model;

public class TargetNumber {
    public int id;
    public String date;
    public String time;
    public int slot;
    public String middle;
    public String part;
    public String full_number_first_part;
    public String full_number_second_part;

    /**
     * Leaves every String field null and both id and slot at 0, for callers that fill the object
     * through the setters or the public fields afterwards.
     */
    public TargetNumber() {
    }

    /**
     * Copies each argument into the field of the same name, in the given order; nothing is
     * checked, so nulls and any int value are stored exactly as passed.
     */
    public TargetNumber(int id, String date, String time, int slot, String middle, String part, String full_number_first_part, String full_number_second_part) {
        this.id = id;
        this.date = date;
        this.time = time;
        this.slot = slot;
        this.middle = middle;
        this.part = part;
        this.full_number_first_part = full_number_first_part;
        this.full_number_second_part = full_number_second_part;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public String getMiddle() {
        return middle;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getFull_number_first_part() {
        return full_number_first_part;
    }

    public void setFull_number_first_part(String full_number_first_part) {
        this.full_number_first_part = full_number_first_part;
    }

    public String getFull_number_second_part() {
        return full_number_second_part;
    }

    public void setFull_number_second_part(String full_number_second_part) {
        this.full_number_second_part = full_number_second_part;
    }
}
