// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for RecyclerView.ViewHolder as R8 renamed it (ViewAnimatorListener).
package unnamed;

public class ItemViewHolder {
}
