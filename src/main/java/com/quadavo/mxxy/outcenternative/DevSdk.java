/*
 * Connects the Egret native game shell to the JuHe SDK. Each SDK* override turns a request from
 * the game into a JuHeSdk call. The SDK's callbacks build small JSON replies and send them to the
 * JavaScript side through the shared static launcher, keyed by names such as onInitializeComplete,
 * onLoginComplet, onPayComplete and onLogoutComplete. Success replies use code 0 and failures use
 * -1. initNativeLauncher must run before any reply is sent, since every send goes through
 * launcher. The lifecycle overrides pass Activity, intent, result and permission events straight
 * to JuHeSdk.
 */
package com.quadavo.mxxy.outcenternative;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.quanetor.sdklib.BaseSdk;
import com.sjjh.callback.OnAppExitCallBack;
import com.sjjh.callback.OnInitCallBack;
import com.sjjh.callback.OnLoginCallBack;
import com.sjjh.callback.OnLogoutCallBack;
import com.sjjh.callback.OnPayCallBack;
import com.sjjh.juhesdk.JuHeSdk;
import com.sjjh.utils.JuHeConstants;
import com.sjjh.utils.JuHeGameData;
import com.sjjh.utils.JuHePayInfo;
import com.sjjh.utils.JuHeUserInfo;
import com.xdlc.qkaz.R;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.json.JSONException;
import org.json.JSONObject;

public class DevSdk extends BaseSdk {
	private static final String TAG = "DevSdk";

    /**
     * Static, so one launcher serves every DevSdk instance. Only initNativeLauncher sets it.
     */
    private static EgretNativeAndroid launcher = null;
	
	public DevSdk(Activity activity) {
		super(activity, R.string.app_name);
	}

	public static void initNativeLauncher(EgretNativeAndroid launcher) {
		DevSdk.launcher = launcher;
	}

	private static void callLauncherExternalInterface(String message) {
		launcher.callExternalInterface("callJS", message);
	}

	/**
	 * Used by every reply in this class. name selects the JavaScript-side handler, and message is
	 * usually a JSON string.
	 */
	private static void callLauncherSpecificInterface(String name, String message) {
		launcher.callExternalInterface(name, message);
	}
	
	@Override
	public void SDKInit() {
		Log.i(TAG, "----SDKInit-------");
		final Activity activity = this.GetActivity();
		// JuHeSdk gets the Activity through onCreate before doJuHeInit starts. The onCreate()
		// override below makes the same call from the lifecycle.
		JuHeSdk.getInstance().onCreate(activity);
		// Both outcomes report to the same onInitializeComplete handler and differ only in message
		// and code, so the game waits on one name.
		JuHeSdk.getInstance().doJuHeInit(activity, new OnInitCallBack() {
			
			@Override
			public void onInitSuccess(JSONObject obj) {
				Log.d("kxd", "sdk init result = " + obj.toString());
				String result = "";
				try {
					JSONObject res = new JSONObject();
					res.put("message", "InitSuccess");
					res.put("code", 0);
					result = res.toString();
				} catch (JSONException e) {
					// If building the JSON fails, the callback returns and the game is not
					// notified at all.
					e.printStackTrace();
					return;
				}
				DevSdk.callLauncherSpecificInterface("onInitializeComplete", result);
			}
			
			@Override
			public void onInitFailed(String errorCode, String errorMsg, String errorExt) {
				Log.d("kxd", "Demo init failed, errorCode= " + errorCode + ", errorMsg = " + errorMsg + ", errorExt = " + errorExt);
				String result = "";
				try {
					JSONObject res = new JSONObject();
					res.put("message", "InitFailed");
					res.put("code", -1);
					result = res.toString();
				} catch (JSONException e) {
					e.printStackTrace();
					return;
				}
				DevSdk.callLauncherSpecificInterface("onInitializeComplete", result);
			}
		});
	}

