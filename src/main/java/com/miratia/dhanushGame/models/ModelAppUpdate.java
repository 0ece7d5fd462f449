/*
 * Reply that adds the server's app version to the shared status and message.
 */
package com.miratia.dhanushGame.models;

public class ModelAppUpdate extends ModelResponse {
    private String appVersion;

    public String getAppVersion() {
        return appVersion;
    }
}
