package androidx.core.app;

import android.app.Activity;
import android.content.Context;

/**
 * Replacement for androidx.core's ActivityCompat (androidx.core is an AAR that no reachable
 * registry serves): the platform's own permission check and request.
 */
public class ActivityCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
