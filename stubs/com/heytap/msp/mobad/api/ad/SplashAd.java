package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

/**
 * Stand-in for the ad SDK's splash ad. It starts when built: onAdShow, then onAdDismissed once
 * the params' fetch timeout has passed, standing for the ad's countdown.
 */
public class SplashAd extends StubAd {

    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        super(posId);
        answer(() -> {
            listener.onAdShow();
            // No click is ever reported here: onAdClick and onAdShow(String) are never called.
            post(params.getFetchTimeout(), listener::onAdDismissed);
        }, listener::onAdFailed);
    }
}
