/*
 * Fakes a native ad load: loadAd passes StubAd's answer a step that delivers a list of one Data,
 * and the listener's onAdFailed as its other step; Data's click views report onClick only while
 * the ad is not destroyed.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad SDK's native ad: loadAd answers onAdSuccess with one ad whose texts name
 * its slot id. It serves no pictures, so its icon and image lists are empty and it has no logo.
 */
public class NativeAdvanceAd extends StubAd {
    private final INativeAdvanceLoadListener listener;

    public NativeAdvanceAd(Context context, String posId, INativeAdvanceLoadListener listener) {
        super(posId);
        this.listener = listener;
    }

    public void loadAd() {
        answer(() -> listener.onAdSuccess(Collections.<INativeAdvanceData>singletonList(new Data())),
                listener::onAdFailed);
    }

    /** One loaded ad, valid until its ad is destroyed. */
    private class Data implements INativeAdvanceData {
        private INativeAdvanceInteractListener interactListener;

        @Override
        public boolean isAdValid() {
            return !isDestroyed();
        }

        @Override
        public String getTitle() {
            return "Ad " + posId;
        }

        @Override
        public String getDesc() {
            return "Native ad of slot " + posId;
        }

        @Override
        public String getClickBnText() {
            return "Open " + posId;
        }

        @Override
        public List<INativeAdFile> getIconFiles() {
            return Collections.emptyList();
        }

        @Override
        public List<INativeAdFile> getImgFiles() {
            return Collections.emptyList();
        }

        @Override
        public INativeAdFile getLogoFile() {
            return null;
        }

        @Override
        public void setInteractListener(INativeAdvanceInteractListener listener) {
            interactListener = listener;
        }

        @Override
        public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (!isDestroyed()) {
                        interactListener.onClick();
                    }
                });
            }
            post(0, () -> interactListener.onShow());
        }
    }
}
