package com.heytap.msp.mobad.api.listener;

/**
 * Stand-in for the ad SDK's listener of banner and interstitial ads.
 */
public interface IAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);
}
