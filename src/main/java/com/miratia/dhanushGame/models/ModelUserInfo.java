/*
 * Every field keeps the raw JSON string, so a notification status such as "1" is not parsed here.
 * Gson leaves any field whose key is missing as null.
 */
package com.miratia.dhanushGame.models;

// The user's notification status and bank details
public class ModelUserInfo extends ModelResponse {
    private String notificationStatus;
    private String bankName;
    private String accountNumber;
    private String ifscCode;

    public String getNotificationStatus() {
        return notificationStatus;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }
}
