package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

/**
 * Stand-in for the ad SDK's interstitial ad: loadAd answers onAdReady; showAd does not draw the
 * SDK's interstitial screen, it logs the slot shown under the tag InterstitialAd and answers
 * onAdShow.
 */
public class InterstitialAd extends StubAd {
    private IInterstitialAdListener listener;

    public InterstitialAd(Activity activity, String posId) {
        super(posId);
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        answer(() -> listener.onAdReady(), listener::onAdFailed);
    }

    public void showAd() {
        Log.i("InterstitialAd", "showAd: interstitial of slot " + posId);
        post(0, () -> listener.onAdShow());
    }
}
