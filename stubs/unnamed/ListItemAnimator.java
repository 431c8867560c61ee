// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for RecyclerView DefaultItemAnimator as R8 renamed it (ViewAnimatorListener).
package unnamed;

import java.util.ArrayList;

public class ListItemAnimator {
    public final ArrayList<ItemViewHolder> addAnimations = new ArrayList<>();
    public final ArrayList<ItemViewHolder> removeAnimations = new ArrayList<>();

    public void dispatchFinished(ItemViewHolder holder) { throw new UnsupportedOperationException(); }

    public void dispatchFinishedWhenDone() { throw new UnsupportedOperationException(); }
}
