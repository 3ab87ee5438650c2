/*
 * Stand-in for the Egret runtime (a game engine, not rebuilt here). It keeps its config, checks
 * OpenGL ES 2.0 from the device configuration, gives a plain FrameLayout as its root layout and keeps
 * the interfaces that the app sets and the messages that the app sends to the script. It runs no game.
 */
package org.egret.egretnativeandroid;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

    /** The player created last: the script side of the host reaches the app through it. */
    public static EgretNativeAndroid last;

    public final Config config = new Config();
    /** The interfaces that the app set, by name, as the script sees them. */
    public final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
    /** What the app sent to the script, each as "name: message". */
    public final List<String> sentToScript = new ArrayList<>();
    public boolean paused;
    private final Context context;
    private FrameLayout root;

    public EgretNativeAndroid(Context context) {
        this.context = context;
        last = this;
    }

    public boolean checkGlEsVersion() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface callback) {
        interfaces.put(name, callback);
    }

    public void callExternalInterface(String name, String message) {
        sentToScript.add(name + ": " + message);
    }

    public boolean initialize(String gameUrl) {
        if (!URLUtil.isNetworkUrl(gameUrl)) {
            return false;
        }
        Log.i(TAG, "game " + gameUrl);
        root = new FrameLayout(context);
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return root;
    }

    public void pause() {
        paused = true;
        Log.i(TAG, "pause");
    }

    public void resume() {
        paused = false;
        Log.i(TAG, "resume");
    }
}
