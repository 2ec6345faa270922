package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge. It runs no JavaScript: it logs
 * each script under the tag TAG, so that a run or a test can read what the game was asked to do.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "evalString";

    public static void evalString(String script) {
        // The script is never parsed here, so a malformed one raises no error.
        Log.i(TAG, script);
    }
}
