/*
 * Holds program-wide public static values that are not final, so every reader shares one copy and
 * any code may reassign it. Most are JavaScript expression strings for the Cocos cc API. Each one
 * finds a node under 'Canvas', walks to a named child, gets a component by name and calls one
 * method, such as a pause, prop, revive or reward handler. The rest are ad placement ids read by
 * the ad classes, SDK keys, a channel name and a few flags.
 */
package main.org.cocos2dx.javascript;

public class Constants {
    /**
     * SceneFlag, isGood and VIDEO_FLAG are mutable shared state, so the values written here are
     * only start values that other code may overwrite.
     */
    public static String SceneFlag = "";
    /**
     * tools and TOOLS differ in more than case: tools calls soundMgr on Canvas itself, while TOOLS
     * calls it on Canvas's child 'start', and each passes a different message string.
     */
    public static String tools = "cc.find('Canvas').getComponent('soundMgr').tools('获取金币300')";
    public static String TOOLS = "var node = cc.find('Canvas');node.getChildByName('start').getComponent('soundMgr').tools('我来了')";
    public static String ShowOtherModules = "cc.find('Canvas').getChildByName('start').getComponent('start').ShowOtherModules()";
    public static String hideOtherModules = "cc.find('Canvas').getChildByName('start').getComponent('start').hideOtherModules()";
    /**
     * VIDEO_Failed and VIDEO_FAILED differ only in case, yet they pass different messages to the
     * same soundMgr tools method, so code must pick them by exact spelling.
     */
    public static String VIDEO_Failed = "cc.find('Canvas').getComponent('soundMgr').tools('暂无视频广告')";
    public static String VIDEO_FAILED = "cc.find('Canvas').getComponent('soundMgr').tools('此功能暂未开发')";


    public static String showWuxing = "cc.find('Canvas').getChildByName('njjzw').getComponent('njjzw').shouWuxing()";
    public static String hideWuxing = "cc.find('Canvas').getChildByName('njjzw').getComponent('njjzw').hideWuxing()";
    public static boolean isGood = false;

    public static String VIDEO_FLAG = "";
    public static String APPID = "YOUR_APP_ID";
    /**
     * app key
     */
    public static String appsecret = "YOUR_APP_SECRET";

    /**
     * BannerActivity reads this when it creates its BannerAd, and InterstitialActivity reads CP_ID
     * below.
     */
    public static String BANNER_ID = "341230";
    public static String CP_ID = "341301";
    public static String LAND_SPLASH_POS_ID = "341233";
    public static String CP_VIDEO_ID = "341302";
    /**
     * splash
     */
    public static String internal_SPLASH_POS_ID = "353054";
    /**
     * 视频广告位id
     */
    public static String REWARD_VIDEO_POS_ID = "341232";
    /**
     * This field and NATIVE_ADVANCE_640X320_TEXT_IMG_POS_ID hold the same id text but are separate
     * fields, so reassigning one leaves the other unchanged.
     */
    public static String NATIVE_ADVANCE_1280X720_TEXT_IMG_POS_ID = "380050";
    public static String NATIVE_ADVANCE_512X512_TEXT_ICON_POS_ID = "312965";
    /**
     * 信息流广告位
     */
    public static String NATIVE_ADVANCE_640X320_TEXT_IMG_POS_ID = "380050";
    /**
     * NativeAdvance512X512Activity reads this for its NativeAdvanceAd; the 512X512 id without the
     * Banner suffix holds a different value.
     */
    public static String NATIVE_ADVANCE_512X512_TEXT_ICON_POS_IDBanner = "380051";


    // 友盟
    public static String UMAPP_ID = "YOUR_UMENG_APP_ID";
    public static String UM_CHANNEL = "OPPO";


