/*
 * Shows a native ad in an overlay added on top of the activity's content, centered and moved down
 * by a top margin. doinit inflates and adds the overlay only when none exists, then creates a
 * fresh ad object and starts a load. On success the first returned item fills the overlay's image,
 * logo and texts, the views go to the ad SDK, and the banner is hidden through AppActivity.
 * Clicking the ad or its close icon calls Destroy, which releases the ad, removes the overlay and
 * asks AppActivity for the bottom native ad. A failed load changes nothing.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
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

public class NativeAdvance640X320Activity {




    /**
     * Replaced by each doinit; Destroy releases only the current one.
     */
    private NativeAdvanceAd mNativeAdvanceAd;

    private INativeAdvanceData mINativeAdData;

    private static final String TAG = "LJJ";
    private Context cxt;
    private Activity app;
    /**
     * Non-null exactly while an overlay is attached; Destroy clears it so the next doinit inflates
     * a new one.
     */
    private NativeAdvanceContainer AdView;



    private int Y;


    /**
     * The overlay is reused while AdView is still set. After Destroy removes it, a new layout is
     * inflated and added. A new ad object is created and loaded on every call.
     */
    public void doinit(Activity activity, Context ctx){
        Log.d(TAG,"640*320");
        app = activity;
        cxt = ctx;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(cxt));
        if(AdView == null){
            initData();
            initView();
        }else{
            initData();
        }

        loadAd();

    }

    private void initView() {
        // Inflated without a parent, so the layout's root has to be a NativeAdvanceContainer for
        // this cast to succeed.
        AdView = (NativeAdvanceContainer) app.getLayoutInflater().inflate(R.layout.activity_native_advance_text_img_640_320, null);
        Log.d("AdView","88"+AdView);
        // Kept hidden until showAd finds valid data, so a pending or failed load shows no empty
        // frame.
        AdView.findViewById(R.id.native_ad_container).setVisibility(View.GONE);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // The overlay is centered in the content area, then pushed down by 260 pixels of top
        // margin.
        params.topMargin = 260;
        // Added over the activity's existing content instead of replacing it.
        app.addContentView(AdView,params);
    }

    public void loadAd(){
        if(mNativeAdvanceAd!=null){
            mNativeAdvanceAd.loadAd();
        }

    }

    public void showAd() {
        // Without valid data nothing changes, and the overlay remains attached but hidden.
        if(mINativeAdData !=null && mINativeAdData.isAdValid()){
            AdView.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);

            // Only the first image file is displayed; a null or empty list leaves the image view
            // as it was.
            if(mINativeAdData.getImgFiles()!=null && mINativeAdData.getImgFiles().size()>0){
                showImage(mINativeAdData.getImgFiles().get(0).getUrl(), AdView .findViewById(R.id.img_iv));
            }

            if(mINativeAdData.getLogoFile()!=null){
                showImage(mINativeAdData.getLogoFile().getUrl(), AdView .findViewById(R.id.logo_iv));
            }
            TextView titleView=AdView .findViewById(R.id.title_tv),
                    descView=AdView .findViewById(R.id.desc_tv),markView=AdView .findViewById(R.id.click_bn);

            // A null title, description or button text becomes an empty string.
            titleView.setText(mINativeAdData.getTitle()!=null?mINativeAdData.getTitle():"");

            descView.setText(mINativeAdData.getDesc()!=null?mINativeAdData.getDesc():"");

            markView.setText(mINativeAdData.getClickBnText()!=null?mINativeAdData.getClickBnText():"");

            mINativeAdData.setInteractListener(new INativeAdvanceInteractListener() {
                @Override
                public void onShow() {

                }

                @Override
                public void onClick() {
                    // Clicking the ad ends it exactly as the close icon does.
                    Destroy();
                }

                @Override
                public void onError(int i, String s) {

                }

            });
            List<View> views=new ArrayList<>();
            views.add(AdView .findViewById(R.id.click_bn));
            views.add(titleView);
            views.add(descView);
            views.add(AdView .findViewById(R.id.bg));
            views.add(AdView .findViewById(R.id.native_ad_container));
            // Here the overlay itself is the container given to bindToView, along with the button,
            // texts, background and inner container.
            mINativeAdData.bindToView(cxt,AdView,views);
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
          mNativeAdvanceAd=new NativeAdvanceAd(cxt, Constants.NATIVE_ADVANCE_640X320_TEXT_IMG_POS_ID,mINativeAdvanceLoadListener);
    }
    private INativeAdvanceLoadListener mINativeAdvanceLoadListener=new INativeAdvanceLoadListener(){

        @Override
        public void onAdSuccess(List<INativeAdvanceData> list) {
            if(list!=null && list.size()>0){
                mINativeAdData=list.get(0);
                showAd();
                // The banner is hidden only after a successful load has filled this overlay.
                AppActivity.BannerHide();

            }

        }

        // A failed load leaves the overlay hidden and requests no other ad.
        @Override
        public void onAdFailed(int i, String s) {

        }
    };



    /**
     * 销毁广告
     */
    public void Destroy(){
        // A repeated Destroy returns here, so the bottom ad is requested at most once per attached
        // overlay.
        if(AdView == null){
            return;
        }
        if(mNativeAdvanceAd !=null){

            mNativeAdvanceAd.destroyAd();
            AdView.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
            // The overlay leaves the window, and clearing AdView makes the next doinit inflate a
            // new one.
            ((ViewGroup) AdView.getParent()).removeView(AdView);
            AdView = null;
            Log.d(TAG,"销毁了中间的原生广告");
        }

        // Runs whenever an overlay existed, even if no ad object had been created.
        AppActivity.showBottomNativeAd("lai");

    }
}
