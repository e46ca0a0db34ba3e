// Stand-in for the channel SDK's signed-in user: not the real SDK.
package com.pengyouwan.sdk.api;

import java.io.Serializable;

public class User implements Serializable {

    private final String userId;
    private final String token;

    User(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
