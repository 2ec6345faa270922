/*
 * Each test calls AppActivity's static show and hide methods, idles the main looper so ad answers
 * and queued view changes land, then asks GameTest which overlay of a given gravity shows its ad.
 * The three overlays are told apart only by that gravity, and the tests pin which one comes back
 * when another goes away.
 */
package main.org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.Gravity;
import android.view.View;

import com.ajian.lian.nearme.gamecenter.R;

import org.junit.Test;

/** The banner, the centre native ad and the bottom native ad, and how each hands over to the next. */
public class NativeAdsTest extends GameTest {
    /**
     * Must stay distinct from BOTTOM, since overlays are matched on exact gravity.
     */
    private static final int BANNER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static final int CENTRE = Gravity.CENTER;
    private static final int BOTTOM = Gravity.BOTTOM;

    @Test
    public void bannerShowsAndClosingOrClickingItRemovesIt() {
        AppActivity.BannerShow();
        idle();
        View banner = shownAd(BANNER);
        assertEquals("Ad " + Constants.NATIVE_ADVANCE_512X512_TEXT_ICON_POS_IDBanner, text(banner, R.id.title_tv));
        // Close and action clicks must hide the banner at once, with no idle before the check.
        banner.findViewById(R.id.close_iv).performClick();
        assertNull(shownAd(BANNER));

        AppActivity.banner("posId");
        idle();
        shownAd(BANNER).findViewById(R.id.action_bn).performClick();
        assertNull(shownAd(BANNER));
    }

    @Test
    public void refreshTaskRequestsTheBanner() {
        // Running the refresh task by hand, as its timer would, must bring up the banner.
        game.task.run();
        idle();
        assertNotNull(shownAd(BANNER));
    }

    @Test
    public void centreAdReplacesTheBannerAndClosingItBringsTheBottomAd() {
        AppActivity.BannerShow();
        idle();
        AppActivity.showNativeAd("");
        idle();
        View centre = shownAd(CENTRE);
        assertEquals("Ad " + Constants.NATIVE_ADVANCE_640X320_TEXT_IMG_POS_ID, text(centre, R.id.title_tv));
        assertNull(shownAd(BANNER));

        // Closing removes the centre overlay outright, while the bottom ad appears only once the
        // looper idles.
        centre.findViewById(R.id.close_iv).performClick();
        idle();
        assertEquals(0, overlays(CENTRE).size());
        assertNotNull(shownAd(BOTTOM));

        AppActivity.loadCp("");
        idle();
        assertNotNull(shownAd(CENTRE));
    }

    @Test
    public void centreAdClosedTwiceHandsOverOnce() {
        AppActivity.showNativeAd("");
        idle();
        View close = shownAd(CENTRE).findViewById(R.id.close_iv);
        close.performClick();
        idle();
        AppActivity.HideBottomNativeAd();
        // The second click on the same close view, after the bottom ad was hidden, must not bring
        // it back: the hand-off happens on the first close only.
        close.performClick();
        idle();
        assertNull(shownAd(BOTTOM));
    }

    @Test
    public void bottomAdShowsAndClosingItBringsTheBannerBack() {
        AppActivity.showBottomNativeAd("");
        idle();
        View bottom = shownAd(BOTTOM);
        assertEquals("Ad " + Constants.NATIVE_ADVANCE_1280X720_TEXT_IMG_POS_ID, text(bottom, R.id.title_tv));

        AppActivity.hideNativeAd("");
        // The bottom overlay goes at once; the banner returns only after idling.
        assertEquals(0, overlays(BOTTOM).size());
        idle();
        assertNotNull(shownAd(BANNER));
    }

    @Test
    public void hideNativeAdHidesTheCentreAdToo() {
        AppActivity.showNativeAd("");
        idle();
        AppActivity.hideNativeAd("");
        idle();
        assertEquals(0, overlays(CENTRE).size());
        assertNull(shownAd(BOTTOM));
        assertNotNull(shownAd(BANNER));
    }

    @Test
    public void failedCentreAdLeavesTheBanner() {
        String slot = Constants.NATIVE_ADVANCE_640X320_TEXT_IMG_POS_ID;
        // Constants is static, so the slot is put back in finally for later tests.
        Constants.NATIVE_ADVANCE_640X320_TEXT_IMG_POS_ID = "";
        try {
            AppActivity.BannerShow();
            AppActivity.showNativeAd("");
            idle();
            assertNull(shownAd(CENTRE));
            assertNotNull(shownAd(BANNER));
        } finally {
            Constants.NATIVE_ADVANCE_640X320_TEXT_IMG_POS_ID = slot;
        }
    }
}
