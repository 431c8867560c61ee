// Stand-in for media3's Player.isCommandAvailable as seen by TvListAdapter type 0; compile-only.
package unnamed;

public interface PlayerBase extends PlaybackPlayer {
    boolean isCommandAvailable(int command);
}
