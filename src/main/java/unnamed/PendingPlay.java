/*
 * Value object for a playback request made of a url, a live flag and a generation number. Equality,
 * hashing and the text form all use these three fields.
 */
package unnamed;

public final class PendingPlay {
    public PendingPlay(long generation, String url, boolean isLive) {
        this.url = url;
        this.isLive = isLive;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingPlay)) {
            return false;
        }
        PendingPlay pendingPlay = (PendingPlay) other;
        // Two requests with the same url and flag still differ when their generations differ.
        return o91.p(this.url, pendingPlay.url) && this.isLive == pendingPlay.isLive && this.generation == pendingPlay.generation;
    }

    @Override
    public final int hashCode() {
        // Multiplies the url hash by 31 and folds in the flag through wn0.d, then adds the
        // generation's hash. Equal objects therefore hash equally.
        return Long.hashCode(this.generation) + wn0.d(this.url.hashCode() * 31, 31, this.isLive);
    }

    @Override
    public final String toString() {
        return "PendingPlay(url=" + this.url + ", isLive=" + this.isLive + ", generation=" + this.generation + ")";
    }

    public final String url;
    public final boolean isLive;
    public final long generation;
}
