/*
 * Wraps a reward video ad for the Cocos2d-x game: doInit releases any earlier ad, creates a new
 * one with the shared listener and starts loading it. When the load succeeds, the listener shows
 * the ad and a status toast; when the SDK reports a reward, videoEnd reads the static
 * Constants.VIDEO_FLAG to choose which JavaScript string to run on the engine's GL thread. The
 * flag is shared static state that callers set before requesting a video, and most branches reset
 * it to an empty string once the reward is handled.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

import main.org.cocos2dx.javascript.AppActivity;
import main.org.cocos2dx.javascript.Constants;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * A plain helper rather than an Android Activity subclass; each instance holds at most one ad,
 * replaced on every doInit call.
 */
public class RewardVideoActivity {

    /**
     * tag.
     */
    private static final String TAG = "RewardVideoActivity";

    /**
     * 激励视频广告，可以通过此对象进行激励视频广告的
     * 加载、展示等操作
     */
    private RewardVideoAd mRewardVideoAd;

    /**
     * 状态信息打印展示对象
     */
    private TextView mStatusTv;

    /**
     * Host references stored by doInit: ctx builds the ad, app shows toasts in printStatusMsg, and
     * mCocos2d posts reward scripts in videoEnd.
     */
    private Activity app;
    private Context ctx;
    private Cocos2dxActivity mCocos2d;

    /**
     * Set in onAdSuccess from the ad's reward scene; a scene other than 1, 2 or 3 leaves the
     * earlier value in place.
     */
    private String mRewardTips;

    /**
     * Releases the previous ad, stores the host references, creates the ad and starts loading it
     * at once. The reward callback later uses mCocos2d, and the status toasts use app.
     */
    public void doInit(Activity app, Context ctx, Cocos2dxActivity mCocos2d){
        // The old ad is destroyed before the field is overwritten, so only the newest ad stays
        // live.
        if (mRewardVideoAd != null) {
            destroyVideo();
        }
        this.app = app;
        this.ctx = ctx;
        this.mCocos2d = mCocos2d;
        // initData must run before loadVideo, because loadVideo calls loadAd on the field that
        // initData assigns.
        initData();
        loadVideo();
    }

    private static final String REWARD_TOAST_TEXT = "完成任务、恭喜成功获取一次免费复活机会";
    private static final String REWARD_SCENE_PLAY_COMPLETE_TIPS = "视频播放完成可以获取一次免费复活机会";
    private static final String REWARD_SCENE_INSTALL_COMPLETE_TIPS = "应用安装完成可以获取一次免费复活机会";
    private static final String REWARD_SCENE_LAUNCH_APP_TIPS = "应用安装完成点击打开可以获取一次免费复活机会";

    /**
     * 激励视频广告加载及播放回调接口
     */
    private IRewardVideoAdListener mIRewardVideoAdListener = new IRewardVideoAdListener() {
        @Override
        public void onAdSuccess() {
            // The scene number comes from the loaded ad; for example, scene 2 selects the
            // install-complete tip.
            switch (mRewardVideoAd.getRewardScene()) {
                case 1:
                    mRewardTips = REWARD_SCENE_PLAY_COMPLETE_TIPS;
                    break;
                case 2:
                    mRewardTips = REWARD_SCENE_INSTALL_COMPLETE_TIPS;
                    break;
                case 3:
                    mRewardTips = REWARD_SCENE_LAUNCH_APP_TIPS;
                    break;
            }
            // The ad is shown only after a successful load; printStatusMsg runs even when
            // playVideo skips the show because the ad is not ready.
            playVideo();
            printStatusMsg("观看完广告获得奖励.");
        }

        @Override
        public void onAdFailed(String successAdId) {
            // Load failures only log and toast; there is no retry, so another ad needs a further
            // doInit call.
            printStatusMsg("请求广告失败稍后再试.");
        }

        @Override
        public void onAdFailed(int code,String msg) {
            printStatusMsg("请求视频广告失败. code:"+code+",msg:"+msg);
        }

        @Override
        public void onReward(Object... objects) {
            // The callback's arguments are ignored; any reward event goes straight to the flag
            // dispatch in videoEnd.
            videoEnd();
        }

        // The click, playback and landing-page callbacks are empty, so the reward path depends
        // only on onReward.
        @Override
        public void onAdClick(long introductionAdId) {

        }

        @Override
        public void onVideoPlayClose(long l) {

        }

        @Override
        public void onVideoPlayStart() {

        }

        @Override
        public void onVideoPlayError(final String errorMsg) {

        }

        @Override
        public void onVideoPlayComplete() {

        }

        @Override
        public void onLandingPageOpen() {

        }

        @Override
        public void onLandingPageClose() {

        }
    };

    private void initData() {
        mRewardVideoAd = new RewardVideoAd(ctx, Constants.REWARD_VIDEO_POS_ID, mIRewardVideoAdListener);
    }

    private void loadVideo() {
        // Loading is asynchronous; the outcome arrives through onAdSuccess or one of the
        // onAdFailed overloads.
        RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder()
                // 请求广告超时时间.
                .setFetchTimeout(3000L).build();
        mRewardVideoAd.loadAd(rewardVideoAdParams);
    }

