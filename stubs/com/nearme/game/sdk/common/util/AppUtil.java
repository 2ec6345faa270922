package com.nearme.game.sdk.common.util;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for the game-center SDK's app helper.
 */
public class AppUtil {
    public static void exitGameProcess(Context context) {
        Process.killProcess(Process.myPid());
    }
}
