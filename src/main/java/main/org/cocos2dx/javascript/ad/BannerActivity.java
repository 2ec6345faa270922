package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;

import main.org.cocos2dx.javascript.Constants;

public class BannerActivity {
    /**
     * 打印tag
     */
    private static final String TAG = BannerActivity.class.getSimpleName();

    /**
     * 横幅 banner 广告对象
     */
    private BannerAd mBannerAd;

    private RelativeLayout mAdContainer;

    private Activity app = null;
    private Context ctx = null;

    /**
     * doInit releases the earlier ad, keeps the Activity that hosts the ad and starts a load at
     * once. Destroy has nothing to release until this has run.
     */
    public void doInit(Activity _act,Context _ctx){
        Destroy();
        app=_act;
        ctx=_ctx;
        init();
    }

    /**
     * If doInit has not run, mBannerAd is null and this does nothing. Otherwise the ad is destroyed
     * and its container leaves the game's content.
     */
    public void Destroy() {
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
            ((ViewGroup) app.findViewById(android.R.id.content)).removeView(mAdContainer);
        }
    }
    /**
     * 初始化UI
     */
    private void init() {


        mAdContainer = new RelativeLayout(app);
        app.addContentView(mAdContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBannerAd = new BannerAd(app, Constants.BANNER_ID);
        mBannerAd.setAdListener(mIBannerAdListener);
        // getAdView may return null. Then nothing is added to the container, but loadAd still
        // runs.
        View adView = mBannerAd.getAdView();
        if (adView != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            mAdContainer.addView(adView, params);

        }
        mBannerAd.loadAd();
    }

    /**
     * Banner广告事件监听器
     */
    private IBannerAdListener mIBannerAdListener = new IBannerAdListener() {
        @Override
        public void onAdReady() {
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onAdFailed(String s) {
        }

        @Override
        public void onAdFailed(int i, String s) {
        }
    };
}
