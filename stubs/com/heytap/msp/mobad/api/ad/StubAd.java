package com.heytap.msp.mobad.api.ad;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in helper: how every ad of the stand-in ad SDK answers. Callbacks are posted to the main
 * looper, never run inside the call; a slot id that is a non-empty string of digits is filled,
 * any other fails; a destroyed ad calls back no more.
 */
abstract class StubAd {
    interface Failure {
        void onAdFailed(int code, String msg);
    }

    static final int NO_FILL = 1;

    final String posId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    StubAd(String posId) {
        this.posId = posId;
    }

    /** Posts filled, or the failure when the slot id is not one that this stand-in fills. */
    void answer(Runnable filled, Failure failed) {
        // Fill rests only on the slot id's form here, not on any ad server: "123" fills, while "",
        // null or "abc" fails with code 1.
        if (posId != null && posId.matches("\\d+")) {
            post(0, filled);
        } else {
            post(0, () -> failed.onAdFailed(NO_FILL, "no ad for slot " + posId));
        }
    }

    void post(long delayMillis, Runnable callback) {
        if (!destroyed) {
            handler.postDelayed(callback, delayMillis);
        }
    }

    boolean isDestroyed() {
        return destroyed;
    }

    public void destroyAd() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
