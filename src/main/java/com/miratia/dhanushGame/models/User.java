/*
 * Holds only a referral code, filled from JSON by field name.
 */
package com.miratia.dhanushGame.models;

public class User {
    private String refCode;

    public String getRefCode() {
        return refCode;
    }
}
