/*
 * Runs a full-screen screen that asks the ad SDK for a splash ad, then starts AppActivity and
 * finishes itself. onCreate sets cutout and immersive flags and fetches at once, and the SplashAd
 * is built with this activity as its listener, so SDK callbacks drive what happens next. A build
 * exception or onAdFailed(int, String) moves on at once. A dismissal goes through next(), which
 * works with onPause and onResume through mCanJump so the jump happens only while this screen is
 * in front.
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

public class InternalSplashActivity extends Activity implements ISplashAdListener {
    private static final String TAG = "LJJKP";
    private static final String APP_TITLE = "俄罗斯方块经典版";
    private static final String APP_DESC = "休闲小游戏";
    private static final int FETCH_TIME_OUT = 3000;
    private SplashAd mSplashAd;
    private List<String> mNeedRequestPMSList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
        fetchSplashAd();
    }

    private void fetchSplashAd() {
        try {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View bottomArea = inflater.inflate(R.layout.splash_bottom_area, null);
            SplashAdParams splashAdParams = new SplashAdParams.Builder()
                    .setFetchTimeout(FETCH_TIME_OUT)
                    .setTitle(APP_TITLE)
                    .setDesc(APP_DESC)
                    .setBottomArea(bottomArea)
                    .build();
            // The reference is kept only so onDestroy can release it; no separate load call is
            // made here.
            mSplashAd = new SplashAd(this, Constants.internal_SPLASH_POS_ID, this, splashAdParams);
        } catch (Exception e) {
            // Any exception from inflating the bottom area or building the ad skips the ad: the
            // error is logged and the game starts right away.
            Log.w(TAG, "", e);
            Intent launcherIntent = new Intent(InternalSplashActivity.this, AppActivity.class);
            InternalSplashActivity.this.startActivity(launcherIntent);
            InternalSplashActivity.this.finish();
        }
    }


    /**
     * mCanJump is true while the activity is resumed, or after a dismissal arrived while it was
     * paused; it gates next().
     */
    private boolean mCanJump = false;

    /**
     * With mCanJump false this only sets the flag; with it true it starts AppActivity and
     * finishes.
     */
    private void next() {
        if (mCanJump) {
            this.startActivity(new Intent(InternalSplashActivity.this, AppActivity.class));
            this.finish();
        } else {
            mCanJump = true;
        }
    }

    @Override
    public void onAdDismissed() {
        Log.d(TAG, "onAdDismissed");
        // Example: the user clicks the ad, onPause clears the flag, this dismissal then sets it,
        // and on return onResume sees true and calls next() again, which now jumps.
        next();
    }

    /**
     * Only the (int, String) failure overload leaves the splash; this one does nothing.
     */
    @Override
    public void onAdFailed(String s) {

    }

    @Override
    public void onAdFailed(int i, String s) {
        Log.d(TAG, "onAdFailed code:" + i + ",errMsg=" + s);
        // A failure with a code goes straight to the game without waiting on mCanJump.
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdShow(String s) {

    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
        // this flag is to ensure the ad show firstly, when ad is clicked, go to home page
        if (mCanJump) {
            next();
        }
        // The flag is set after the check, so the first onResume, with the flag still false, only
        // arms it and does not jump.
        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        // Clearing the flag here makes a dismissal that arrives while paused arm it instead of
        // starting AppActivity in the background.
        mCanJump = false;
    }

    @Override
    protected void onDestroy() {
        if (mSplashAd != null) {
            mSplashAd.destroyAd();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back and Home so they cannot leave the splash; other keys get
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // region action and listener and callback
    private static final int REQUEST_PERMISSIONS_CODE = 100;

    /**
     * Adds each of the three permissions not yet granted to mNeedRequestPMSList and requests them
     * in one call under REQUEST_PERMISSIONS_CODE; if none is missing it fetches the ad directly.
     */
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
        // Both branches fetch the ad, so the splash is requested whether or not READ_PHONE_STATE
        // was granted; results for other request codes are ignored.
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            if (hasNecessaryPMSGranted()) {
                fetchSplashAd();
            } else {
                fetchSplashAd();
            }
        }
    }

    /*
     * only READ_PHONE_STATE is treated as necessary
     */
    private boolean hasNecessaryPMSGranted() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    // endregion action and listener and callback
}
