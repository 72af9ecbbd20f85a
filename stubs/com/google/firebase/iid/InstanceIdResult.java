// Stand-in for com.google.firebase.iid.InstanceIdResult.
package com.google.firebase.iid;

/**
 * The library's InstanceIdResult is an interface that also has getId.
 */
public class InstanceIdResult {
    private final String id;
    private final String token;

    public InstanceIdResult(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
