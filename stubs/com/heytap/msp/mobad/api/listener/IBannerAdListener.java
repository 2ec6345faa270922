package com.heytap.msp.mobad.api.listener;

/**
 * Stand-in for the ad SDK's banner ad listener.
 */
public interface IBannerAdListener extends IAdListener {
}
