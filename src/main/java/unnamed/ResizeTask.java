package unnamed;

import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * Main: sizes the SurfaceView within width x height: the whole box, or the video's aspect ratio
 * centred in it when scaled.
 */
public final class ResizeTask implements uu0 {
    public final VlcVideoPlayer player;
    public final int width;
    public final int height;

    public ResizeTask(VlcVideoPlayer player, int width, int height) {
        this.player = player;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object a() {
        SurfaceView sv = player.surfaceView;
        if (sv == null) return kotlin.Unit.INSTANCE;
        int w = width;
        int h = height;
        if (player.scaled) {
            float ratio = player.aspectRatio;
            if (w / (float) h > ratio) {
                w = Math.round(h * ratio);
            } else {
                h = Math.round(w / ratio);
            }
        }
        sv.setLayoutParams(new FrameLayout.LayoutParams(w, h, Gravity.CENTER));
        return kotlin.Unit.INSTANCE;
    }
}
