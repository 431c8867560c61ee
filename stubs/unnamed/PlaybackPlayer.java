// Stand-in for media3's Player as seen by TvListAdapter type 0; compile-only.
package unnamed;

public interface PlaybackPlayer {
}
