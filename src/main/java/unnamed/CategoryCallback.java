package unnamed;

/**
 * Called with the category chosen in the category list.
 */
public abstract class CategoryCallback {
    public abstract void invoke(CategoryItem category);
}
