package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

/**
 * Stand-in for the ad SDK's reward video: loadAd answers onAdSuccess and leaves the ad ready
 * until it is shown; showAd plays it through to the reward and the close.
 */
public class RewardVideoAd extends StubAd {
    /** The reward scene "play complete". */
    private static final int SCENE_PLAY_COMPLETE = 1;

    private final IRewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        super(posId);
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        answer(() -> {
            ready = true;
            listener.onAdSuccess();
        }, listener::onAdFailed);
    }

    public boolean isReady() {
        return ready && !isDestroyed();
    }

    public int getRewardScene() {
        return SCENE_PLAY_COMPLETE;
    }

    public void showAd() {
        if (!isReady()) {
            return;
        }
        ready = false;
        // All four callbacks arrive in one posted message, back to back, with no playback time
        // between start and complete; the close time passed is always 0.
        post(0, () -> {
            listener.onVideoPlayStart();
            listener.onVideoPlayComplete();
            listener.onReward();
            listener.onVideoPlayClose(0);
        });
    }
}
