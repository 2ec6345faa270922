/*
 * Acts as the launch screen: it shows a splash ad and then opens AppActivity. onCreate sets
 * full-screen window flags, and on Android 6.0 and later it first requests any missing
 * permissions; the ad is fetched whether or not they are granted. Constructing SplashAd with this
 * activity as listener is the only ad call, and results return through the ISplashAdListener
 * methods. Dismissal goes through next(), which uses mCanJump together with onPause and onResume
 * so the app opens only while the screen is in the foreground; a failure or exception opens the
 * app immediately.
 */
package main.org.cocos2dx.javascript.ad;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.ajian.lian.nearme.gamecenter.R;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

import java.util.ArrayList;
import java.util.List;

import main.org.cocos2dx.javascript.AppActivity;
import main.org.cocos2dx.javascript.Constants;

public class SplashActivity extends Activity implements ISplashAdListener {

    /**
     * Filled by checkAndRequestPermissions and never cleared, so each call appends to it.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();

    /**
     * 开屏广告对象，调用其相应的方法进行开屏广告的加载及展示
     */
    private SplashAd mSplashAd;

    /**
     * 是否可以跳转无需等待倒计时
     */
    private boolean mCanJump = false;
    /**
     * 请求广告超时时间（毫秒）
     */
    private static final int FETCH_TIME_OUT = 3000;

    /**
     * requestCode
     */
    private static final int REQUEST_PERMISSIONS_CODE = 100;

    private static final String TAG = "LJJKP";

    private static final String APP_TITLE = "单机切水果游戏";
    private static final String APP_DESC = "休闲小游戏";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 28 and later, the layout can extend into the display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(params);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 设置全屏flag，实现开屏广告沉浸式
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        /**
         * Android6.0以上动态请求需要敏感权限
         */
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkAndRequestPermissions();
        } else {// 如果是Android6.0以下的机器，默认在安装时获得了所有权限，可以直接调用SDK
            fetchSplashAd();
        }

    }

    private void fetchSplashAd() {
        try {
            // 设置自定义导航栏
            View bottomArea = ((LayoutInflater) SplashActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.splash_bottom_area, null);

            SplashAdParams splashAdParams = new SplashAdParams.Builder().
                    // 广告接口超时时间
                            setFetchTimeout(FETCH_TIME_OUT).
                    // 广告标题
                            setTitle(APP_TITLE).
                    // 广告描述
                            setDesc(APP_DESC).
                    // 设置自定义导航栏
                            setBottomArea(bottomArea).build();

            // No separate load or show call follows; the splash result arrives through the
            // listener callbacks on this activity.
            mSplashAd = new SplashAd(this, Constants.LAND_SPLASH_POS_ID, this, splashAdParams);
        } catch (Exception e) {
            // Any exception while inflating the bottom area or building the ad skips the ad and
            // opens the app directly.
            Log.w(TAG, "", e);
            startGoApp();
        }
    }

    /**
     * 启动应用的首页面
     */
    private void next() {
        // Navigation needs two signals. If the ad is dismissed while the activity is resumed,
        // mCanJump is already true and the app opens. If the ad is dismissed after onPause, the
        // flag only becomes true, and the next onResume calls next() again to open the app.
        if (mCanJump) {
            startGoApp();
        } else {
            mCanJump = true;
        }
    }

    /**
     * The String overloads of onAdShow and onAdFailed are empty; only the (int, String) failure
     * opens the app.
     */
    @Override
    public void onAdShow(String s) {

    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdFailed(String reason) {

    }

    @Override
    public void onAdFailed(int code, String msg) {
        Log.d(TAG, "onAdFailed code:" + code + ",errMsg=" + msg);
        // A failure skips the mCanJump handshake and opens the app right away.
        startGoApp();
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdDismissed() {
        Log.d(TAG, "onAdDismissed");
        //跳过、倒计时结束...
        next();
    }

    private void startGoApp() {
        Intent intent = new Intent(this, AppActivity.class);
        this.startActivity(intent);
        // Finishing the activity takes the splash off the back stack; the fade transition is set
        // after startActivity and finish.
        this.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
        // At the first resume, mCanJump is still false, so this only arms the flag for a later
        // dismissal.
        if (mCanJump) {
            next();
        }
        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        // Clearing the flag while the activity is hidden delays any dismissal until the next
        // onResume.
        mCanJump = false;
    }


    @Override
    protected void onDestroy() {
        // mSplashAd stays null if fetchSplashAd never ran or threw before the assignment.
        if (null != mSplashAd) {
            mSplashAd.destroyAd();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes back and home key events, so the user stays on the splash
            // until the code navigates away.
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void checkAndRequestPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // If all three permissions are already granted, the ad is fetched at once; otherwise
        // fetching waits for onRequestPermissionsResult.
        if (mNeedRequestPMSList.size() == 0) {
            fetchSplashAd();
        } else {
            String[] temp = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(temp);
            ActivityCompat.requestPermissions(this, temp, REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // Both branches call fetchSplashAd, so the splash ad is requested whether or not the
            // permission is granted.
            if (hasNecessaryPMSGranted()) {
                fetchSplashAd();
            } else {
                fetchSplashAd();
            }
        }
    }

    /**
     * Only READ_PHONE_STATE is checked here; the storage and location results do not affect the
     * outcome.
     */
    private boolean hasNecessaryPMSGranted() {
        // 必选权限， READ_PHONE_STATE
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

}
