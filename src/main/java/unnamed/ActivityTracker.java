package unnamed;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Process-wide phone state: whether the activity is in picture-in-picture, the app context, the
 * number of active players (they allow picture-in-picture on leave), and ending the app.
 */
public final class ActivityTracker {
    public static final MutableStateFlow<Boolean> stateFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static Context appContext;
    public static final AtomicInteger activeCount = new AtomicInteger(0);

    public static void finishApp(Activity activity) {
        activity.finishAndRemoveTask();
    }

    /** Before Android 12 the activity enters picture-in-picture itself when the user leaves. */
    public static void markLeaving(Activity activity) {
        if (Build.VERSION.SDK_INT >= 26 && isMultiWindowAllowed()) {
            try {
                activity.enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
            } catch (IllegalStateException ignored) {
            }
        }
    }

    public static boolean isMultiWindowAllowed() {
        Context context = appContext;
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }
}
