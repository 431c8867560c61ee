package unnamed;

/**
 * Row of the category list: id ("" for all), name and item count.
 */
public final class CategoryItem {
    public final String id;
    public final String name;
    public final int count;

    public CategoryItem(String id, String name, int count) {
        this.id = id;
        this.name = name;
        this.count = count;
    }
}
