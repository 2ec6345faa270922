/*
 * Keeps one interstitial ad for the CP_ID placement and shows it as soon as it has loaded. doInit
 * destroys any earlier ad, stores the Activity and Context, and builds and loads a new ad. The
 * listener's onAdReady then calls showAd, while the show, click, close and both failure callbacks
 * do nothing.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

import main.org.cocos2dx.javascript.Constants;

public class InterstitialActivity {
    private InterstitialAd mInterstitialAd;

    /**
     * 打印tag
     */
    private static final String TAG = InterstitialActivity.class.getSimpleName();

    private Activity app = null;
    private Context ctx = null;

    /**
     * Each call destroys the previous InterstitialAd, then creates and loads a new one, which
     * replaces the reference held in mInterstitialAd.
     */
    public void doInit(Activity _act,Context _ctx){
        Destroy();
        app=_act;
        ctx=_ctx;
        init();
    }

    /**
     * destroyAd leaves mInterstitialAd set, and only the next doInit replaces it.
     */
    public void Destroy() {
        if (mInterstitialAd != null) {
            mInterstitialAd.destroyAd();
        }
    }

    /**
     * 初始化UI等
     */
    private void init() {
        mInterstitialAd = new InterstitialAd(app, Constants.CP_ID);
        mInterstitialAd.setAdListener(mIInterstitialAdListener);
        mInterstitialAd.loadAd();

    }

    private IInterstitialAdListener mIInterstitialAdListener = new IInterstitialAdListener() {
        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdClose() {
        }

        // mInterstitialAd is the latest ad built by init, so this callback shows that ad.
        @Override
        public void onAdReady() {
            // 插屏广告加载完毕后直接展示
            mInterstitialAd.showAd();
        }


        @Override
        public void onAdFailed(String s) {
        }

        @Override
        public void onAdFailed(int i, String s) {
        }
    };
}
