/*
 * Feeds poster tiles from a list of SelectionEvent items into a RecyclerView, in a wide or a
 * regular form fixed at construction. createHolder sizes each tile in density-scaled pixels and
 * rounds its image. bindHolder cleans the title, loads the image, asks the host for more data near
 * the list end and sets upward focus. setItems swaps the list and picks the narrowest change
 * notification it can.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalretra.app.data.remote.CatalogImageSize;

import con.hulkplayerpro.app.R;

import java.util.List;
import java.util.regex.Pattern;

public final class PosterAdapter extends RecyclerAdapter
{

  public List items;
  /**
   * Selects the layout, tile size and image size, and turns off the upward focus limit.
   */
  public final boolean wide;
  public final kotlin.jvm.functions.Function1 clickHandler;
  public final int focusUpId;
  /** Set again by a Home row once a row is added below it. */
  public int focusDownId;
  public final int focusUpLimit;
  public final TvShellController host;

  @Override
  public ItemHolder createHolder(final ViewGroup parent) {
    final TvShellController host = this.host;
    final boolean wide = this.wide;
    final View itemView = host.inflater.inflate(wide ? R.layout.item_tv_poster_wide : R.layout.item_tv_poster, parent, false);
    itemView.setId(View.generateViewId());
    final float density = host.context.getResources().getDisplayMetrics().density;
    // A margin of 4 dp on every side; at density 2.0 that is 8 px.
    final int dp = (int)(4.0f * density);
    View viewById = null;
    final ViewGroup.MarginLayoutParams layoutParams;
    // Wide tiles are 148 by 90 dp, for example 296 by 180 px at density 2.0; regular tiles fill
    // the parent width (-1) and are 168 dp high.
    if (wide)
    {
      layoutParams = new RecyclerView.LayoutParams((int)(density * 148.0f), (int)(density * 90.0f));
    }
    else
    {
      layoutParams = new RecyclerView.LayoutParams(-1, (int)(density * 168.0f));
    }
    layoutParams.setMargins(dp, dp, dp, dp);
    itemView.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
    // Clipping is turned off on the tile and its children so their drawing can extend past the
    // tile bounds.
    itemView.setClipToOutline(false);

    final ViewGroup viewGroup = (ViewGroup) itemView;
    viewGroup.setClipChildren(false);

    viewById = viewGroup.findViewById(R.id.tv_poster_clip);
    final float f = 8.0f;
    host.roundCorners(viewById, f);
    viewById = viewGroup.findViewById(R.id.tv_poster_image);
    host.roundCorners(viewById, f);
    return new PosterViewHolder(this, itemView);
  }

  @Override
  public int itemCount() {
    return items.size();
  }

  @Override
  public void bindHolder(final ItemHolder itemHolder, final int position) {
    final PosterViewHolder holder = (PosterViewHolder) itemHolder;
    final View itemView = holder.itemView;
    final SelectionEvent item = (SelectionEvent) items.get(position);
    final TextView tvTitle = holder.title;
    final String title = item.title;

    // Strip a leading quality tag (e.g. "HD - ", "4K - ") and a trailing year
    final Pattern qualityPattern = Pattern.compile("^\\s*(4K|UHD|FHD|HD|SD)\\s*[-\u2013|: ]+\\s*", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    // For example, "HD - Movie (2019)" loses "HD - " here and " (2019)" below, leaving "Movie"; if
    // cleaning leaves nothing, as with "HD - ", the raw title is shown.
    final String withoutQuality = qualityPattern.matcher(title).replaceAll("");
    final Pattern yearPattern = Pattern.compile("[\\s\\-\u2013|(]+((19|20)\\d{2})[\\s)\\]]*$");
    final String withoutYear = yearPattern.matcher(withoutQuality).replaceAll("");
    final String cleanedTitle = TextHelpers.trimWhitespace(withoutYear).toString();
    tvTitle.setText(cleanedTitle.length() != 0 ? cleanedTitle : title);
    TvShellController.setTextFont(host, tvTitle, false, 3);
    TvShellController.enableMarquee(tvTitle);
    TvShellController.loadPosterSized(holder.poster, item.imageUrl, this.wide ? CatalogImageSize.Wide : CatalogImageSize.Thumb);
    int visibility;
    if (item.badgeVisible) {
      // 0 is View.VISIBLE and 8 is View.GONE.
      visibility = 0;
    } else {
      visibility = 8;
    }
    holder.badge.setVisibility(visibility);
    // Every bind within the last ten positions calls maybeLoadMore again; with 50 items, positions
    // 40 to 49 each trigger it.
    if ((position) >= items.size() - 10) {
      host.maybeLoadMore();
    }

    // Only the first five regular tiles get the explicit up target. For example, position 3 uses
    // focusUpId, while position 5 or any wide tile gets -1, View.NO_ID, which clears it.
    final boolean withinUpLimit = !wide && focusUpLimit > 0 && position < focusUpLimit;
    if (focusUpId != 0 && withinUpLimit) {
      itemView.setNextFocusUpId(focusUpId);
    } else {
      itemView.setNextFocusUpId(-1);
    }
  }

  public final void scrollToPosition(final ItemHolder holder, final int position) {
    if (position < 0 || position >= this.items.size()) {
      return;
    }
    final ViewParent parent = holder.itemView.getParent();
    RecyclerView recyclerView;

    if (parent instanceof RecyclerView)
    {
      recyclerView = (RecyclerView) parent;
    }
    else
    {
      recyclerView = null;
    }

    if (recyclerView != null)
    {
      recyclerView.scrollToPosition(position);
      // Scrolls now, then posts a second scroll task to run later from the view's message queue.
      recyclerView.post(new ScrollToPositionTask(recyclerView, position, 6));
    }
  }

  public final void setItems(final List list) {
    final List copy = items;
    // A list that only appends to the current one is announced as an inserted range
    if (copy.isEmpty() || list.size() <= copy.size() || !ListUtils.takeFirst(list, copy.size()).equals(copy)) {
      // Replacing an empty list with an empty one, or any list with an equal one, changes nothing;
      // every other case rebinds all items.
      if (copy.equals(list)) {
        return;
      }
      items = list;
      this.notifyDataSetChanged();
    }
    else {
      items = list;
      final int size = copy.size();
      // For example, 20 current items replaced by 30 whose first 20 equal them give an insertion
      // at index 20 of 10 items.
      notifyItemRangeInserted(size, list.size() - copy.size());
    }
  }

  public PosterAdapter(TvShellController tvShellController, final boolean wide, final int focusUpId, final int focusDownId, final kotlin.jvm.functions.Function1 callback, final int mask) {
    super();
    this.host = tvShellController;
    this.wide = wide;
    this.focusUpId = focusUpId;
    this.focusUpLimit = wide ? 0 : 5;
    // Bit 0x8 of mask forces focusDownId to 0, whatever value was passed.
    this.focusDownId = (mask & 0x8) != 0 ? 0 : focusDownId;
    this.clickHandler = callback;
    this.items = kotlin.collections.CollectionsKt.emptyList();
  }
}
