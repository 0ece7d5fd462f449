package com.miratia.dhanushGame.models;

// The status and message that every server reply carries
public class ModelResponse {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
