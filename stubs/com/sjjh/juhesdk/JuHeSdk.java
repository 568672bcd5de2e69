/*
 * Stand-in for the JuHe channel SDK (sign-in and billing services that are not rebuilt here). Init
 * succeeds once onCreate gave it an activity; login then signs in a guest account with a fresh
 * token; billing answers unpaid. Submitted data, the exit flow and each lifecycle call are logged
 * under the tag JuHeSdk.
 */
package com.sjjh.juhesdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.sjjh.callback.OnAppExitCallBack;
import com.sjjh.callback.OnInitCallBack;
import com.sjjh.callback.OnLoginCallBack;
import com.sjjh.callback.OnLogoutCallBack;
import com.sjjh.callback.OnPayCallBack;
import com.sjjh.utils.JuHeGameData;
import com.sjjh.utils.JuHePayInfo;
import com.sjjh.utils.JuHeUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.UUID;

public class JuHeSdk {
    private static final String TAG = "JuHeSdk";
    private static JuHeSdk instance;
    /** No billing service stands behind this stand-in, so every order stays unpaid. */
    private static boolean paid = false;

    private Activity activity;
    private boolean initialized;
    private int accounts;
    private JuHeUserInfo user;
    private OnLoginCallBack loginCallBack;

    public static synchronized JuHeSdk getInstance() {
        if (instance == null) {
            instance = new JuHeSdk();
        }
        return instance;
    }

    public void doJuHeInit(Activity activity, OnInitCallBack callBack) {
        initialized = this.activity != null;
        if (!initialized) {
            callBack.onInitFailed("-1", "no activity", "");
            return;
        }
        try {
            callBack.onInitSuccess(new JSONObject().put("activity", activity.getClass().getName()));
        } catch (JSONException e) {
            callBack.onInitFailed("-1", e.getMessage(), "");
        }
    }

    public void doJuHeLogin(OnLoginCallBack callBack) {
        loginCallBack = callBack;
        if (!initialized) {
            callBack.onLoginFailed("-1", "SDK not initialized", "");
            return;
        }
        accounts++;
        user = new JuHeUserInfo("0", "guest", "guest" + accounts, String.valueOf(accounts), UUID.randomUUID().toString());
        callBack.onLoginSuccess(user);
    }

    public void doJuHeLogout(OnLogoutCallBack callBack) {
        if (user == null) {
            callBack.onLogoutFailed("no account signed in");
            return;
        }
        String msg = "logout " + user.getJuhe_userid();
        user = null;
        if (loginCallBack != null) {
            loginCallBack.onLogoutSuccess(msg);
        }
        callBack.onLogoutSuccess(msg);
    }

    public void doJuHePay(JuHePayInfo payInfo, OnPayCallBack callBack) {
        Log.i(TAG, "pay " + payInfo);
        if (paid) {
            callBack.onPaySuccess("paid");
        } else {
            callBack.onPayFailed("-1", "unpaid", "");
        }
    }

    public void doJuHeSubmitGameData(JuHeGameData data, int type) {
        Log.i(TAG, "submit " + type + " " + data);
    }

    public void doJuHeAppExit(OnAppExitCallBack callBack) {
        Log.i(TAG, "exit");
        callBack.GameExit();
    }

    public void onCreate(Activity activity) {
        this.activity = activity;
        Log.i(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onBackPressed(Activity activity) {
        Log.i(TAG, "onBackPressed");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }
}
