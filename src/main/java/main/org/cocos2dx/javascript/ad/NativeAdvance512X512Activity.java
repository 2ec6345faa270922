/*
 * Shows a native 512*512 text-and-icon ad as an overlay at the bottom centre of the host Activity.
 * doInit sets up ImageLoader, creates a NativeAdvanceAd for the banner placement and loads it, and
 * it inflates and attaches AdView only when none exists. The load listener keeps the first
 * returned ad and calls showAd, which fills the icon, logo and texts, binds click views and
 * reveals the container. A click on the ad or the close icon calls Destroy, which removes AdView
 * and sets it to null so the next doInit builds it again.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ajian.lian.nearme.gamecenter.R;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

import main.org.cocos2dx.javascript.AppActivity;
import main.org.cocos2dx.javascript.Constants;

/**
 * 信息流 512*512 文本+icon
 */
public class NativeAdvance512X512Activity {
    private static final String TAG = "LJJ";

    private NativeAdvanceAd mNativeAdvanceAd;
    private INativeAdvanceData mINativeAdData;
    /**
     * AdView is public and null before initView and after Destroy; doInit checks it to decide
     * whether to build a new view or reuse the old one.
     */
    public   NativeAdvanceContainer AdView;

    private Activity app = null;
    private Context ctx = null;
    private int hi;
    public void doInit(Activity _act,Context _ctx,int height){
        app=_act;
        ctx=_ctx;
        hi=height;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(ctx));

        // On the reuse path the attached view stays and only a new NativeAdvanceAd is created and
        // loaded, so its content is refilled when data arrives.
        if (AdView==null){
            initData();
            initView();
        }else {
            initData();
        }
    }
    private void initData() {
        mNativeAdvanceAd = new NativeAdvanceAd(ctx, Constants.NATIVE_ADVANCE_512X512_TEXT_ICON_POS_IDBanner, mINativeAdvanceLoadListener);
        loadAd();
    }
    public void initView() {
        AdView = (NativeAdvanceContainer) app.getLayoutInflater().inflate(R.layout.activity_native_advance_text_icon_512_512, null);
        // The container starts GONE, so nothing shows until showAd has valid data.
        AdView.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom and horizontal-centre gravity puts the ad at the bottom middle of the content.
        layoutParams.gravity=Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        app.addContentView(AdView, layoutParams);
    }
    public void loadAd() {
        if (mNativeAdvanceAd != null) {
            mNativeAdvanceAd.loadAd();
        }
    }
    public void showAd() {
        // Missing or invalid data leaves the container as it was.
        if ((null != mINativeAdData) && mINativeAdData.isAdValid()) {
            AdView.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);

            // Only the first icon file is shown; an empty list or a missing logo leaves that image
            // untouched.
            if (null != mINativeAdData.getIconFiles() && mINativeAdData.getIconFiles().size() > 0) {
                showImage(mINativeAdData.getIconFiles().get(0).getUrl(), AdView.findViewById(R.id.icon_iv));
            }
            if (null != mINativeAdData.getLogoFile()) {
                showImage(mINativeAdData.getLogoFile().getUrl(), AdView.findViewById(R.id.logo_iv));
            }

            TextView titleTv = AdView.findViewById(R.id.title_tv);
            TextView descTv = AdView.findViewById(R.id.desc_tv);
            TextView clickBnTv = AdView.findViewById(R.id.action_bn);

            // Null texts become empty strings, so a reused view does not keep text from the
            // previous ad.
            titleTv.setText(null != mINativeAdData.getTitle() ? mINativeAdData.getTitle() : "");
            descTv.setText(null != mINativeAdData.getDesc() ? mINativeAdData.getDesc() : "");

            clickBnTv.setText(null != mINativeAdData.getClickBnText() ? mINativeAdData.getClickBnText() : "");

            mINativeAdData.setInteractListener(new INativeAdvanceInteractListener() {

                @Override
                public void onClick() {
                    // A click on the ad also removes the view, so the next doInit inflates a fresh
                    // one.
                    Destroy();
                }

                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onShow() {
                }
            });

            // bindToView gets each view in this list as a click target for the ad; close_iv is not
            // in the list and gets its own listener below.
            List<View> clickViews = new ArrayList<View>();
            clickViews.add(AdView.findViewById(R.id.action_bn));
            clickViews.add(titleTv);
            clickViews.add(descTv);

            clickViews.add(AdView.findViewById(R.id.bg));

            clickViews.add(AdView.findViewById(R.id.icon_iv));
            clickViews.add(AdView.findViewById(R.id.native_ad_container));
            mINativeAdData.bindToView(ctx, AdView, clickViews);
            AdView.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Destroy();
                }
            });
            // isBannerHide stays true for 1000 ms after each show. The no-argument Handler uses
            // the calling thread's Looper, so the reset runs on that thread.
            AppActivity.isBannerHide=true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppActivity.isBannerHide=false;
                }
            }, 1000);
        }
    }
    private INativeAdvanceLoadListener mINativeAdvanceLoadListener = new INativeAdvanceLoadListener() {

        @Override
        public void onAdSuccess(List<INativeAdvanceData> list) {
            // A null or empty result is ignored; otherwise only the first ad is used, and it is
            // shown at once.
            if ((null != list) && (list.size() > 0)) {
                mINativeAdData = list.get(0);
                showAd();
            }
        }

        // Load failures are ignored, so the view stays hidden.
        @Override
        public void onAdFailed(int i, String s) {
        }
    };


    private void showImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    /**
     * hide and show2 only toggle the container and need AdView to be non-null; after Destroy they
     * throw NullPointerException.
     */
    public void hide() {
        AdView.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
    }

    public void show2() {
        AdView.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
    }


    /**
     * Does nothing before the view exists. The view is hidden, removed and released only when an
     * ad object exists, and the next doInit then builds a new one.
     */
    public void Destroy() {
        Log.d(TAG, "jinlaile" );
        if (AdView==null){
            return;
        }
        Log.d(TAG, "jinlaile2" );
        // With no ad object, the view is neither hidden nor removed.
        if (mNativeAdvanceAd != null) {
            mNativeAdvanceAd.destroyAd();
            AdView.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
            ((ViewGroup) AdView.getParent()).removeView(AdView);
            AdView=null;
        }
    }


    private BannerActivity mBannerActivity=new BannerActivity();
}
