/*
 * Balance reply; walletAmount stays a string such as "950", never a number.
 */
package com.miratia.dhanushGame.models;

public class ModelWalletBalance extends ModelResponse {
    private String walletAmount;

    public String getWalletAmount() {
        return walletAmount;
    }
}
