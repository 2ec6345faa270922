/*
 * Shows a native ad in an overlay pinned to the bottom of the activity's content. doinit inflates
 * and adds the overlay only when none is attached, then creates a fresh ad object and starts a
 * load. On success the first returned item fills the image, logo and texts, and the button,
 * background and container go to the ad SDK. Clicking the ad or its close icon calls Destroy,
 * which releases the ad, removes the overlay and calls AppActivity.banner. A failed load changes
 * nothing.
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

public class NativeAdvance640X320ActivityBottom {




    private NativeAdvanceAd mNativeAdvanceAd;

    private INativeAdvanceData mINativeAdData;

    private static final String TAG = "LJJ";
    private Context cxt;
    private Activity app;
    /**
     * Non-null only while an overlay is attached; Destroy clears it so the next doinit builds a
     * new one.
     */
    private NativeAdvanceContainer AdView;



    private int Y;


    public void doinit(Activity activity, Context ctx){
        Log.d(TAG,"640*320");
        app = activity;
        cxt = ctx;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(cxt));
        // An attached overlay is reused, but a new ad object is created and loaded on every call.
        if(AdView == null){
            initData();
            initView();
        }else{
            initData();
        }

        loadAd();

    }

    private void initView() {
        // Inflated without a parent, so the layout's root must be a NativeAdvanceContainer for the
        // cast to hold.
        AdView = (NativeAdvanceContainer) app.getLayoutInflater().inflate(R.layout.activity_native_advance_text_img_640_320_bottom, null);
        Log.d("AdView","88"+AdView);
        // Hidden until showAd receives valid data.
        AdView.findViewById(R.id.native_ad_container).setVisibility(View.GONE);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Bottom gravity with no margin pins the overlay to the bottom edge of the content.
        params.gravity = Gravity.BOTTOM;
        app.addContentView(AdView,params);
    }

    public void loadAd(){
        if(mNativeAdvanceAd!=null){
            mNativeAdvanceAd.loadAd();
        }

    }

    public void showAd() {
        // Without valid data the overlay stays attached but hidden.
        if(mINativeAdData !=null && mINativeAdData.isAdValid()){

            // Only the first image file is used; it is requested before the container is made
            // visible.
            if(mINativeAdData.getImgFiles()!=null && mINativeAdData.getImgFiles().size()>0){
                showImage(mINativeAdData.getImgFiles().get(0).getUrl(), AdView .findViewById(R.id.img_iv));
            }

            AdView.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
            if(mINativeAdData.getLogoFile()!=null){
                showImage(mINativeAdData.getLogoFile().getUrl(), AdView .findViewById(R.id.logo_iv));
            }
            TextView titleView=AdView .findViewById(R.id.title_tv),
                    descView=AdView .findViewById(R.id.desc_tv),markView=AdView .findViewById(R.id.click_bn);

            // A null title, description or button text is shown as an empty string.
            titleView.setText(mINativeAdData.getTitle()!=null?mINativeAdData.getTitle():"");

            descView.setText(mINativeAdData.getDesc()!=null?mINativeAdData.getDesc():"");

            markView.setText(mINativeAdData.getClickBnText()!=null?mINativeAdData.getClickBnText():"");

            mINativeAdData.setInteractListener(new INativeAdvanceInteractListener() {
                @Override
                public void onShow() {

                }

                @Override
                public void onClick() {
                    // A click on the ad closes it just as the close icon does.
                    Destroy();
                }

                @Override
                public void onError(int i, String s) {

                }

            });
            // Only the button, background and container are handed to bindToView; the title and
            // description are left out.
            List<View> views=new ArrayList<>();
            views.add(AdView .findViewById(R.id.click_bn));

            views.add(AdView .findViewById(R.id.bg));
            views.add(AdView .findViewById(R.id.native_ad_container));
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
          mNativeAdvanceAd=new NativeAdvanceAd(cxt, Constants.NATIVE_ADVANCE_1280X720_TEXT_IMG_POS_ID,mINativeAdvanceLoadListener);
    }
    private INativeAdvanceLoadListener mINativeAdvanceLoadListener=new INativeAdvanceLoadListener(){

        @Override
        public void onAdSuccess(List<INativeAdvanceData> list) {
            if(list!=null && list.size()>0){
                mINativeAdData=list.get(0);
                // Unlike the centered overlay, a successful load here does not hide the banner.
                showAd();

            }

        }

        // A failed load leaves the overlay hidden and starts nothing else.
        @Override
        public void onAdFailed(int i, String s) {

        }
    };



    /**
     * 销毁广告
     */
    public void Destroy(){
        // A repeated Destroy returns early, so banner is called at most once per attached overlay.
        if(AdView == null){
            return;
        }
        if(mNativeAdvanceAd !=null){

            mNativeAdvanceAd.destroyAd();
            AdView.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
            // This overlay leaves the window, and the next doinit inflates and adds a new one.
            ((ViewGroup) AdView.getParent()).removeView(AdView);
            AdView = null;
        }

        // Runs whenever an overlay existed, even if no ad object had been created.
        AppActivity.banner("");

    }
}
