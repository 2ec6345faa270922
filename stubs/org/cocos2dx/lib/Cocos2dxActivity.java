package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt): the game view is the
 * content, and the main looper stands for the GL thread.
 */
public abstract class Cocos2dxActivity extends Activity {
    private static Context sContext;
    private final Handler glHandler = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        setContentView(onCreateView());
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();

    /** Runs the runnables in the order given, on the main looper. */
    public void runOnGLThread(Runnable runnable) {
        // The engine queues the runnable on its GL render thread; here it runs later on the UI
        // thread, never inside this call.
        glHandler.post(runnable);
    }
}
