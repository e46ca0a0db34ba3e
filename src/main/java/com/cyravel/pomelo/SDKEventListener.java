/*
 * Receives channel SDK events and turns them into broadcasts, floating-view changes and native
 * callbacks. Login and logout results go through onFyUserActionCallback with Config's login codes.
 * Payment events send the order id through onFyPayCallback with the pay codes. View changes run on
 * the UI thread through HelloJavascript.me, so that activity must exist when events arrive.
 */
package com.cyravel.pomelo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pengyouwan.sdk.api.OnSDKEventListener;
import com.pengyouwan.sdk.api.User;

public class SDKEventListener implements  OnSDKEventListener {
	private Context mContext;
	
	public SDKEventListener(Context context){
		this.mContext = context;
	}

	public void onEvent(int eventId, Bundle data) {
		switch (eventId) {
			case 1: //登录成功
				String userid, token;
				// The success broadcast below is sent even when data or its user is null, but the
				// floating view and the native callback follow only when a user is present. The
				// callback data is the token, then the user id, e.g. "t9,u7".
				if(data != null){
					User user = (User) data.getSerializable("sdk_extra_user");
					if(user != null){
						userid = user.getUserId();
						token = user.getToken();
						Log.d("SDKCallback", "用户ID：" + userid);

						HelloJavascript.me.runOnUiThread(new Runnable() {
							public void run() {
								ChannelHelper.showToolBar(HelloJavascript.me);
							}
						});
						
						String loginInfo = token + "," + userid;
						ChannelHelper.onFyUserActionCallback(Config.kLoginSuccess, loginInfo);
					}
				}

				mContext.sendBroadcast(new Intent(Config.ACTION_LOGIN_SDK_SUCCESS));
				
				break;
			case 3:  //注销
				mContext.sendBroadcast(new Intent(Config.ACTION_TO_START_LOGIN));

				HelloJavascript.me.runOnUiThread(new Runnable() {
					public void run() {
						ChannelHelper.hideToolBar(HelloJavascript.me);
					}
				});

				ChannelHelper.onFyUserActionCallback(Config.kLogoutSuccess,"");

				break;
			case 2: {  //充值成功
				// The pay cases and case 4 read data directly, so the SDK must supply a non-null
				// Bundle with them.
				String orderid = data.getString("sdk_extra_orderid");
				Log.d("SDKCallback", "充值成功:" + orderid);
				ChannelHelper.onFyPayCallback(Config.kPaySuccess,orderid);
				break;
			}
			case 5: { //充值失败
				String orderid = data.getString("sdk_extra_orderid");
				Log.d("SDKCallback", "充值失败:" + orderid);
				ChannelHelper.onFyPayCallback(Config.kPayFail,orderid);
				break;
			}
			case 6: { //取消支付
				String orderid = data.getString("sdk_extra_orderid");
				Log.d("SDKCallback", "取消支付:" + orderid);
				ChannelHelper.onFyPayCallback(Config.kPayCancel,orderid);
				break;
			}
			case 4: //登录失败
				String  erroMsg = data.getString("sdk_extra_erro");
				Log.d("SDKCallback", erroMsg);
				
				ChannelHelper.onFyUserActionCallback(Config.kLoginFail,erroMsg);
				break;
			case 7:  //退出游戏
				// Ends the whole process at once instead of returning to the SDK.
				android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
				break;
		}
	}
}
