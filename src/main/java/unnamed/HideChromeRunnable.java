package unnamed;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

/**
 * Posted on the phone after picture-in-picture ends (kind 1) or after the activity stops in
 * multi-window (kind 2): if the activity is still in the background and not in
 * picture-in-picture, the app ends.
 */
public final class HideChromeRunnable implements Runnable {
    public final ComponentActivity activity;
    public final int kind;

    public HideChromeRunnable(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) && !activity.isInPictureInPictureMode()) {
            ActivityTracker.finishApp(activity);
        }
    }
}
