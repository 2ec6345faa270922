/*
 * Loads one native ad for a fixed position and shows it in a dialog supplied by a shared
 * NativeAdDialog. doInit stores the activity and context, sets up the global ImageLoader, creates
 * the ad object with the load listener and starts a load. When data arrives, the first item is
 * kept and showAd fills the dialog's icon, logo and texts and hands its views to the ad SDK. When
 * loading fails, SplashActivity is started instead. Clicking the ad or the close icon calls
 * Destroy, which releases the ad and dismisses the dialog.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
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

import main.org.cocos2dx.javascript.Constants;
import main.org.cocos2dx.javascript.NativeAdDialog;

public class NativeAdvance512X512ActivityDialog {

    /**
     * Created by initData; loadAd and Destroy do nothing while it is still null.
     */
    private NativeAdvanceAd mNativeAdvanceAd;

    /**
     * First item of the latest successful load; showAd shows no ad content while it is null or no
     * longer valid.
     */
    private INativeAdvanceData mINativeAdData;

    private static final String TAG = "LJJ";
    private Context ctx;
    private Activity app;
    /**
     * Replaced on every showAd call, so Destroy dismisses only the most recent dialog.
     */
    private Dialog AdView;


    public void doInit(Activity activity, Context ctx) {

        app = activity;
        this.ctx = ctx;
        // Set up before any load so showImage can use the shared loader once data arrives.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(ctx));
        initView();
    }

    private void initView() {
        // The ad object must exist first, because loadAd skips the load while mNativeAdvanceAd is
        // null.
        initData();
        loadAd();

    }

    public void loadAd(){
        if(mNativeAdvanceAd!=null){
            mNativeAdvanceAd.loadAd();
        }

    }

    public void showAd() {
        // A new dialog is requested on each call, and its ad container stays hidden unless the
        // data below proves valid.
        AdView = mNativeAdDialog.showNativeAdDialog(ctx,"512");
        AdView.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        if(mINativeAdData !=null && mINativeAdData.isAdValid()){
            AdView.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);

            // Only the first icon file is shown; a null or empty list leaves the icon view
            // untouched.
            if(mINativeAdData.getIconFiles()!=null && mINativeAdData.getIconFiles().size()>0){
                showImage(mINativeAdData.getIconFiles().get(0).getUrl(), AdView .findViewById(R.id.icon_iv));
            }

            if(mINativeAdData.getLogoFile()!=null){
                showImage(mINativeAdData.getLogoFile().getUrl(), AdView .findViewById(R.id.logo_iv));
            }
            TextView titleView=AdView .findViewById(R.id.title_tv),
                    descView=AdView .findViewById(R.id.desc_tv),markView=AdView .findViewById(R.id.action_bn);

            // A null title, description or button text is shown as an empty string.
            titleView.setText(mINativeAdData.getTitle()!=null?mINativeAdData.getTitle():"");

            descView.setText(mINativeAdData.getDesc()!=null?mINativeAdData.getDesc():"");

            markView.setText(mINativeAdData.getClickBnText()!=null?mINativeAdData.getClickBnText():"");

            // A click on the ad closes it the same way the close icon does, and SDK errors are
            // ignored.
            mINativeAdData.setInteractListener(new INativeAdvanceInteractListener() {
                @Override
                public void onShow() {
                    AdView.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
                }

                @Override
                public void onClick() {
                    Destroy();
                }

                @Override
                public void onError(int i, String s) {

                }

            });
            NativeAdvanceContainer containView= AdView .findViewById(R.id.native_ad_container);
            // The action button, both texts, the background, the icon and the container are passed
            // to bindToView with the container.
            List<View> views=new ArrayList<>();
            views.add(AdView .findViewById(R.id.action_bn));
            views.add(titleView);
            views.add(descView);
            views.add(AdView .findViewById(R.id.bg));
            views.add(AdView .findViewById(R.id.icon_iv));
            views.add(AdView .findViewById(R.id.native_ad_container));
            mINativeAdData.bindToView(ctx,containView,views);
            AdView.findViewById(R.id.close_iv) .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Destroy();

                }
            });

        }

    }

    private void showImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);

    }

    private void initData(){
        mNativeAdvanceAd=new NativeAdvanceAd(ctx, Constants.NATIVE_ADVANCE_512X512_TEXT_ICON_POS_ID,mINativeAdvanceLoadListener);
    }
    /**
     * Built when the object is constructed, before doInit runs, so initData can pass it to the ad
     * constructor.
     */
    private INativeAdvanceLoadListener mINativeAdvanceLoadListener=new INativeAdvanceLoadListener(){

        @Override
        public void onAdSuccess(List<INativeAdvanceData> list) {
            if(list!=null && list.size()>0){
                // Only the first item is used; a null or empty list keeps the old data and shows
                // nothing new.
                mINativeAdData=list.get(0);
                showAd();

            }

        }

        @Override
        public void onAdFailed(int i, String s) {
            // A failed load opens SplashActivity instead of showing an ad.
            startGotoLogin();
        }
    };


    /**
     * 销毁广告
     */
    public void Destroy(){

        // The ad is destroyed only when an ad object exists, and the dialog dismissed only once
        // a load has shown it.
        if(mNativeAdvanceAd !=null){

            mNativeAdvanceAd.destroyAd();
            if(AdView !=null){
                AdView.dismiss();
            }
        }

    }

    /**
     * Needs doInit to have set ctx and app first.
     */
    public void startGotoLogin(){
        Intent intent = new Intent(ctx,SplashActivity.class);
        app.startActivity(intent);
    }
    /**
     * Static, so every instance gets its dialogs from the same NativeAdDialog.
     */
    private static NativeAdDialog mNativeAdDialog = new NativeAdDialog();
    private InterstitialActivity mInterstitialActivity = new InterstitialActivity();
    private int hi;

}
