/*
 * Thin static bridge between the game activity and the channel SDK. It initialises the SDK with
 * the key from Config, and it opens the SDK's login, payment, user-centre and exit screens or
 * shows and hides its floating view. Results come back through SDKEventListener, which reports
 * them to native code through the two native methods declared here. initSDK must run first;
 * HelloJavascript calls it while creating its view.
 */
package com.cyravel.pomelo;

import android.app.Activity;

import com.pengyouwan.sdk.api.PYWPlatform;
import com.pengyouwan.sdk.api.SDKConfig;
import com.pengyouwan.sdk.utils.FloatViewTool;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelHelper {

	public static void initSDK(Activity act) {
		SDKConfig sdkConfig = new SDKConfig();
		sdkConfig.setGameKey(Config.APP_KEY);
		PYWPlatform.initSDK(act,sdkConfig,new SDKEventListener(act));
    }
    
    public static void login(Activity act) {
    	PYWPlatform.openLogin(act);
    }

    public static void logout(final Activity act) {
    	
    }

    public static void pay(Activity act, String pInfo) {
    	// pInfo must hold at least five comma-separated fields, in the order name, price, product
    	// id, order id and extra data; fewer throw ArrayIndexOutOfBoundsException. For example,
    	// "Gems,6,p1,o42,x" yields price 6 and order o42.
    	String[] tempArr = pInfo.split(",");
    	String pName = tempArr[0];
    	String pPrice = tempArr[1];
    	String pId = tempArr[2];
    	String  orderId = tempArr[3];
    	String  extData = tempArr[4];
    	Map<String, Object> paramsMap = new HashMap<String, Object>();
    	paramsMap.put("product_name", pName);
    	// The price must be a plain integer string, or parseInt throws NumberFormatException
    	// before the charge screen opens.
    	paramsMap.put("pay_money", Integer.parseInt(pPrice));
    	paramsMap.put("product_id", pId);
    	paramsMap.put("order_id", orderId);//订单号
    	
    	JSONObject jobj = new JSONObject();
    	try {
			jobj.put("ext_data", extData);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	paramsMap.put("product_extra", jobj);
    	
    	PYWPlatform.openChargeCenter(act,paramsMap,false);
    }
    
    public static void showUserCenter(final Activity act){
    	PYWPlatform.openUsercenter(act);
    }

    public static void showToolBar(final Activity act) {
    	FloatViewTool.instance(act).showFloatView();
    }
    
    public static void hideToolBar(final Activity act) {
    	FloatViewTool.instance(act).hideFloatView();
    }

    public static void exitSDK(final Activity act){
    	PYWPlatform.exit(act);
    }

    public static void exit(final Activity act) {
    	act.runOnUiThread(new Runnable() {
            public void run() {
            	exitSDK(act);
            }
        });
    }

    public static void getCurrentUser(){
    	PYWPlatform.getCurrentUser();
    }
    
    /**
     * Resolved from the cocos2djs library that HelloJavascript loads; the code argument takes
     * Config's kPay values.
     */
    public static native void onFyPayCallback(String code, String orderId);

    public static native void onFyUserActionCallback(String actionCode, String data);
}
