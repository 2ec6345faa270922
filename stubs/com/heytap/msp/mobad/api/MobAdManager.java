package com.heytap.msp.mobad.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's entry point (the SDK is not served by any registry, and ad services
 * are not rebuilt). It only logs what the app asks of it.
 */
public class MobAdManager {
    private static final String TAG = "MobAdManager";
    private static final MobAdManager INSTANCE = new MobAdManager();

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams params) {
        Log.d(TAG, "init " + appId);
    }

    public void exit(Activity activity) {
        Log.d(TAG, "exit");
    }
}
