/*
 * Robolectric tests drive HelloJavascript against the PYWPlatform stub and check three outputs:
 * the last message logged under the cocos2djs tag, the visibility of the float view added after
 * the game view, and the action of the last broadcast. Each test gets a fresh activity from the
 * field initializer, while PYWPlatform.paid is static and shared, so unpay clears it after every
 * test.
 */
package com.cyravel.pomelo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pengyouwan.sdk.api.PYWPlatform;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelloJavascriptTest {

    /**
     * setup() runs the activity through create, start and resume, so the game view, the float view
     * and HelloJavascript.me exist before any test body runs.
     */
    private final HelloJavascript activity = Robolectric.buildActivity(HelloJavascript.class).setup().get();

    @After
    public void unpay() {
        // Without this reset, a test that sets paid would make every later pay call report paid.
        PYWPlatform.paid = false;
    }

    private static String lastNativeCall() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("cocos2djs");
        // Gives null when nothing was logged yet, so a test fails on the assertion instead of on
        // an exception.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    private String lastBroadcast() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // On an empty list this reads index -1 and throws, so call it only after a step that
        // should broadcast.
        return sent.get(sent.size() - 1).getAction();
    }

    /** Child 0 is the game's view; the SDK's float view is added after it. */
    private View content(int index) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
    }

    @Test
    public void launchShowsTheGameView() {
        assertTrue(content(0) instanceof Cocos2dxGLSurfaceView);
        // me is static and holds only the latest built activity, which is why tests that build
        // others do not check it.
        assertEquals(activity, HelloJavascript.me);
    }

    @Test
    public void deviceFactsAreSetAtLaunch() {
        TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // The device id is read at launch, so it must be set before a new activity is built; the
        // field's activity was built without it.
        shadowOf(tm).setDeviceId("356938035643809");
        Robolectric.buildActivity(HelloJavascript.class).setup();
        assertEquals(Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE,
                HelloJavascript.getCurrentAndroidVersion());
        assertEquals("356938035643809", HelloJavascript.getUuid());
        assertEquals("1.0", HelloJavascript.getAppVersionName());

        shadowOf(tm).setReadPhoneStatePermission(false);
        Robolectric.buildActivity(HelloJavascript.class).setup();
        // The second launch overwrites the value from the first, so the uuid must fall back to the
        // empty string without the permission.
        assertEquals("", HelloJavascript.getUuid());
    }

    @Test
    public void loginReportsTokenAndUserId() {
        HelloJavascript.login();
        String token = PYWPlatform.getCurrentUser().getToken();
        String userId = PYWPlatform.getCurrentUser().getUserId();
        // The stub makes a random token and a counting user id, so the expected text is read back
        // after login rather than fixed.
        assertEquals("onFyUserActionCallback(2, " + token + "," + userId + ")", lastNativeCall());
        assertEquals(View.VISIBLE, content(1).getVisibility());
        assertEquals(Config.ACTION_LOGIN_SDK_SUCCESS, lastBroadcast());
    }

    @Test
    public void payIsUnpaidUnlessTheTestPays() {
        // The fourth comma-separated field is the order id echoed back; the unpaid stub sends
        // event 5, giving code 1, and paid sends event 2, giving code 0.
        HelloJavascript.pay("Gem,6,p1,o1,x");
        assertEquals("onFyPayCallback(1, o1)", lastNativeCall());
        PYWPlatform.paid = true;
        HelloJavascript.pay("Gem,6,p1,o2,x");
        assertEquals("onFyPayCallback(0, o2)", lastNativeCall());
    }

    @Test
    public void logoutFromTheAccountScreen() {
        HelloJavascript.login();
        ChannelHelper.showUserCenter(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the tasks the click queued on the main looper, so their log and broadcast exist
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        // Logout carries no payload, so nothing follows the comma.
        assertEquals("onFyUserActionCallback(7, )", lastNativeCall());
        assertEquals(View.GONE, content(1).getVisibility());
        assertEquals(Config.ACTION_TO_START_LOGIN, lastBroadcast());
    }

    @Test
    public void backKeyAsksTheSdkToExit() {
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void scriptExitAsksTheSdkToExit() {
        HelloJavascript.exit();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void listenerBranchesTheSdkNeverTakes() {
        // Calls onEvent directly with ids the stub never sends; the error key is spelled exactly
        // as the listener reads it.
        SDKEventListener listener = new SDKEventListener(activity);
        Bundle failure = new Bundle();
        failure.putString("sdk_extra_erro", "wrong password");
        listener.onEvent(4, failure);
        assertEquals("onFyUserActionCallback(5, wrong password)", lastNativeCall());

        listener.onEvent(1, null);
        // Event 1 with null data logs no callback, so the failure message is still last, yet the
        // login broadcast is still sent.
        assertEquals("onFyUserActionCallback(5, wrong password)", lastNativeCall());
        assertEquals(Config.ACTION_LOGIN_SDK_SUCCESS, lastBroadcast());

        Bundle cancel = new Bundle();
        cancel.putString("sdk_extra_orderid", "o9");
        listener.onEvent(6, cancel);
        // Event 6 with an order id maps to pay code 2.
        assertEquals("onFyPayCallback(2, o9)", lastNativeCall());
    }
}
