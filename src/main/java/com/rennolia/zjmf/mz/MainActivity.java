/*
 * Hosts a native HTML5 game runtime full-screen and connects it to ad and exit SDKs. onCreate
 * configures the runtime, registers the sendToNative interface and then starts it. JSON commands
 * from the game are dispatched to banner, interstitial or rewarded-video calls. When a video
 * finishes, a JSON reply is posted through mMainHandler and pushed back into the game through
 * sendToJS. The activity and runtime live in static fields so the static toExit can reach them,
 * and lifecycle and back-key events are forwarded to VivoSdk and the runtime.
 */
package com.rennolia.zjmf.mz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

    private static final String TAG = "MainActivity";
    /**
     * Static, so each onCreate overwrites it with the newest activity's runtime; onPause and
     * onResume read it without a null check.
     */
    private static EgretNativeAndroid nativeAndroid;

    /**
     * Latest created activity, read by the static toExit.
     */
    private static MainActivity mainActivity;
    /**
     * Replaced on every ShowVedioAD call; its listener shows the ad held here once loading
     * finishes.
     */
    private VivoVideoAd mVivoVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        nativeAndroid = new EgretNativeAndroid(this);

        // Without GLES 2.0 the activity stops after the toast and never sets a content view, so
        // the screen stays empty.
        if (!nativeAndroid.checkGlEsVersion()) {
            Toast.makeText(this, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show();
            return;

        }


        // Runtime options are set before initialize: no FPS overlay, native rendering on, cache
        // kept, loading timeout zero.
        nativeAndroid.config.showFPS = false;
        nativeAndroid.config.fpsLogTime = 30;
        nativeAndroid.config.disableNativeRender = false;
        nativeAndroid.config.clearCache = false;
        nativeAndroid.config.loadingTimeout = 0;
       /**
         * 是否开启了刘海屏
         */
        nativeAndroid.config.immersiveMode = true;
        nativeAndroid.config.useCutout = true;


       // The sendToNative interface is registered before initialize loads the game page.
       setExternalInterfaces();


        // On failure the activity is left without content after the toast.
        if (!nativeAndroid.initialize("http://tool.egret-labs.org/Weiduan/game/index.html")) {
            Toast.makeText(this, "Initialize native failed.", Toast.LENGTH_LONG).show();
            return;
        }

        setContentView(nativeAndroid.getRootFrameLayout());


        // From API 28 the window may draw into the display cutout along the short edges, matching
        // useCutout above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }


    }


    /**
     * Created during activity construction, so it is bound to the main thread's looper. what 1
     * forwards msg.obj to the game, what 2 opens the exit dialog, and every other code, 999
     * included, does nothing.
     */
    private Handler mMainHandler =  new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    Log.e(TAG, "=============sss" + msg.obj.toString());
                    sendMsgToNative(msg.obj.toString());
                    break;
                case 999:


                    break;
                case 2:
                    Log.e(TAG, "=============sss "+ msg.obj.toString());
                    toExit();
                    break;
            }
        }
    };


    /**
     * Pushes a string into the game through its sendToJS interface; a null runtime or null string
     * is silently dropped.
     */
    public void sendMsgToNative(String str) {
        if (null != nativeAndroid && null != str) {
            Log.e(TAG, "aaaaaaaaaaa:"+str);
            nativeAndroid.callExternalInterface("sendToJS", str);
        }
    }


    /**
     * egret JS向android 发送的命令
     */
    private void setExternalInterfaces() {

        // Messages must be JSON holding an integer under Const.CMD. Bad JSON or a missing or
        // non-integer command raises JSONException, and the message is dropped without logging.
        // Unknown commands fall to default and are ignored.
        nativeAndroid.setExternalInterface("sendToNative", new INativePlayer.INativeInterface() {

            @Override
            public void callback(String message) {
                Log.e(TAG, "=================sendToNative === " + message);

                JSONObject data;
                int cmd = 0;
                try {
                    data = new JSONObject(message);
                    cmd = data.getInt(Const.CMD); //用于区分执行逻辑

                    switch (cmd) {
                        case Const.CMD_SHOW_INTERSTITIAL:
                            Log.e(TAG, "添加插屏: ");
                            VivoSdk.getInstance().ShowChaping(MainActivity.this);
                            break;

                        case Const.CMD_SHOW_VIEDO:
                            Log.e(TAG, "这里是视频呀: ");
                            ShowVedioAD(MainActivity.this);
                            break;
                        // The init-ad command also just shows the banner, exactly like
                        // CMD_SHOW_BANNER.
                        case Const.NATIVE_CMD_INIT_AD:
                            Log.e(TAG, "NATIVE_CMD_INIT_AD: ");
                            VivoSdk.getInstance().ShowBanner(MainActivity.this);
                            break;
                        case Const.CMD_SHOW_BANNER:
                            VivoSdk.getInstance().ShowBanner(MainActivity.this);
                            break;

                        default:
                            break;
                    }
                } catch (JSONException e) {
                    return;
                }
            }
        });
    }


    /**
     * Loads a rewarded video for the Const.Vedio_VivoId slot and shows it as soon as it loads.
     * Only onVideoCompletion reports back to the game; failure, error, close and limit callbacks
     * send nothing, so the game gets no reply in those cases.
     */
    public void ShowVedioAD(Activity activity){
        //开启硬件加速
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        VideoAdParams.Builder  mBuilder = new VideoAdParams.Builder(Const.Vedio_VivoId);
        mVivoVideoAd = new VivoVideoAd(activity, mBuilder.build(),new VideoAdListener() {
            @Override
            public void onAdLoad() {
                Log.e(TAG,   "视频 ------ onAdLoad: ");
                mVivoVideoAd.showAd(activity);
            }

            @Override
            public void onAdFailed(String s) {
                Log.e(TAG,   "视频 ------ onAdFailed: " + s);
            }

            @Override
            public void onVideoStart() {
                Log.e(TAG,   "视频 ------ onVideoStart: ");
            }

            @Override
            public void onVideoCompletion() {
                Log.e(TAG,   "视频 ------ onVideoCompletion: " );
                // Builds a reply such as {CMD: CMD_CLOSE_VIEDO, FLAG: FLAG_TRUE} and posts it as
                // what 1, so the handler calls sendMsgToNative on the main thread.
                JSONObject send = new JSONObject();
                try {
                    send.put(Const.CMD,Const.CMD_CLOSE_VIEDO);
                    send.put(Const.FLAG,Const.FLAG_TRUE);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = send.toString();

                    mMainHandler.sendMessage(msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onVideoError(String s) {
                Log.e(TAG,   "视频 ------ onVideoError: " + s);

            }

            @Override
            public void onVideoClose(int i) {

            }

            @Override
            public void onVideoCloseAfterComplete() {

            }

            @Override
            public void onFrequency() {

            }

            @Override
            public void onRequestLimit() {

            }

            @Override
            public void onNetError(String s) {
                Log.e(TAG,   "视频 ------ onNetError: " + s);

            }
        });
        // Loading is asynchronous; the ad appears from onAdLoad.
        mVivoVideoAd.loadAd();
    }

    /**
     * Static so the handler can call it; it depends on mainActivity having been set by onCreate.
     * Cancel leaves the game running, and confirm ends the process.
     */
    public static void toExit() {

        VivoUnionSDK.exit(mainActivity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
            }

            @Override
            public void onExitConfirm() {
                System.exit(0);
                mainActivity.finish();
            }
        });

    }


    @Override
    protected void onPause() {
        super.onPause();
        // nativeAndroid is assigned before the GLES check, so it is non-null here even when
        // onCreate returned early.
        VivoSdk.getInstance().onPause(this);
        nativeAndroid.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VivoSdk.getInstance().onResume(this);
        nativeAndroid.resume();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 当返回键按下时退出程序
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            // Back is consumed and handed to VivoSdk.Exit, so the default finish never runs; other
            // keys keep their default handling.
            Log.e(TAG, "onKeyDown: " );
            VivoSdk.getInstance().Exit(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



}
