// Stand-in for LibVLC's native player (a device), not the real library: the media interface.
package org.videolan.libvlc.interfaces;

import android.net.Uri;

/** What the player needs of a media item: its URL. Also holds the video track description. */
public interface IMedia {
    Uri getUri();

    /** A video track's size and sample aspect ratio. */
    final class VideoTrack {
        public final int width;
        public final int height;
        public final int sarNum;
        public final int sarDen;

        public VideoTrack(int width, int height, int sarNum, int sarDen) {
            this.width = width;
            this.height = height;
            this.sarNum = sarNum;
            this.sarDen = sarDen;
        }
    }
}
