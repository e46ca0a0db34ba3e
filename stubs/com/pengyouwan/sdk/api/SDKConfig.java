// Stand-in for the channel SDK's configuration: not the real SDK.
package com.pengyouwan.sdk.api;

public class SDKConfig {

    private String gameKey;

    public void setGameKey(String gameKey) {
        this.gameKey = gameKey;
    }
}
