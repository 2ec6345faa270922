/*
 * Hosts the Cocos2d-x GL view as the main game activity. It forwards lifecycle callbacks to
 * SDKWrapper, and on resume and pause also to MobclickAgent. Static entry points show and hide
 * native and reward ads, open the store page, terms and privacy screens, vibrate, or jump into the
 * game center. They reach the running instance through the app field set in onCreate, so they
 * depend on onCreate having passed its task-root check first. UI work is posted with
 * runOnUiThread, and script callbacks run on the GL thread through
 * Cocos2dxJavascriptJavaBridge.evalString. A Timer sends a message every 45 seconds, and its
 * handler reloads the ad held in mNativeAdvance512X512Activity.
 */
package main.org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.ajian.lian.nearme.gamecenter.R;
import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import main.org.cocos2dx.javascript.ad.BannerActivity;
import main.org.cocos2dx.javascript.ad.InternalSplashActivity;
import main.org.cocos2dx.javascript.ad.InterstitialActivity;
import main.org.cocos2dx.javascript.ad.NativeAdvance512X512Activity;
import main.org.cocos2dx.javascript.ad.NativeAdvance512X512ActivityDialog;
import main.org.cocos2dx.javascript.ad.NativeAdvance640X320Activity;
import main.org.cocos2dx.javascript.ad.NativeAdvance640X320ActivityBottom;
import main.org.cocos2dx.javascript.ad.RewardVideoActivity;
import main.org.cocos2dx.javascript.privacy.PrivacyPolicyActivity;
import main.org.cocos2dx.javascript.privacy.TermsActivity;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity{
    private static ImageView sSplashBgImageView;
    /**
     * When true, the back key runs the exit flow in onBackPressed; when false, it evaluates the
     * script in Constants.SceneFlag instead. Toggled by setBackPressedOn and setBackPressedOff.
     */
    public static boolean isBack = true;
    public static String isAd = "off";
    /**
     * Written together with Constants.VIDEO_FLAG in loadVideo, so the two always hold the same
     * value.
     */
    public static String VIDEO_FLAG = "";
    /**
     * The running instance, assigned in onCreate. Every static helper that posts to the UI or GL
     * thread dereferences it, so none of them may run before onCreate sets it.
     */
    private static AppActivity app;
    /**
     * Same object as app, typed as Cocos2dxActivity; showSplash builds and attaches the splash
     * view through it, and hideSplash posts to it.
     */
    private static Cocos2dxActivity sCocos2dxActivity;
    private static final String TAG = "LJJ1108";
    //OPPO add 广告
    private static BannerActivity mBannerActivity = new BannerActivity();
    public static boolean istest = false;
    //Banner是否隐藏
    public static boolean isBannerHide = false;
    /**
     * Script stored by wuxingGood and evaluated on the GL thread in onResume when the user returns
     * from the store page.
     */
    public static String wuxingCallFunc = "";
    /**
     * Ad helpers are created once per process as static fields, so every show and hide call below
     * acts on the same helper instance.
     */
    private static NativeAdvance512X512Activity mNativeAdvance512X512Activity = new NativeAdvance512X512Activity();
    private static NativeAdvance512X512ActivityDialog mNativeAdvance512X512ActivityDialog = new NativeAdvance512X512ActivityDialog();

    private static NativeAdvance640X320Activity mNativeAdvance640X320Activity =new NativeAdvance640X320Activity();
    public static NativeAdvance640X320ActivityBottom mNativeAdvance640X320ActivityBottom = new NativeAdvance640X320ActivityBottom();
    private static InterstitialActivity mInterstitialActivity = new InterstitialActivity();
    private static RewardVideoActivity mRewardVideoActivity = new RewardVideoActivity();
    /**
     * Both the initial delay and the period, in milliseconds, of the task scheduled in onCreate:
     * 45*1000 gives 45 seconds.
     */
    private int TIME = 45*1000;

    /**
     * Created on the thread that constructs the activity, so messages from the Timer thread are
     * handled there; only what == 1 triggers banner.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                banner("fdsf");
            }
            super.handleMessage(msg);
        }
    };
    Timer timer = new Timer();
    /**
     * Runs on the Timer's own thread and only sends message 1 to handler, which makes the banner
     * call.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // 定义一个消息传过去
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
    private static void showSplash() {
        // A full-screen image stretched with FIT_XY and laid over the game view; it stays visible
        // until hideSplash hides it.
        sSplashBgImageView = new ImageView(sCocos2dxActivity);
        sSplashBgImageView.setImageResource(R.mipmap.splash);
        sSplashBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        sCocos2dxActivity.addContentView(sSplashBgImageView, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));
    }

    //判断是否其他模块进入游戏

    public static void isShowOtherModules() {
        Log.d(TAG,"'他模块'");
    }


    public static void hideSplash() {
        // Posted to the UI thread so the inner Handler binds to the main looper; the splash is
        // hidden 2500 ms later, and the null check skips hiding when no splash view exists.
        sCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sSplashBgImageView != null) {
                            sSplashBgImageView.setVisibility(View.GONE);
                        }
                    }
                }, 2500);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance that is not the root of its task stops here: it skips SDK init, leaves app
        // and sCocos2dxActivity unchanged, shows no splash and starts no timer.
        if (!isTaskRoot()) {
            return;
        }
        //初始化OPPO
        SDKWrapper.getInstance().init(this);
        // Both statics must be set before showSplash, which reads sCocos2dxActivity to build the
        // splash view.
        app = this;
        sCocos2dxActivity = this;
        showSplash();
        doInit();
        initOnLine();
        // First run after 45 seconds, then every 45 seconds, each run posting message 1 to
        // handler.
        timer.schedule(task, TIME, TIME);
    }
    private void OPPOSDKLogin() {
        // The login result is reported only as a long toast shown through app.
        GameCenterSDK.getInstance().doLogin
                (this, new ApiCallback() {
                    @Override
                    public void onSuccess(String s) {
                        Toast.makeText(AppActivity.app, "登入成功", Toast.LENGTH_LONG).show();

                    }
                    @Override
                    public void onFailure(String s, int code) {
                        Toast.makeText(AppActivity.app, "登入失败", Toast.LENGTH_LONG).show();
                    }
                });
    }
    public void initOnLine() {
        isNetworkConnected(this);
    }

    /**
     * 网络是否正常
     */
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network; otherwise returns
        // whether the active network reports itself available.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
    /**
     * 五星好评
     */
    public static void wuxingGood(String func) {
        // Stores the callback script and raises Constants.isGood before opening the store details
        // page, so onResume can run the script and clear the flag when the user comes back.
        wuxingCallFunc = func;
        Constants.isGood = true;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
        String browseId = "com.example.tetris.nearme.gamecenter";
        Uri uri = Uri.parse("market://details?id=" + browseId);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        app.startActivity(it);
            }
        });
    }

    /**
     * 用户协议
     */
    public static void showTerms() {
        // Starts TermsActivity from the UI thread; showPrivacy below does the same for
        // PrivacyPolicyActivity.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(app, TermsActivity.class);
                app.startActivity(intent);
            }
        });
    }

    /**
     * 隐私政策
     */
    public static void showPrivacy() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(app, PrivacyPolicyActivity.class);
                app.startActivity(intent);
            }
        });
    }

    //震动
    public static void playVibrate() {
        // Vibrates for 100 milliseconds through the system vibrator service.
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    public static void showKp() {
        // Starts InternalSplashActivity on top of this activity.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(app, InternalSplashActivity.class);
                app.startActivity(intent);
            }
        });
    }

    public void closeFuhuo(){
        // Evaluates the Constants.closeFuhuo script on the GL thread; onResume calls this on every
        // resume.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(Constants.closeFuhuo);
            }
        });
    }
    protected static void showTip(String text){
        // Short toast shown through app, so it needs onCreate to have set app.
        Toast.makeText(app,text,Toast.LENGTH_SHORT
        ).show();
    }

    /**
     * 跳转到休闲游戏
     */
    public static void gochaoxiuxian() {
        // GameCenterSDK.jumpLeisureSubject is called on the UI thread.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameCenterSDK.getInstance().jumpLeisureSubject();
            }
        });
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests 5, 6 and 5 bits for red, green and blue, no alpha channel, a 16-bit depth
        // buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        // SDKWrapper receives the view before it is returned to Cocos2dxActivity.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);
        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        SDKWrapper.getInstance().onResume();
        closeFuhuo();
        // The flag is cleared on the GL thread right before the stored script runs, so each store
        // visit evaluates the script once.
        if( Constants.isGood){
            app.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Constants.isGood = false;
                    Cocos2dxJavascriptJavaBridge.evalString(wuxingCallFunc);
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the check in onCreate, so only the task-root instance calls
        // SDKWrapper.onDestroy.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    /**
     * 打开返回键
     */
    public static void setBackPressedOn() {
        isBack = true;
    }
    /**
     * Turns off the exit flow and stores the script that the back key will then evaluate through
     * showPasue.
     */
    public static void setBackPressedOff(String SceneFlag) {
        isBack = false;
        Constants.SceneFlag = SceneFlag;
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        // With isBack true, MobAdManager.exit and GameCenterSDK.onExit are called, and the process
        // ends only when the exitGame callback fires; otherwise showPasue runs the
        // Constants.SceneFlag script.
        if (isBack) {
            MobAdManager.getInstance().exit(this);
            GameCenterSDK.getInstance().onExit(this, new GameExitCallback() {
                @Override
                public void exitGame() {
                    AppUtil.exitGameProcess(AppActivity.getContext());
                }
            });
        } else {
            showPasue();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // SDKWrapper sees the change before the superclass does; onRestoreInstanceState,
        // onSaveInstanceState and onStart also notify SDKWrapper first.
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    public void showPasue() {
        // Runs the script last stored by setBackPressedOff on the GL thread.
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(Constants.SceneFlag);
            }
        });
    }

    /**
     * OPPO banner广告
     */
    public static void banner(String posId) {
        // posId is only logged; the UI-thread call reloads the mNativeAdvance512X512Activity
        // helper with the same arguments BannerShow uses.
        Log.d(TAG, posId + "posid");

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNativeAdvance512X512Activity.doInit(app, Cocos2dxActivity.getContext(), 100);
            }
        });
    }

    public static void BannerHide() {
        // BannerHide and BannerShow call the helper directly on the calling thread instead of
        // posting to the UI thread.
        mNativeAdvance512X512Activity.Destroy();
    }

    public static void BannerShow() {
        mNativeAdvance512X512Activity.doInit(app, getContext(), 100);
    }


    public static void showNativeAd(String juststring) {
        // The String parameter is not read; the mNativeAdvance640X320Activity helper is
        // initialised on the UI thread.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNativeAdvance640X320Activity.doinit(app, Cocos2dxActivity.getContext());
            }
        });
    }

    public static void hideNativeAd(String juststring) {
        // Destroys the mNativeAdvance640X320Activity helper on the UI thread, then
        // HideBottomNativeAd queues removal of the bottom helper as well.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNativeAdvance640X320Activity.Destroy();
            }
        });
        HideBottomNativeAd();
    }
    public static void showBottomNativeAd(String juststring) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNativeAdvance640X320ActivityBottom.doinit(app, Cocos2dxActivity.getContext());
            }
        });
    }
    public static void HideBottomNativeAd() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNativeAdvance640X320ActivityBottom.Destroy();
            }
        });
    }

    /**
     * OPPO 穿屏广告
     */
    public static void loadCp(String posId) {
        // num counts loadCp calls; posId is not read, and each call reloads the same helper that
        // showNativeAd uses.
        num++;
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mNativeAdvance640X320Activity.doinit(AppActivity.app, Cocos2dxActivity.getContext());
                }
            });

    }
    //控制调用cp计数
    private static int num = 0;

    /**
     * 视频广告加载
     */
    private static void loadVideo(String flag) {
        // Both flag fields are set before the reward helper is initialised on the UI thread, so
        // they hold the value from the latest call.
        Log.d(TAG, flag);
        Constants.VIDEO_FLAG = flag;
        VIDEO_FLAG = flag;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRewardVideoActivity.doInit(app, Cocos2dxActivity.getContext(), sCocos2dxActivity);
            }

        });
    }

    protected void doInit() {
        // Turns on hardware acceleration for this window; onCreate calls this right after
        // showSplash.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }
}
