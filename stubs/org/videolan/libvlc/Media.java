// Stand-in for LibVLC's native player (a device), not the real library: a media item (a URL).
package org.videolan.libvlc;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;
import org.videolan.libvlc.interfaces.IMedia;

/**
 * A media item to hand to {@link MediaPlayer#setMedia}. Options and decoder flags are kept but
 * do not change what the stand-in player does.
 */
public final class Media implements IMedia {
    public final LibVLC libVlc;
    public final Uri uri;
    public final List<String> options = new ArrayList<>();
    public boolean hwDecoderEnabled = true;
    public boolean hwDecoderForced;
    public volatile boolean released;

    public Media(LibVLC libVlc, Uri uri) {
        this.libVlc = libVlc;
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        hwDecoderEnabled = enabled;
        hwDecoderForced = force;
    }

    /** Adds an input option such as ":network-caching=1200". */
    public void addOption(String option) {
        options.add(option);
    }

    /** Drops the caller's reference; a player that was given this media keeps its URL. */
    public void release() {
        released = true;
    }
}
