/* Stand-in for the vivo ad SDK's manager (an ad service, not rebuilt here): it keeps the app id. */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    public String appId;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appId) {
        this.appId = appId;
        Log.i("VivoAdManager", "init " + appId);
    }
}
