/*
 * Holds an error flag, a message and an UpdateModel, all without getters.
 */
package com.obdatro.ecart.Model;

public class UpdateModelResponse {
    public boolean error;
    public String message;
    public UpdateModel data;
}
