/*
 * Builds the splash activities directly and moves the main looper clock to run their ads. Whatever
 * happens to the ad, each screen must end the same way, having started AppActivity and finishing
 * itself; assertReturnedToTheGame checks this on the next started intent.
 */
package main.org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import main.org.cocos2dx.javascript.ad.InternalSplashActivity;
import main.org.cocos2dx.javascript.ad.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The in-game splash, and the gate and failure path that both splash screens rest on. */
public class SplashScreensTest extends GameTest {

    private static void adCountdown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static void assertReturnedToTheGame(Activity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void inGameSplashShowsItsAdThenReturnsToTheGame() {
        AppActivity.showKp();
        // showKp only starts the in-game splash; the test builds that activity from the intent it
        // sent.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(InternalSplashActivity.class.getName(), intent.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(InternalSplashActivity.class, intent).setup().get();
        idle();
        // After a plain idle the ad is still running, so the splash must not be finishing yet.
        assertFalse(splash.isFinishing());
        adCountdown();
        assertReturnedToTheGame(splash);
    }

    @Test
    public void failedAdReturnsToTheGameAtOnce() {
        String inGame = Constants.internal_SPLASH_POS_ID;
        String launch = Constants.LAND_SPLASH_POS_ID;
        Constants.internal_SPLASH_POS_ID = "";
        Constants.LAND_SPLASH_POS_ID = "";
        try {
            Activity inGameSplash = Robolectric.buildActivity(InternalSplashActivity.class).setup().get();
            idle();
            // This return comes after one idle, with no countdown.
            assertReturnedToTheGame(inGameSplash);

            SplashActivity launchSplash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(launchSplash).getLastRequestedPermission();
            // An empty result array, as when the request is interrupted, must still lead back to
            // the game.
            launchSplash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[0]);
            idle();
            assertReturnedToTheGame(launchSplash);
        } finally {
            // Both slots are put back in finally, since Constants outlives the test.
            Constants.internal_SPLASH_POS_ID = inGame;
            Constants.LAND_SPLASH_POS_ID = launch;
        }
    }

    @Test
    public void adDismissedWhilePausedWaitsForResume() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Denied: the splash goes on all the same.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1, -1, -1});
        // Paused before the countdown, so the dismissal arrives while paused; the splash must hold
        // it and return to the game on resume alone, with no further idle.
        controller.pause();
        adCountdown();
        assertFalse(splash.isFinishing());
        controller.resume();
        assertReturnedToTheGame(splash);
    }
}
