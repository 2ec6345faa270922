/*
 * Calls AppActivity's static entry points as the game's scripts do and checks their effects where
 * the test can see them: started intents, the vibrator shadow, log tags, the recorded process kill
 * and the scripts counted by runs. The lifecycle tests drive the controller from GameTest, whose
 * setup has already resumed the activity once.
 */
package main.org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Process;
import android.os.Vibrator;

import com.ajian.lian.nearme.gamecenter.R;
import com.umeng.commonsdk.UMConfigure;

import main.org.cocos2dx.javascript.privacy.PrivacyPolicyActivity;
import main.org.cocos2dx.javascript.privacy.TermsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** The game's other calls into AppActivity, and its lifecycle. */
public class GameCallsTest extends GameTest {

    @Test
    public void rateUsOpensTheStoreAndRunsTheCallbackOnceBackInTheGame() {
        AppActivity.wuxingGood("cc.log('rated')");
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.tetris.nearme.gamecenter", store.getDataString());

        // Two full returns to the game: the callback must run after the first and not again after
        // the second, so it is spent once used.
        controller.pause().resume();
        idle();
        controller.pause().resume();
        idle();
        assertEquals(1, runs("cc.log('rated')"));
    }

    @Test
    public void termsAndPrivacyScreensShowTheirTexts() {
        AppActivity.showTerms();
        // Each show call only starts an intent; building the screen from that intent runs its
        // onCreate, so its texts can be read.
        Activity terms = Robolectric.buildActivity(TermsActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        assertEquals(terms.getString(R.string.terms_title), text(terms.getWindow().getDecorView(), R.id.privacy_title));
        assertEquals(terms.getString(R.string.terms_text), text(terms.getWindow().getDecorView(), R.id.privacy_text));
        terms.onBackPressed();
        assertTrue(terms.isFinishing());

        AppActivity.showPrivacy();
        Activity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        assertEquals(privacy.getString(R.string.privacy_title), text(privacy.getWindow().getDecorView(), R.id.privacy_title));
        assertEquals(privacy.getString(R.string.privacy_text), text(privacy.getWindow().getDecorView(), R.id.privacy_text));
    }

    @Test
    public void vibrateVibratesFor100Ms() {
        AppActivity.playVibrate();
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void leisureGamesJumpToTheGameCenter() {
        AppActivity.gochaoxiuxian();
        assertEquals(1, ShadowLog.getLogsForTag("GameCenterSDK").size());
    }

    @Test
    public void backRunsThePauseScriptWhenOffAndEndsTheGameWhenOn() {
        // With back off, back runs the given script once the looper idles and leaves the process
        // alive; ShadowProcess records a kill instead of ending the test JVM.
        AppActivity.setBackPressedOff(Constants.STAR_PAUSE);
        game.onBackPressed();
        idle();
        assertEquals(1, runs(Constants.STAR_PAUSE));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        AppActivity.setBackPressedOn();
        game.onBackPressed();
        // With back on, the kill is recorded at once, without an idle.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void eachResumeRunsCloseFuhuoThroughTheWholeLifecycle() {
        // Setup's resume has already run closeFuhuo once.
        idle();
        assertEquals(1, runs(Constants.closeFuhuo));
        // The whole round trip, with restart, a new intent and a state save, must add exactly one
        // run, from its single resume.
        controller.pause().stop().restart().start().resume().newIntent(new Intent())
                .saveInstanceState(new Bundle());
        idle();
        assertEquals(2, runs(Constants.closeFuhuo));
        controller.pause().stop().destroy();
    }

    @Test
    public void sdkInitStartsAnalytics() {
        App.SDKInit();
        assertTrue(UMConfigure.getInitStatus());
    }

    @Test
    public void networkCheckFollowsTheActiveNetwork() {
        assertTrue(game.isNetworkConnected(game));
        // Clearing the active network must turn the check false, and a null context must give
        // false rather than throw.
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(game.isNetworkConnected(game));
        assertFalse(game.isNetworkConnected(null));
    }
}
