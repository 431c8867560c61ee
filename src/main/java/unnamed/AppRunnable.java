package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;

/**
 * Runnable started by DalreTraApp on television devices (selector 12): builds a LibVLC
 * instance once on the "vlc-preload" thread so its libraries are loaded before the player needs
 * them, then frees it. A failure only means the player loads them later.
 */
public final class AppRunnable implements Runnable {

    public final Context context;
    public final int kind;

    public AppRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            new LibVLC(context, new ArrayList<String>()).release();
        } catch (Throwable ignored) {
            // Preloading is best effort.
        }
    }
}
