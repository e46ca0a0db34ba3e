// Stand-in for the channel's sign-in and billing SDK, not the real service: sign-in makes a
// local user, billing answers unpaid, and its screens are plain dialogs.
package com.pengyouwan.sdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import java.util.Map;
import java.util.UUID;

public class PYWPlatform {

    /** Set by tests only: billing then answers paid. */
    public static boolean paid = false;

    private static SDKConfig config;
    private static OnSDKEventListener listener;
    private static User user;
    private static int lastUserId = 0;

    public static void initSDK(Activity act, SDKConfig sdkConfig, OnSDKEventListener eventListener) {
        config = sdkConfig;
        listener = eventListener;
    }

    public static void openLogin(Activity act) {
        user = new User(String.valueOf(++lastUserId), UUID.randomUUID().toString());
        Bundle data = new Bundle();
        data.putSerializable("sdk_extra_user", user);
        listener.onEvent(1, data);
    }

    public static void openChargeCenter(Activity act, Map<String, Object> params, boolean landscape) {
        Bundle data = new Bundle();
        data.putString("sdk_extra_orderid", (String) params.get("order_id"));
        listener.onEvent(paid ? 2 : 5, data);
    }

    public static void openUsercenter(Activity act) {
        new AlertDialog.Builder(act)
                .setMessage("User " + (user == null ? "-" : user.getUserId()))
                .setPositiveButton("Logout", (dialog, which) -> {
                    user = null;
                    listener.onEvent(3, new Bundle());
                })
                .show();
    }

    public static void exit(Activity act) {
        new AlertDialog.Builder(act)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> listener.onEvent(7, new Bundle()))
                .setNegativeButton("Cancel", null)
                .show();
    }

    public static User getCurrentUser() {
        return user;
    }
}
