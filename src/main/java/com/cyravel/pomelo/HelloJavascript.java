/*
 * Hosts the game's GL view and exposes static entry points for device info, channel login, payment
 * and exit. onCreate caches the OS, device id and app version strings, so the static getters can
 * return them later without a Context. onCreateView stores the instance in me and initialises the
 * channel SDK. Every static action method goes through me, so it must be called after that point.
 * Login and payment are posted to the UI thread before they reach ChannelHelper.
 */
package com.cyravel.pomelo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class HelloJavascript extends Cocos2dxActivity {

    public final static String cancel_text = "取消";
    public final static String ok_text = "确定";

    static String uuid = "";
    static String appVersion = "";
    static String osVersion = "";
    static HelloJavascript me = null;
    private long exitTime = 0L;
    
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Asks for an RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        me = this;
        ChannelHelper.initSDK(me);
        return glSurfaceView;
    }

    static {
        // Loaded at class initialisation so the native methods declared in ChannelHelper can
        // resolve.
        System.loadLibrary("cocos2djs");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        osVersion = _getCurrentAndroidVersion();
        uuid = _getUuid();
        appVersion = _getAppVersionName(this);
    }

    // 获取当前系统版本
    public static String getCurrentAndroidVersion() {
        return osVersion;
    }

    // 获取当前系统版本
    public static String _getCurrentAndroidVersion() {
        // For a model X on API 30 running release 11, the result is "X,30,11".
        String version = Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE;
        return version;
    }

    public static String getUuid() {
        return uuid;
    }

    public String _getUuid() {
        TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        // 必要权限: <uses-permission
        // android:name="android.permission.READ_PHONE_STATE" />
        String tmDevice = "";
        try {
            // If getDeviceId returns null, the concatenation yields the string "null" rather than
            // "".
            tmDevice = "" + tm.getDeviceId();
        } catch (SecurityException e) {
            // Refused without the permission, and always from Android 10 on: the id stays "".
            Log.e("DeviceInfo", "Exception", e);
        }
        return tmDevice;
    }

    public static String getAppVersionName() {
        return appVersion;
    }

    public static String _getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // A missing or an empty versionName both come back as "", the same value returned when
            // the package lookup throws.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    public static void login() {
        // Throws NullPointerException if called before onCreateView has set me.
        me.runOnUiThread(new Runnable() {

            @Override
            public void run() {
            	ChannelHelper.login(me);
            }
        });
    }

    public static void pay(final String pInfo) {
        me.runOnUiThread(new Runnable() {

            @Override
            public void run() {
            	ChannelHelper.pay(me,pInfo);
            }
        });
    }

    public static String getChannelName() {
        return Config.CHANNEL_NAME;
    }

    public static String getThirdPartySDKInsertType() {
        return Config.INSERT_TYPE;
    }

    public static void exit() {
    	ChannelHelper.exit(me);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and handed to the SDK's exit flow, so the activity's
        // default back handling does not run for it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            me.runOnUiThread(new Runnable() {
                public void run() {

                	ChannelHelper.exitSDK(me);
                }
            });
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
