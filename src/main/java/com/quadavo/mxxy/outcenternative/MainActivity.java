/*
 * Hosts an Egret native runtime that loads a web game page and connects the page's named calls to
 * an SDK layer. onCreate sets up the runtime config and registers the external interfaces before
 * initialize, then starts the runtime with a cache-busting URL. After a successful start it hands
 * the runtime to DevSdk, registers the activity and the DevSdk class with Sdk, and shows the
 * runtime's root layout. Every lifecycle and result callback is forwarded to Sdk.getInstance().
 * The onFloat flag is shared between the login, logout and pay callbacks, onResume and onPause, so
 * that a pause following those calls leaves the runtime running.
 */
package com.quadavo.mxxy.outcenternative;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.quanetor.sdk.Sdk;
import com.quanetor.sdklib.SdkManager;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;

public class MainActivity extends Activity {
    private EgretNativeAndroid nativeAndroid;
    /**
     * Tag for the interface callbacks and onPause; onCreate logs under the separate tag "hls".
     */
    private final String TAG = "MainActivity-hls";
    /**
     * Set to true by the SDKLogin, SDKLogout and SDKPay callbacks and reset to false in onResume;
     * onPause checks it before pausing the runtime.
     */
    private boolean onFloat=false; // 判断是否弹出悬浮框

    /**
     * Kept so the SDKAppClose callback can finish the activity, since inside the anonymous
     * interface class `this` is the callback object, not the activity.
     */
    Activity activity =null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity =this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        nativeAndroid = new EgretNativeAndroid(this);

