/*
 * Reaches the private static loadVideo by reflection and idles so the video's answers land. The
 * tests pin how a flag becomes a script: a flag naming a Constants field runs that field's script,
 * and any other flag runs as written.
 */
package main.org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** loadVideo(flag), called as the game's scripts call it, and the reward that it brings. */
public class RewardVideoTest extends GameTest {

    private static void loadVideo(String flag) throws Exception {
        Method loadVideo = AppActivity.class.getDeclaredMethod("loadVideo", String.class);
        loadVideo.setAccessible(true);
        // The target is null because loadVideo is static; an exception thrown inside it arrives
        // wrapped in InvocationTargetException.
        loadVideo.invoke(null, flag);
        idle();
    }

    @Test
    public void rewardRunsTheScriptThatTheFlagNamesOnceAndClearsTheFlag() throws Exception {
        loadVideo("STAR_PRO");
        assertEquals(1, runs(Constants.STAR_PRO));
        assertEquals("", Constants.VIDEO_FLAG);
    }

    @Test
    public void rewardForAnUnknownFlagRunsTheFlagAsTheScript() throws Exception {
        loadVideo("cc.log('reward')");
        assertEquals(1, runs("cc.log('reward')"));
    }

    @Test
    public void failedVideoRunsNoScriptAndSaysSo() throws Exception {
        String slot = Constants.REWARD_VIDEO_POS_ID;
        // Put back in finally, since Constants outlives the test.
        Constants.REWARD_VIDEO_POS_ID = "";
        try {
            loadVideo("STAR_PRO");
            assertEquals(0, runs(Constants.STAR_PRO));
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请求视频广告失败"));
        } finally {
            Constants.REWARD_VIDEO_POS_ID = slot;
        }
    }
}
