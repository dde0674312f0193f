/*
 * Carries only an error flag and a message, read as public fields.
 */
package com.obdatro.ecart.Model.Notice;

public class NoticeModelResponse {
    public boolean error;
    public String message;
}
