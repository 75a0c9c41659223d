/*
 * Stand-in for the in-app billing helper's purchase (the billing service is not rebuilt here;
 * see README).
 */
package com.mellero.talkingchef.util;

public class Purchase {
    private final String developerPayload;

    public Purchase(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
