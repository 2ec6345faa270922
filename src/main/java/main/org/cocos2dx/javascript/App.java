/*
 * Stores this Application in a static field when the process starts, then initializes
 * GameCenterSDK and the MobAdManager ad SDK. The stored instance and its application context are
 * then available to other code. Analytics setup is split into SDKInit, which depends on onCreate
 * having already set sApplication.
 */
package main.org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.GameCenterSDK;
import com.umeng.commonsdk.UMConfigure;

public class App extends Application {
    private static Application sApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any SDK call, so getApplication, getContext and SDKInit see a non-null
        // instance from here on.
        sApplication = this;

        //初始化OPPO游戏SDK
        GameCenterSDK.init(Constants.appsecret, sApplication);
        //初始化广告SDK
        InitParams params = new InitParams.Builder().setDebug(true).build();
        MobAdManager.getInstance().init(sApplication, Constants.APPID, params);
    }

    //获取Application对象
    public static Application getApplication() {
        return sApplication;
    }

    //获取 Context 对象
    public static Context getContext() {
        return getApplication().getApplicationContext();
    }

    public static void SDKInit() {
        //初始化友盟统计
        UMConfigure.init(sApplication, Constants.UMAPP_ID, Constants.UM_CHANNEL, UMConfigure.DEVICE_TYPE_BOX, null);
    }
}
