// Compile-only stand-in for an R8-renamed library internal (a media3 timed cue); nothing the app runs reaches it.
package unnamed;

public class TimedCue {
    public long time;
}
