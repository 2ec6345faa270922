/*
 * Before each test it swaps AppActivity's static ad helpers for fresh ones by reflection, and only
 * then builds and resumes the activity; after each test it cancels the activity's timer. The read
 * helpers rely on two conventions: scripts sent to the engine appear in the log under the bridge's
 * TAG, and ad overlays are NativeAdvanceContainer children of the content view, told apart by
 * their gravity.
 */
package main.org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ajian.lian.nearme.gamecenter.R;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Starts the game as the launch does, and gives the tests what they read of it: the scripts that
 * reach the engine, and the ad overlays laid over the game view.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected ActivityController<AppActivity> controller;
    protected AppActivity game;

    @Before
    public void startGame() throws Exception {
        // AppActivity's ad helpers are static and outlive a test: each test starts with new ones.
        for (Field field : AppActivity.class.getDeclaredFields()) {
            // Only static fields whose type is in the ad package are replaced, each through its
            // no-argument constructor; a helper type without one makes the reflection fail the
            // test before it starts.
            if (Modifier.isStatic(field.getModifiers())
                    && field.getType().getName().startsWith("main.org.cocos2dx.javascript.ad.")) {
                field.setAccessible(true);
                field.set(null, field.getType().getDeclaredConstructor().newInstance());
            }
        }
        // The swap comes first so that any helper the activity uses while starting is already the
        // fresh one.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        game = controller.get();
    }

    @After
    public void stopBannerRefresh() {
        game.timer.cancel();
    }

    protected static void idle() {
        // Runs the tasks queued on the main looper that are due now; delayed ones wait for
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scripts that the game asked the engine to run, in order. */
    protected static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    protected static int runs(String script) {
        return Collections.frequency(scripts(), script);
    }

    /** The ad overlay laid over the game with this gravity whose ad shows, or null. */
    protected View shownAd(int gravity) {
        for (View overlay : overlays(gravity)) {
            // Every overlay must contain native_ad_container or this throws; the first visible one
            // in child order is returned.
            if (overlay.findViewById(R.id.native_ad_container).getVisibility() == View.VISIBLE) {
                return overlay;
            }
        }
        return null;
    }

    /** The ad overlays with this gravity that are laid over the game, shown or not. */
    protected List<View> overlays(int gravity) {
        ViewGroup content = game.findViewById(android.R.id.content);
        List<View> overlays = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // Gravity is compared exactly, so BOTTOM | CENTER_HORIZONTAL and BOTTOM count as
            // different overlays.
            if (child instanceof NativeAdvanceContainer
                    && ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity == gravity) {
                overlays.add(child);
            }
        }
        return overlays;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
