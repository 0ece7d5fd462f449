/*
 * Reply to a user search, giving the found user's id and name as strings.
 */
package com.miratia.dhanushGame.models;

public class ModelSearchUser extends ModelResponse {
    private String userId;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
