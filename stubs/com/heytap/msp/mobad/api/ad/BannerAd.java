package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

/**
 * Stand-in for the ad SDK's banner ad: a placeholder view whose text names its slot, white on a
 * solid purple band; loadAd answers onAdReady, then onAdShow; destroyAd hides the view.
 */
public class BannerAd extends StubAd {
    private final TextView adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        super(posId);
        adView = new TextView(activity);
        adView.setText("Ad " + posId);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(0xFF6A1B9A);
        adView.setGravity(Gravity.CENTER);
        adView.setPadding(16, 24, 16, 24);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        answer(() -> {
            listener.onAdReady();
            listener.onAdShow();
        }, listener::onAdFailed);
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        adView.setVisibility(View.GONE);
    }
}
