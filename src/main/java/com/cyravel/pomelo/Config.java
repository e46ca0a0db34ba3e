/*
 * Holds the channel name, the SDK insert type, the broadcast action names and the status codes
 * passed to the native callbacks.
 */
package com.cyravel.pomelo;

public class Config {

    public static final String CHANNEL_NAME = "ANDROID-PYWFQ";

    public static final String INSERT_TYPE = "MANUAL";

    public static final String ACTION_TO_START_LOGIN = "ACTION_TO_START_LOGIN";

    public static final String ACTION_LOGIN_SDK_SUCCESS  = "ACTION_LOGIN_SDK_SUCCESS";

    public static final String ACTION_TO_EXIT_GAME = "ACTION_TO_EXIT";

    /**
     * Login and pay codes overlap (kLoginSuccess and kPayCancel are both "2"), so each code only
     * has meaning with the callback that carries it.
     */
    static final String kLoginSuccess = "2";
	static final String kLoginFail = "5";
	static final String kLoginCancel = "6";
	static final String kLogoutSuccess = "7";
	static final String kLogoutFail = "8";

    static final String kPaySuccess = "0";
    static final String kPayFail = "1";
    static final String kPayCancel = "2";

	static final int SPLASH_TIME = 3000;
	
	static final String APP_KEY = "YOUR_GAME_KEY";
}
