package unnamed;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

/**
 * No-argument form: an empty SurfaceHolder.Callback left on a detached surface. Five-argument
 * form: a main-thread task that puts the player's SurfaceView into its frame, once per gate.
 */
public final class SurfaceCallback implements SurfaceHolder.Callback, uu0 {
    public final VlcVideoPlayer player;
    public final boolean scaled;
    public final FrameLayout frame;
    public final SurfaceGate gate;
    public final Activity activity;

    public SurfaceCallback() {
        this(null, false, null, null, null);
    }

    public SurfaceCallback(VlcVideoPlayer player, boolean scaled, FrameLayout frame, SurfaceGate gate, Activity activity) {
        this.player = player;
        this.scaled = scaled;
        this.frame = frame;
        this.gate = gate;
        this.activity = activity;
    }

    @Override
    public Object a() {
        if (gate.open()) {
            player.scaled = scaled;
            frame.removeAllViews();
            frame.addView(player.createSurfaceView(activity));
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