    private void playVideo() {
        // When the ad is not ready, nothing is shown and nothing is retried.
        if (mRewardVideoAd.isReady()) {
            mRewardVideoAd.showAd();
        }
    }

    private void destroyVideo() {
        mRewardVideoAd.destroyAd();
    }

    private void printStatusMsg(String msg) {
        // A null message is dropped. A non-null one needs app to be set, since the toast is
        // created with it.
        if (null != msg) {
            Log.d(TAG, msg);
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void videoEnd(){
        // Java matches a String switch by value, so the default branch runs only when no named
        // case fits. Constants.VIDEO_FLAG must be non-null, because a switch on a null String
        // throws NullPointerException.
        switch (Constants.VIDEO_FLAG) {
            default:
                // The default branch leaves VIDEO_FLAG unchanged and runs AppActivity.VIDEO_FLAG,
                // so the same script runs again on the next reward.
                mCocos2d.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(AppActivity.VIDEO_FLAG);
                    }
                });
                break;
            case "IDIOMMainMenuHP":
                // Clearing the flag before posting means a later reward that arrives without a new
                // flag falls to the default branch. For example, "IDIOMMainMenuHP" runs its script
                // once, and a second reward then takes the default path.
                Constants.VIDEO_FLAG = "";
                // Posting to runOnGLThread makes the script run on the engine's GL thread instead
                // of the thread that delivered the ad callback.
                mCocos2d.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(Constants.IDIOMMainMenuHP);
                    }
                });
                break;
            case "IDIOMHINT":
                Constants.VIDEO_FLAG = "";
                // This branch also logs a debug line before posting its script.
                Log.d(TAG,"来了");
                mCocos2d.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(Constants.IDIOMHINT);
                    }
                });
                break;
            case "IDIOMHP":
                Constants.VIDEO_FLAG = "";
                mCocos2d.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(Constants.IDIOMHP);
                    }
                });
                break;
            case "NJJZW_GETGOLD":
                // Each named case below repeats the same pattern: clear the flag, then post the
                // Constants script whose name matches the case label.
                Constants.VIDEO_FLAG = "";
                mCocos2d.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(Constants.NJJZW_GETGOLD);
                    }
                });
                break;
            case "NJJZW_GETDAAN":
                Constants.VIDEO_FLAG = "";
                mCocos2d.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(Constants.NJJZW_GETDAAN);
                    }
                });
                break;
            case "STAR_PRO":
                Constants.VIDEO_FLAG = "";
                mCocos2d.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(Constants.STAR_PRO);
                    }
                });
                break;
            case "STAR_HS":
                Constants.VIDEO_FLAG = "";
                mCocos2d.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(Constants.STAR_HS);
                    }
                });
                break;
            case "STAR_HYH":
                Constants.VIDEO_FLAG = "";
                mCocos2d.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(Constants.STAR_HYH);
                    }
                });
                break;
            case "STAR_FUHUO":
                Constants.VIDEO_FLAG = "";
                mCocos2d.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(Constants.STAR_FUHUO);
                    }
                });
                break;
            case "STAR_MOFA":
                Constants.VIDEO_FLAG = "";
                mCocos2d.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(Constants.STAR_MOFA);
                    }
                });
                break;
            case "LBX_MOFA":
                Constants.VIDEO_FLAG = "";
                mCocos2d.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(Constants.LBX_MOFA);
                    }
                });
                break;
            case "LBX_HYH":
                Constants.VIDEO_FLAG = "";
                mCocos2d.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(Constants.LBX_HYH);
                    }
                });
                break;
            case "LBX_ZHADAN":
                Constants.VIDEO_FLAG = "";
                mCocos2d.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(Constants.LBX_ZHADAN);
                    }
                });
                break;
            case "LBX_FUHUO":
                Constants.VIDEO_FLAG = "";
                mCocos2d.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(Constants.LBX_FUHUO);
                    }
                });
                break;
            case "RUSSIA_FUHUO":
                Constants.VIDEO_FLAG = "";
                mCocos2d.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(Constants.RUSSIA_FUHUO);
                    }
                });
                break;
            case "BLOCK_HYH":
                Constants.VIDEO_FLAG = "";
                mCocos2d.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(Constants.BLOCK_HYH);
                    }
                });
                break;
            case "BLOCK_ZHADAN":
                Constants.VIDEO_FLAG = "";
                mCocos2d.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(Constants.BLOCK_ZHADAN);
                    }
                });
                break;
            case "BLOCK_SAOBA":
                Constants.VIDEO_FLAG = "";
                mCocos2d.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(Constants.BLOCK_SAOBA);
                    }
                });
                break;
            case "BLOCK_FUHUO":
                // The last named case; any flag missing from this list reaches the default branch.
                Constants.VIDEO_FLAG = "";
                mCocos2d.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(Constants.BLOCK_FUHUO);
                    }
                });
                break;
        }
    }
}
