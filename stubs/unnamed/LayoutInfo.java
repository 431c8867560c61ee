// Compile-only stand-in for an R8-renamed library internal (a lazy list's layout information); nothing the app runs reaches it.
package unnamed;

public interface LayoutInfo {
    int getItemCount();
    int getLastVisibleItemIndex();
    boolean hasVisibleItems();
    int getSpanCount();
    int getStartOffset();
}
