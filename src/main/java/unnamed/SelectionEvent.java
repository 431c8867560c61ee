package unnamed;

/**
 * Cell of a poster grid or row: the id of the movie, series or progress entry, its title, image
 * and favourite badge.
 */
public final class SelectionEvent {
    public final String id;
    public final String title;
    public final String imageUrl;
    public final boolean badgeVisible;

    public SelectionEvent(String id, String title, String imageUrl, boolean badgeVisible) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.badgeVisible = badgeVisible;
    }
}
