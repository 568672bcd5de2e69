/*
 * Stand-in for the Egret native runtime, a renderer and web engine that no registry serves. It
 * keeps the page's registered interfaces and URL, logs each reply sent to the page (tag
 * EgretNativeAndroid, "name message"), and plays the page through callFromPage.
 */
package org.egret.egretnativeandroid;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.HashMap;
import java.util.Map;

public class EgretNativeAndroid {
    private static final String TAG = "EgretNativeAndroid";

    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public long loadingTimeout;
        public boolean immersiveMode;
        public boolean useCutout;
    }

    public final Config config = new Config();
    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
    private final FrameLayout rootLayout;

    public EgretNativeAndroid(Context context) {
        rootLayout = new FrameLayout(context);
    }

    /** There is no renderer to ask, so the check always passes. */
    public boolean checkGlEsVersion() {
        return true;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface callback) {
        interfaces.put(name, callback);
    }

    /** Accepts an http or https page; the root layout is tagged with the page's URL. */
    public boolean initialize(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return false;
        }
        rootLayout.setTag(url);
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return rootLayout;
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    /** A reply to the page. */
    public void callExternalInterface(String name, String message) {
        Log.i(TAG, name + " " + message);
    }

    /** The page calls the interface registered under name. */
    public void callFromPage(String name, String message) {
        interfaces.get(name).callback(message);
    }
}
