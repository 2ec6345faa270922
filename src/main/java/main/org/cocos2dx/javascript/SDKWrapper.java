/*
 * Holds one lazily made instance that keeps the context given to init and the view given to
 * setGLSurfaceView until onDestroy clears both. Every other event method has an empty body, so
 * calling them in any order, or before init, changes nothing.
 */
package main.org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * The app's hub for SDK lifecycle events. AppActivity hands every event to it; this app has no
 * SDK that needs them beyond the context and the game view, so the events hand nothing on.
 */
public class SDKWrapper {
    private static SDKWrapper mInstance;
    private Context mContext;
    private GLSurfaceView mGLSurfaceView;

    /**
     * Made on first call and kept for the life of the process; onDestroy clears the fields but not
     * the instance, so the same object comes back and needs init again.
     */
    public static SDKWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new SDKWrapper();
        }
        return mInstance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        mGLSurfaceView = view;
    }

    public void onDestroy() {
        mGLSurfaceView = null;
        mContext = null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }
}
