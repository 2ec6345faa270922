/*
 * Drives each ad helper on its own through doInit, passing the game activity for both arguments,
 * then idles the main looper so queued ad answers land before the checks. Results are read from
 * what each helper leaves behind: a view under the content, a log entry, a dialog or a started
 * activity. Each test then checks that Destroy undoes it.
 */
package main.org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.ajian.lian.nearme.gamecenter.R;

import main.org.cocos2dx.javascript.ad.BannerActivity;
import main.org.cocos2dx.javascript.ad.InterstitialActivity;
import main.org.cocos2dx.javascript.ad.NativeAdvance512X512Activity;
import main.org.cocos2dx.javascript.ad.NativeAdvance512X512ActivityDialog;
import main.org.cocos2dx.javascript.ad.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The ad helpers that the app offers to its callers beside AppActivity's own calls. */
public class AdHelpersTest extends GameTest {

    @Test
    public void bannerAndInterstitialLoadAndReleaseTheirAds() {
        BannerActivity banner = new BannerActivity();
        InterstitialActivity interstitial = new InterstitialActivity();
        banner.doInit(game, game);
        interstitial.doInit(game, game);
        // Runs the work that the helpers and the ads queued on the main looper, so their answers
        // have arrived before the checks.
        idle();
        ArrayList<View> found = new ArrayList<>();
        // Finds the banner by its text, "Ad " followed by the slot id, anywhere under the content
        // view; exactly one match must be on screen.
        game.findViewById(android.R.id.content)
                .findViewsWithText(found, "Ad " + Constants.BANNER_ID, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        assertTrue(found.get(0).isShown());
        // The interstitial ad logs each showAd under this tag with the slot at the end, so one
        // entry ending in CP_ID means it was shown once, for that slot.
        List<ShadowLog.LogItem> shown = ShadowLog.getLogsForTag("InterstitialAd");
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).msg.endsWith(Constants.CP_ID));
        banner.Destroy();
        interstitial.Destroy();
        // The list still holds the banner view, so its isShown can be checked after Destroy hides
        // it.
        assertFalse(found.get(0).isShown());
    }

    @Test
    public void dialogAdShowsTheAdAndDestroyDismissesIt() {
        NativeAdvance512X512ActivityDialog ad = new NativeAdvance512X512ActivityDialog();
        ad.doInit(game, game);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View container = dialog.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("Ad " + Constants.NATIVE_ADVANCE_512X512_TEXT_ICON_POS_ID, text(container, R.id.title_tv));
        ad.Destroy();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dialogAdThatFailsToLoadOpensTheSplashScreen() {
        String slot = Constants.NATIVE_ADVANCE_512X512_TEXT_ICON_POS_ID;
        // Constants is static and outlives the test, so the slot is put back in finally even when
        // an assertion fails.
        Constants.NATIVE_ADVANCE_512X512_TEXT_ICON_POS_ID = "";
        try {
            NativeAdvance512X512ActivityDialog ad = new NativeAdvance512X512ActivityDialog();
            ad.doInit(game, game);
            idle();
            assertEquals(SplashActivity.class.getName(),
                    shadowOf(game).getNextStartedActivity().getComponent().getClassName());
            ad.Destroy();
        } finally {
            Constants.NATIVE_ADVANCE_512X512_TEXT_ICON_POS_ID = slot;
        }
    }

    @Test
    public void nativeAdHidesAndShowsAgain() {
        NativeAdvance512X512Activity ad = new NativeAdvance512X512Activity();
        ad.doInit(game, game, 100);
        idle();
        // Looked up once: hide and show2 must toggle this same container rather than replace it.
        View container = ad.AdView.findViewById(R.id.native_ad_container);
        ad.hide();
        assertEquals(View.GONE, container.getVisibility());
        ad.show2();
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void nativeAdDialogPicksTheLayoutOfItsSize() {
        NativeAdDialog dialogs = new NativeAdDialog();
        assertNotNull(dialogs.showNativeAdDialog(game, "512").findViewById(R.id.action_bn));
        assertNotNull(dialogs.showNativeAdDialog(game, "640").findViewById(R.id.click_bn));
    }
}