	@Override
	public void SDKInfo(String data) {
		// data is only logged. The reply is built synchronously, not through an SDK callback. It
		// combines fixed fields with GetPropertieStr values from the base class, e.g.
		// {type:"SDKInfo", code:0, SYSTEM_TYPE:"android", DEVICE_MODEL:..., DEV_APP_ID:...}.
		Log.i(TAG, "----SDKInfo-------" + data);
		String result = "";
		try {
			JSONObject res = new JSONObject();
			
			res.put("type", "SDKInfo");
			res.put("code", 0);
			res.put("SYSTEM_TYPE", "android");
			res.put("DEVICE_MODEL", GetPropertieStr("DEVICE_MODEL"));
			res.put("DEVICE_ID", GetPropertieStr("DEVICE_ID"));
			res.put("DEVICE_IMSI", GetPropertieStr("DEVICE_IMSI"));
			res.put("MAC_ADDRESS", GetPropertieStr("MAC_ADDRESS"));
			res.put("APP_VERSION", GetPropertieStr("APP_VERSION"));
			res.put("APP_NAME", GetPropertieStr("APP_NAME"));
			res.put("PACKAGE_NAME", GetPropertieStr("PACKAGE_NAME"));
			
			res.put("DEV_APP_ID", GetPropertieStr("DEV_APP_ID"));
			res.put("DEV_APP_KEY", GetPropertieStr("DEV_APP_KEY"));
			res.put("DEV_CHANNEL_ID", GetPropertieStr("DEV_CHANNEL_ID"));
			res.put("DEV_SDK_VERSION", GetPropertieStr("DEV_SDK_VERSION"));
			res.put("DEV_SDK_TYPE", GetPropertieStr("DEV_SDK_TYPE"));
			res.put("DEV_SDK_NAME", GetPropertieStr("DEV_SDK_NAME"));

			result = res.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		DevSdk.callLauncherSpecificInterface("onSdkInfoComplete", result);
	}

	@Override
	public void SDKLogin(String data) {
		Log.i(TAG, "----SDKLogin-------" + data);
		final Activity activity = this.GetActivity();
		// One callback covers three outcomes. Both login results go to onLoginComplet, and a
		// logout reported here goes to onLogoutComplete.
		JuHeSdk.getInstance().doJuHeLogin(new OnLoginCallBack() {
			
			@Override
			public void onLoginSuccess(JuHeUserInfo userinfo) {
				Log.d("kxd", "result , getChannel_id = " + userinfo.getChannel_id());
				Log.d("kxd", "result , getChannel_name = " + userinfo.getChannel_name());
				Log.d("kxd", "result , getChannel_userid = " + userinfo.getChannel_userid());
				Log.d("kxd", "result , getCode = "+userinfo.getCode());
				Log.d("kxd", "result , getMsg = " +userinfo.getMsg());
				Log.d("kxd", "result , getJuhe_nickname = " +userinfo.getJuhe_nickname());
				// Only whether a token exists is logged, as *** or null, never the token itself.
				Log.d("kxd", "result , getJuhe_token = "+(userinfo.getJuhe_token() != null ? "***" : null));
				Log.d("kxd", "result , getJuhe_userid = " +userinfo.getJuhe_userid());
				Log.d("kxd", "result , getJuhe_username = " + userinfo.getJuhe_username());
				String result = "";
				try {
					// The string sent to the game is this object with code 0 added. It carries
					// channel id, name and user id, the JuHe token and the JuHe user id.
					JSONObject authInfo = new JSONObject();
					authInfo.put("channel_id", userinfo.getChannel_id());
					authInfo.put("channel_name", userinfo.getChannel_name());
					authInfo.put("channel_userid", userinfo.getChannel_userid());
					authInfo.put("juhe_token", userinfo.getJuhe_token());
					authInfo.put("juhe_userid", userinfo.getJuhe_userid());

					JSONObject res = new JSONObject();
					authInfo.put("code", 0);
					res.put("message", "LoginSuccess");
					res.put("info", authInfo.toString());
					result = authInfo.toString();
				} catch (JSONException e) {
					e.printStackTrace();
					return;
				}
				DevSdk.callLauncherSpecificInterface("onLoginComplet", result);
			}
			
			@Override
			public void onLoginFailed(String errorCode, String errorMsg, String errorExt) {
				Log.d("kxd", "onLoginFailed, errorCode = " + errorCode + ", errorMsg = " + errorMsg);
				String result = "";
				try {
					JSONObject res = new JSONObject();
					// The failure reply carries only errorMsg; errorCode and errorExt appear only
					// in the log.
					res.put("code", -1);
					res.put("message", errorMsg);
					result = res.toString();
				} catch (JSONException e) {
					e.printStackTrace();
					return;
				}
				DevSdk.callLauncherSpecificInterface("onLoginComplet", result);
			}


			@Override
			public void onLogoutSuccess(String msg) {
				Log.d("kxd","onLogoutSuccess");
				// msg is forwarded as is, not wrapped in JSON like the other replies.
				DevSdk.callLauncherSpecificInterface("onLogoutComplete", msg);
			}
		});
	}

	@Override
	public void SDKLogout(String data) {
		// On success, SDKLogin("") reopens login at once, so the game's next reply arrives on
		// onLoginComplet. On failure it is only logged, and the game gets no reply.
		JuHeSdk.getInstance().doJuHeLogout(new OnLogoutCallBack() {
			@Override
			public void onLogoutSuccess(String msg) {
				Log.d("kxd", "logout success , msg = " + msg);
				DevSdk.this.SDKLogin("");
			}
			
			@Override
			public void onLogoutFailed(String msg) {
				Log.d("kxd", "logout failed , msg = " + msg);
			}
		});
	}

	@Override
	public void SDKPay(String payData) {
		Log.i(TAG, "----DevSdk.SDKPay-------" + payData);
		final Activity activity = this.GetActivity();
		int serverId;
		String productName;
		String productId;
		String cpOrderId;
		String productDesc;
		String productPrice;
		String productNumber;
		String extra;
		String roleName;
		int roleId;
		String roleLevel;
		String serverName;

		try {
			// All twelve keys must be present and convertible. getInt and getString throw
			// JSONException otherwise, and the method then returns with no payment started and no
			// onPayComplete sent.
			JSONObject json = new JSONObject(payData);
			serverId = json.getInt("serverId");
			productName = json.getString("productName");
			productId = json.getString("productId");
			cpOrderId = json.getString("cpOrderId");
			productDesc = json.getString("productDesc");
			productPrice = json.getString("productPrice");
			productNumber = json.getString("productNumber");
			extra = json.getString("extra");
			roleName = json.getString("roleName");
			roleId = json.getInt("roleId");
			roleLevel = json.getString("roleLevel");
			serverName = json.getString("serverName");
		}catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		final JuHePayInfo payInfo = new JuHePayInfo();
		payInfo.setProductName(productName);
		payInfo.setProductId(productId);
		payInfo.setCpOrderId(cpOrderId);
		payInfo.setProductDesc(productDesc);
		payInfo.setProductPrice(productPrice);
		payInfo.setProductNumber(productNumber);
		payInfo.setExtra(extra);
		// JuHePayInfo takes ids as strings, so the parsed ints are converted back. For example,
		// serverId 3 and roleId 1001 become "3" and "1001".
		payInfo.setRoleId(String.valueOf(roleId));
		payInfo.setRoleName(roleName);
		payInfo.setRoleLevel(roleLevel);
		payInfo.setServerId(String.valueOf(serverId));
		payInfo.setServerName(serverName);
	
		// Both outcomes report to onPayComplete: code 0 with successMsg, or -1 with errorMsg.
		JuHeSdk.getInstance().doJuHePay(payInfo, new OnPayCallBack() {
			
			@Override
			public void onPaySuccess(String successMsg) {
				Log.d("kxd", "Demo pay success , successMsg = " + successMsg);
				String result = "";
				try {
					JSONObject res = new JSONObject();
					res.put("code", 0);
					res.put("message", successMsg);
					result = res.toString();
				} catch (JSONException e) {
					e.printStackTrace();
					return;
				}
				DevSdk.callLauncherSpecificInterface("onPayComplete", result);
			}
			
			@Override
			public void onPayFailed(String errorCode, String errorMsg, String errorExt) {
				Log.d("kxd", "failed, errorcode = " + errorCode + ", errorMsg = " + errorMsg);
				String result = "";
				try {
					JSONObject res = new JSONObject();
					res.put("code", -1);
					res.put("message", errorMsg);
					result = res.toString();
				} catch (JSONException e) {
					e.printStackTrace();
					return;
				}
				DevSdk.callLauncherSpecificInterface("onPayComplete", result);
			}
		});
	}

	@Override
	public void SDKUploadRoleInfo(String uploadData) {
		Log.i(TAG, "----SDKUploadRoleInfo-------" + uploadData);

		String funcName;
		long roleCreateTime;
		int roleId;
		int roleLevel;
		String roleName;
		int serverId;
		String serverName;
		try {
			// Same all-or-nothing parsing as SDKPay: a missing or unconvertible key returns early,
			// so nothing is submitted and the game gets no reply.
			JSONObject json = new JSONObject(uploadData);
			funcName = json.getString("funcName");
			roleCreateTime = json.getLong("roleCreateTime");
			roleId = json.getInt("roleId");
			roleLevel = json.getInt("roleLevel");
			roleName = json.getString("roleName");
			serverId = json.getInt("serverId");
			serverName = json.getString("serverName");
		}catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		final JuHeGameData gameData = new JuHeGameData();
		gameData.setRoleCreateTime(String.valueOf(roleCreateTime));
		gameData.setRoleId(String.valueOf(roleId));
		gameData.setRoleLevel(String.valueOf(roleLevel));
		gameData.setRoleName(roleName);
		gameData.setServerId(String.valueOf(serverId));
		gameData.setServerName(serverName);

		// funcName picks the JuHe data type: "create", "login" or "levelUp", matched exactly. Any
		// other value, including a different casing, submits nothing.
		if ("create".equals(funcName)) {
			JuHeSdk.getInstance().doJuHeSubmitGameData(gameData, JuHeConstants.JUHE_DATA_CREATE_ROLE);
		}else if ("login".equals(funcName)) {
			Log.e(TAG, gameData.toString());
			JuHeSdk.getInstance().doJuHeSubmitGameData(gameData, JuHeConstants.JUHE_DATA_ROLE_LOGIN);
		}else if ("levelUp".equals(funcName)) {
			JuHeSdk.getInstance().doJuHeSubmitGameData(gameData, JuHeConstants.JUHE_DATA_ROLE_LEVELUP);
		}
 	}
	
	@Override
	public void SDKCommonHandle(String data) {
		Log.i(TAG, "----SDKCommonHandle-------" + data);
	}

	@Override
	public void SDKExitGameDlg() {
		Log.i(TAG, "----SDKExitGameDlg-------");
		final Activity activity = this.GetActivity();
		// The SDK chooses which callback runs. GameExit leaves confirmation to the game's own
		// dialog, while ChannelSDKExit shows no dialog here.
		JuHeSdk.getInstance().doJuHeAppExit(new OnAppExitCallBack() {
			
			@Override
			public void GameExit() {
				Log.d("kxd", "GameExit");
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setTitle("退出游戏");
						builder.setMessage("确认现在退出游戏吗？");
						// The empty listener means this button only dismisses the dialog, and play
						// continues.
						builder.setPositiveButton("再玩一会", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						});
						// This button ends everything: it finishes the Activity, kills this
						// process, then exits the VM. System.exit is reached only if killProcess
						// has not already ended the process.
						builder.setNegativeButton("确认退出", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								activity.finish();
								Process.killProcess(Process.myPid());
								System.exit(0);
							}
						});
						// Back dismisses the dialog without exiting, just like the positive
						// button.
						builder.setCancelable(true);
						builder.show();
			}
			
			@Override
			public void ChannelSDKExit() {
				Log.d("kxd", "ChannelSDKExit");
				// Only finishes the Activity. Unlike the dialog path, the process is not killed
				// here.
				activity.finish();
			}
		});
	}



	/**
	 * This and the lifecycle overrides below pass the Activity from GetActivity, so JuHeSdk sees
	 * each event of the hosting Activity.
	 */
	@Override
    public void onCreate() {
		Log.i(TAG, "----DevSdk.onCreate-------");
		JuHeSdk.getInstance().onCreate(this.GetActivity());
    }

    @Override
	public void onStart() {
		Log.i(TAG, "----DevSdk.onStart-------");
		JuHeSdk.getInstance().onStart(this.GetActivity());
	}

	@Override
	public void onStop() {
		Log.i(TAG, "----DevSdk.onStop-------");
		JuHeSdk.getInstance().onStop(this.GetActivity());
	}

	@Override
	public void onDestroy() {
		Log.i(TAG, "----DevSdk.onDestroy-------");
		JuHeSdk.getInstance().onDestroy(this.GetActivity());
	}
	
	@Override
	public void onRestart() {
		Log.i(TAG, "----DevSdk.onRestart-------");
		JuHeSdk.getInstance().onRestart(this.GetActivity());
	}

	@Override
	public void onResume() {
		Log.i(TAG, "----DevSdk.onResume-------");
		JuHeSdk.getInstance().onResume(GetActivity());
	}

	@Override
	public void onPause() {
		Log.i(TAG, "----DevSdk.onPause-------");

		JuHeSdk.getInstance().onPause(GetActivity());
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.i(TAG, "----DevSdk.onNewIntent-------");
		JuHeSdk.getInstance().onNewIntent(intent);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "----DevSdk.onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
		JuHeSdk.getInstance().onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed() {
		// Back is handed entirely to JuHeSdk, with no super call here.
		JuHeSdk.getInstance().onBackPressed(this.GetActivity());
	}


	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// The base class handles the result first, then JuHeSdk gets the same arrays.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		JuHeSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

}
