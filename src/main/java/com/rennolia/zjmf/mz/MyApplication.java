/*
 * Initializes VivoSdk at application start, calling Init before InitAD.
 */
package com.rennolia.zjmf.mz;

import android.app.Application;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        VivoSdk.getInstance().Init(this);
        VivoSdk.getInstance().InitAD(this);
    }
}