    /**
     * 暂停
     */
    public static String NJJZW_PAUSE = "cc.find('Canvas').getChildByName('njjzw').getComponent('njjzw').showPause()";
    /**
     * Unlike the other pause strings, the russia one calls gamestype() on the gameMain component
     * of the 'box' child rather than a showPause method.
     */
    public static String RUSSIA_PAUSE = "cc.find('Canvas').getChildByName('russia').getChildByName('box').getComponent('gameMain').gamestype()";
    public static String LBX_PAUSE = "cc.find('Canvas').getChildByName('lbx').getChildByName('Board').getComponent('lbxBoard').showPause()";
    public static String STAR_PAUSE = "cc.find('Canvas').getChildByName('star').getComponent('PopStar').showPause()";
    public static String BLOCK_PAUSE = "cc.find('Canvas').getChildByName('block').getChildByName('game_background').getComponent('Game_background').showPause()";
    // 随机移动   炸弹  魔法棒。
    public static String NJJZW_GETDAAN = "cc.find('Canvas').getChildByName('njjzw').getComponent('njjzw').getCorrectDaan()";
    public static String LBX_ZHADAN = "";
    public static String LBX_MOFA = "cc.find('Canvas').getChildByName('lbx').getChildByName('Board').getComponent('lbxBoard').getProp()";
    public static String LBX_HYH = "cc.find('Canvas').getChildByName('lbx').getChildByName('Board').getComponent('lbxBoard').updateTile()";
    public static String LBX_FUHUO = "cc.find('Canvas').getChildByName('lbx').getChildByName('Board').getComponent('lbxBoard').fuhuochenggong()";
    public static String STAR_PRO = "cc.find('Canvas').getChildByName('star').getComponent('PopStar').randPro()";
    public static String STAR_HS = "cc.find('Canvas').getChildByName('star').getComponent('PopStar').passRewardHs()";
    public static String STAR_MOFA = "cc.find('Canvas').getChildByName('star').getComponent('PopStar').passRewardMofa()";
    public static String STAR_HYH = "cc.find('Canvas').getChildByName('star').getComponent('PopStar').passRewardHyh()";
    public static String STAR_FUHUO = "cc.find('Canvas').getChildByName('star').getComponent('PopStar').fuhuochenggong()";
    public static String RUSSIA_FUHUO = "cc.find('Canvas').getChildByName('russia').getChildByName('box').getComponent('gameMain').fuhuochenggong()";
    public static String BLOCK_SAOBA = "cc.find('Canvas').getChildByName('block').getChildByName('game_background').getComponent('Game_background').getProp()";
    public static String BLOCK_ZHADAN = "";
    public static String BLOCK_HYH = "cc.find('Canvas').getChildByName('block').getChildByName('game_background').getComponent('Game_background').updateTile2()";
    public static String BLOCK_FUHUO = "cc.find('Canvas').getChildByName('block').getChildByName('game_background').getComponent('Game_background').fuhuochenggong()";
    /**
     * NJJZW_GETGOLD and NJJZW_GETGOLD2 call the same getGoldSuccee method and differ only in the
     * argument, 200 versus 300.
     */
    public static String NJJZW_GETGOLD = "cc.find('Canvas').getChildByName('njjzw').getComponent('njjzw').getGoldSuccee(200)";

    public static String NJJZW_GETGOLD2 = "cc.find('Canvas').getChildByName('njjzw').getComponent('njjzw').getGoldSuccee(300)";

    public static String closeFuhuo = "cc.find('Canvas').getComponent('soundMgr').closeFuhuo()";

    /**
     * The IDIOM strings reach the 'Game' and 'MainMenu' children of Canvas directly. Both
     * components have a getHpSucceed call, so IDIOMHP and IDIOMMainMenuHP target different
     * components.
     */
    public static String IDIOM_game = "cc.find('Canvas').getChildByName('Game').getComponent('Game').onBackMainMenuBtnClicked()";
    public static String IDIOM_mainMenu = "cc.find('Canvas').getChildByName('MainMenu').getComponent('MainMenu').onHomeBtnClicked()";
    public static String IDIOMHINT = "cc.find('Canvas').getChildByName('Game').getComponent('Game').getHintSucceed()";
    public static String IDIOMHP = "cc.find('Canvas').getChildByName('Game').getComponent('Game').getHpSucceed()";
    public static String IDIOMMainMenuHP = "cc.find('Canvas').getChildByName('MainMenu').getComponent('MainMenu').getHpSucceed()";

}