        // On a failed OpenGL ES check this returns before initialize, the SDK setup and
        // setContentView, so the activity is left without a content view.
        if (!nativeAndroid.checkGlEsVersion()) {
            Toast.makeText(this, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show();
            return;
        }

        /**
         * Set custom configuration items. Must be called before the initialize.
         * 设置自定义的配置项。 必须在initialize前调用。
         * */
        nativeAndroid.config.showFPS = false;
        nativeAndroid.config.fpsLogTime = 0;
        nativeAndroid.config.disableNativeRender = true;
        nativeAndroid.config.clearCache = true;
        nativeAndroid.config.loadingTimeout = 0;
        nativeAndroid.config.immersiveMode = true;
        nativeAndroid.config.useCutout = true;
        /**
         * Set custom external interface.  Must be called before the initialize.
         * 设置自定义的外部调用接口。 必须在initialize前调用。
         * */
        setExternalInterfaces();
        Log.e("hls","1111111");
        /**
         * To initialize Native for Android with the index.html of the Web entry.
         * 使用Web入口的index.html来初始化Native for Android。
         */
        String gameUrl = "https://game.example/c_zf1/index_zf8.html";
        // 随机参数避免缓存
        gameUrl=gameUrl+"?v="+Math.random();
        // The URL gets "?v=" plus a double in [0, 1), for example "...index_zf8.html?v=0.4172...",
        // so each launch asks for a different address. If initialize fails, the toast is shown and
        // the method returns before any SDK setup or content view.
        if (!nativeAndroid.initialize(gameUrl)) {
            String errorMessage = "Initialize native failed.";
            Log.e("hls", "Initialize native failed");
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
            return;
        }
        /**
         * 初始化HLS SDK
         * */
        DevSdk.initNativeLauncher(nativeAndroid);

        // DevSdk receives the runtime before Sdk gets this activity and the DevSdk class, and
        // Sdk's onCreate runs only after both; every later callback here relies on
        // Sdk.getInstance().
        Sdk.initContext(this,DevSdk.class, null);

        /* 生命周期 */
        Sdk.getInstance().onCreate();

        // The root layout is taken from the runtime only after initialize has succeeded, and it
        // becomes the whole content view.
        FrameLayout mPlatformRootWidget = nativeAndroid.getRootFrameLayout();
        setContentView(mPlatformRootWidget);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // A back key-down is consumed (true is returned) and turned into the SDK exit-dialog call,
        // so the super handler never sees it. All other keys and actions go to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            /*系统返回键调用 */
            Sdk.getInstance().SDKExitGameDlg();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Set custom external interface.  Must be called before the initialize.
     * 设置自定义的外部调用接口。 必须在initialize前调用。
     * */
    private void setExternalInterfaces() {
        // SDKInit
        nativeAndroid.setExternalInterface("SDKInit", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                // Unlike the other callbacks, this one reaches the SDK through SdkManager's static
                // BaseSdk and not through Sdk.getInstance(). GetSdk logs and returns null when no
                // SDK was created.
                Log.d(TAG, "SDKInit" + message);
                SdkManager.GetSdk().SDKInit();
            }
        });
        // SDKInfo 获取SDK信息
        nativeAndroid.setExternalInterface("SDKInfo", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG, "SDKInfo" + message);
                Sdk.getInstance().SDKInfo(message);
            }
        });
        /* 登录 */
        nativeAndroid.setExternalInterface("SDKLogin", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG, "SDKLogin" + message);
                // The flag is raised before the SDK call, so a pause caused by the login step
                // skips nativeAndroid.pause().
                onFloat=true;
                Sdk.getInstance().SDKLogin("");
            }
        });

        /* 注销 */
        nativeAndroid.setExternalInterface("SDKLogout", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG, "SDKLogout" + message);
                onFloat=true;
                // Logout, like login, passes an empty string and ignores the message from the
                // page.
                Sdk.getInstance().SDKLogout("");
            }
        });

        /* 充值 */
        nativeAndroid.setExternalInterface("SDKPay", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG, "SDKPay" + message);
                onFloat=true;
                // Pay is the only one of the three flagged calls that passes the page's message
                // through unchanged.
                Sdk.getInstance().SDKPay(message);
            }
        });
        // SDKUploadRoleInfo
        nativeAndroid.setExternalInterface("SDKUploadRoleInfo", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                // Role info is passed straight through with no log and no onFloat change, so a
                // pause after this call still pauses the runtime.
                Sdk.getInstance().SDKUploadRoleInfo(message);
            }
        });
        // SDKCommonHandle 自定义通用接口，用于应对不同渠道特殊调用自定义方法
        nativeAndroid.setExternalInterface("SDKCommonHandle", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG, "SDKCommonHandle" + message);
                Sdk.getInstance().SDKCommonHandle(message);
            }
        });
        // SDKAppClose 关闭游戏全退出
        nativeAndroid.setExternalInterface("SDKAppClose", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG, "SDKAppClose" + message);
                // finish() only requests the close, and System.exit(0) then ends the process at
                // once, so the later lifecycle callbacks, and their SDK forwards, may not run.
                activity.finish();
                System.exit(0);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        /* 生命周期 */
        Sdk.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag on every resume makes the flag last for a single pause, so later
        // ordinary pauses pause the runtime again.
        onFloat = false;
        nativeAndroid.resume();
        /* 生命周期 */
         Sdk.getInstance().onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        /* 生命周期 */
        Sdk.getInstance().onRestart();
    }

    @Override
    protected void onPause() {
        Log.e(TAG,"game Activity  onPause");
        // The runtime is paused only when no login, logout or pay call has raised the flag since
        // the last resume.
        if (!onFloat)
            nativeAndroid.pause();
        /* 生命周期 */
        Sdk.getInstance().onPause();
        // In onPause, onStop and onDestroy the SDK is told before super runs; in onStart,
        // onRestart and onResume it is told after super.
        super.onPause();
    }

    @Override
    protected void onStop() {
       /* 生命周期 */
       Sdk.getInstance().onStop();
       super.onStop();
    }

    @Override
    protected void onDestroy() {
        /* 生命周期 */
        Sdk.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        /* 生命周期 */
        Sdk.getInstance().onBackPressed();
        // After the SDK forward, super's default handling finishes the activity.
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /* 生命周期 */
        Sdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /* 生命周期 */
        Sdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
