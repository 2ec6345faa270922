package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

/**
 * Stand-in for the game-center SDK, a sign-in service that is not rebuilt: no account can sign in
 * here, the exit dialog stands confirmed, and the leisure page is only logged.
 */
public class GameCenterSDK {
    private static final String TAG = "GameCenterSDK";
    private static final GameCenterSDK INSTANCE = new GameCenterSDK();
    private static String sAppSecret;
    private static Context sContext;

    public static void init(String appSecret, Context context) {
        sAppSecret = appSecret;
        sContext = context;
    }

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    public void doLogin(Context context, ApiCallback callback) {
        // Fails at once, inside the call, with code -1; onSuccess is never called here.
        callback.onFailure("no game-center account can sign in here", -1);
    }

    /** Stands for the exit dialog with the player confirming. */
    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }

    public void jumpLeisureSubject() {
        Log.i(TAG, "jumpLeisureSubject: leisure page requested");
    }
}
