/*
 * One test follows the launch from the launcher intent to the game and its splash image, moving
 * the main looper clock by hand at each wait. The two print methods only write each screen's view
 * tree to standard output for reading; they check nothing.
 */
package main.org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * The start. Robolectric stands for Android: it creates App from the manifest, and this does the
 * rest of the host's part, as a device and its user would. It resolves the launcher intent,
 * grants what the splash screen asks for, lets the splash ad run its course, starts the intent
 * that the splash screen sends, and prints each activity reached with the views in its content.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsTheSplashAdThenTheGameUnderItsSplashImage() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof App);
        // The splash class is loaded from the name in the launcher intent, so the test follows
        // whatever activity the manifest makes the launcher.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(splash);

        // The splash must have asked for permissions while being set up; if it did not, request is
        // null and the next line throws.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(application).grantPermissions(request.requestedPermissions);
        // A new int array holds zeros, and PERMISSION_GRANTED is 0, so every permission is
        // reported granted, matching the grant above.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());

        AppActivity game = Robolectric.buildActivity(AppActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        print(game);
        ViewGroup content = game.findViewById(android.R.id.content);
        // The game view must be the first child and the splash image the second, laid over it.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        View splashImage = content.getChildAt(1);
        assertTrue(splashImage instanceof ImageView);
        assertEquals(View.VISIBLE, splashImage.getVisibility());

        // The splash image must hide exactly 2500 ms after hideSplash: still visible at 2499 ms,
        // gone after one more millisecond.
        AppActivity.hideSplash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2499));
        assertEquals(View.VISIBLE, splashImage.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.GONE, splashImage.getVisibility());
        // Without the GameTest base, the timer is cancelled here by hand.
        game.timer.cancel();
    }

    private static void print(Activity activity) {
        System.out.println(activity.getClass().getSimpleName());
        print(activity.findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Only views with an id get a name; getResourceEntryName would throw for NO_ID.
        if (view.getId() != View.NO_ID) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // Reads the view's own flag, so a view hidden only through a parent still prints as shown.
        if (view.getVisibility() != View.VISIBLE) {
            line.append(" (not shown)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            // Depth first in child order, each level indented two spaces more than its parent.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
