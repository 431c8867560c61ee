// Stand-in for LibVLC's native player (a device), not the real library: the LibVLC instance.
package org.videolan.libvlc;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * The LibVLC instance. The real one loads the native libraries; this one only keeps its
 * context and options, which the stand-in player does not need.
 */
public final class LibVLC {
    public final Context appContext;
    public final List<String> options;
    public volatile boolean released;

    public LibVLC(Context context, List<String> options) {
        this.appContext = context != null ? context.getApplicationContext() : null;
        this.options = options != null ? new ArrayList<>(options) : new ArrayList<String>();
    }

    /** Frees the instance; players made from it keep working until they are released. */
    public void release() {
        released = true;
    }
}
