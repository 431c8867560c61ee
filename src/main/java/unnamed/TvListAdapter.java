/*
 * RecyclerView adapter with four modes, fixed by the constructor used: a player options list (type
 * 0) and the TV shell's category, channel and season lists (types 1 to 3). The shared fields mean
 * different things in each mode, so the methods switch on type and cast. Each list mode keeps a
 * selected id. setSelectedId moves it and sends a "sel" payload to the old and new rows, and
 * onBindWithPayloads answers payloads with a light rebind. A full bind sets up text, fonts, focus
 * navigation and listeners. submitList replaces the category list and sends per-row "count"
 * payloads when the ids are unchanged.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.dalretra.app.data.model.Channel;

import con.hulkplayerpro.app.R;

import java.io.Serializable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgressionIterator;

public final class TvListAdapter extends BaseListAdapter {
    /**
     * Set once by the constructor: 0 options, 1 categories, 2 channels, 3 seasons.
     */
    public final int type;

    public final Object owner;
    /**
     * Option titles (String[]) in type 0; the mode's callback in the other modes.
     */
    public Object data;
    /**
     * Option icons (Drawable[]) in type 0; otherwise the selected item id (String), which starts
     * empty for categories and null for channels and seasons.
     */
    public Serializable selection;
    /**
     * Option values (String[]) in type 0; otherwise the current item list, which starts empty.
     */
    public Object items;

    public TvListAdapter(OptionsController controller, String[] data, Drawable[] selection) {
        this.type = 0;
        this.owner = controller;
        this.data = data;
        // The values array matches the titles in length and starts all null, so a row hides its
        // value view until a value is stored at its index.
        this.items = new String[data.length];
        this.selection = selection;
    }

    public TvListAdapter(TvShellController tv, SeasonSelectionCallback selection) {
        this.type = 3;
        this.owner = tv;
        this.data = selection;
        this.items = java.util.Collections.EMPTY_LIST;
    }

    public TvListAdapter(TvShellController tv, ActionHandler selection) {
        this.type = 2;
        this.owner = tv;
        this.data = selection;
        this.items = java.util.Collections.EMPTY_LIST;
    }

    public TvListAdapter(TvShellController tv, CategoryCallback selection) {
        this.type = 1;
        this.owner = tv;
        this.data = selection;
        this.items = java.util.Collections.EMPTY_LIST;
        this.selection = "";
    }

    @Override
    public final int getItemCount() {
        // Type 0 counts titles, since its values array has the same length; the list modes count
        // items.
        switch (this.type) {
            case 0:
                return ((String[]) this.data).length;
            case 1:
                return ((java.util.List) this.items).size();
            case 2:
                return ((java.util.List) this.items).size();
            default:
                return ((java.util.List) this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(ListViewHolder holder, int position) {
        switch (this.type) {
            case 0:
                ItemOptionsState state = (ItemOptionsState) holder;
                // Options the player cannot serve keep their position but get 0 by 0 layout
                // params, so they take no space; the other rows match the parent's width and wrap
                // their height.
                boolean canShow = canShowItem(position);
                android.view.View v = state.itemView;
                if (canShow) {
                    v.setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(-1, -2));
                } else {
                    v.setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(0, 0));
                }
                android.widget.TextView titleView = state.titleView;
                titleView.setText(((String[]) this.data)[position]);
                String s = ((String[]) this.items)[position];
                android.widget.TextView valueView = state.valueView;
                // A null value or icon hides its view instead of showing empty content.
                if (s == null) {
                    valueView.setVisibility(android.view.View.GONE);
                } else {
                    valueView.setText(s);
                }
                Drawable icon = ((Drawable[]) this.selection)[position];
                android.widget.ImageView iconView = state.iconView;
                if (icon == null) {
                    iconView.setVisibility(android.view.View.GONE);
                } else {
                    iconView.setImageDrawable(icon);
                }
                break;
            case 1:
                bindCategory((CategoryHolder) holder, position);
                break;
            case 2:
                bindChannel((ChannelHolder) holder, position);
                break;
            default:
                bindSeason((SeasonHolder) holder, position);
                break;
        }
    }

    @Override
    public void onBindWithPayloads(ListViewHolder vh, int position, java.util.List payloads) {
        switch (this.type) {
            case 1: {
                CategoryHolder holder = (CategoryHolder) vh;
                android.widget.TextView count = holder.countView;
                // getClass() on a null payload list throws before the list is used.
                payloads.getClass();
                // An empty payload list means a full rebind; otherwise only the parts named by the
                // payloads change.
                if (payloads.isEmpty()) {
                    bindCategory(holder, position);
                } else {
                    // A position for which getOrNull returns no category skips the update.
                    CategoryItem category = (CategoryItem) ListUtils.getOrNull(position, (java.util.List) this.items);
                    if (category != null) {
                        if (payloads.contains("count")) {
                            count.setTextLocale(java.util.Locale.US);
                            int itemCount = category.count;
                            count.setText(itemCount > 0 ? TextNormalizer.format("%d", Integer.valueOf(itemCount)) : "");
                        }
                        // A count change also refreshes the colors, because updateFocusColors sets
                        // the selected state and both text colors together.
                        if (payloads.contains("sel") || payloads.contains("count")) {
                            updateFocusColors(holder, category, holder.itemView.hasFocus());
                        }
                    }
                }
                break;
            }
            case 2: {
                ChannelHolder holder = (ChannelHolder) vh;
                payloads.getClass();
                if (payloads.isEmpty()) {
                    bindChannel(holder, position);
                } else if (payloads.contains("sel")) {
                    android.view.View v = holder.itemView;
                    Channel channel = (Channel) ListUtils.getOrNull(position, (java.util.List) this.items);
                    v.setSelected(Intrinsics.areEqual(channel != null ? channel.getId() : null, (String) this.selection));
                }
                break;
            }
            case 3: {
                SeasonHolder holder = (SeasonHolder) vh;
                payloads.getClass();
                if (payloads.isEmpty()) {
                    bindSeason(holder, position);
                } else {
                    // Any non-empty payload list updates only the selected state of the season
                    // row.
                    holder.itemView.setSelected(Intrinsics.areEqual(((SeasonItem) ((java.util.List) this.items).get(position)).id, (String) this.selection));
                }
                break;
            }
            default:
                super.onBindWithPayloads(vh, position, payloads);
                break;
        }
    }

    @Override
    public final ListViewHolder onCreateViewHolder(android.view.ViewGroup parent) {
        // Each mode inflates its own row layout. Category rows turn off the system focus highlight
        // and get their focus look from updateFocusColors.
        int type = this.type;
        Object capturedOwner = this.owner;
        switch (type) {
            case 0:
            {
                OptionsController oc = (OptionsController) capturedOwner;
                android.view.View v = android.view.LayoutInflater.from(oc.getContext()).inflate(R.layout.exo_styled_settings_list_item, parent, false);
                return new ItemOptionsState(oc, v);
            }
            case 1:
            {
                TvShellController oc = (TvShellController) capturedOwner;
                android.view.View v = oc.inflater.inflate(R.layout.item_tv_category, parent, false);
                v.setDefaultFocusHighlightEnabled(false);
                return new CategoryHolder(v);
            }
            case 2:
            {
                TvShellController oc = (TvShellController) capturedOwner;
                android.view.View v = oc.inflater.inflate(R.layout.item_tv_live, parent, false);
                return new ChannelHolder((android.view.View) java.util.Objects.requireNonNull(v));
            }
            default:
            {
                TvShellController oc = (TvShellController) capturedOwner;
                android.view.View v = oc.inflater.inflate(R.layout.item_tv_season, parent, false);
                return new SeasonHolder((android.view.View) java.util.Objects.requireNonNull(v));
            }
        }
    }

    public void updateFocusColors(CategoryHolder holder, CategoryItem category, boolean hasFocus) {
        // A row is selected when its id equals the stored selection. Focused or selected rows get
        // one pair of name and count colors, and all other rows get another pair.
        boolean isSelected = Intrinsics.areEqual(category.id, (String) this.selection);
        android.view.View v = holder.itemView;
        android.widget.TextView count = holder.countView;
        v.setSelected(isSelected);
        android.widget.TextView name = holder.nameView;
        name.setSelected(isSelected);
        if (hasFocus || isSelected) {
            name.setTextColor(-1);
            count.setTextColor(-2842601);
        } else {
            name.setTextColor(-855638017);
            count.setTextColor(-2138413807);
        }
    }

    public void requestFocusAt(ListViewHolder vh, int position) {
        // Positions out of range are ignored, and so is a holder whose view is not inside a
        // RecyclerView.
        if (position >= 0 && position < ((java.util.List) this.items).size()) {
            android.view.ViewParent p = vh.itemView.getParent();
            androidx.recyclerview.widget.RecyclerView parent = null;
            if (p instanceof androidx.recyclerview.widget.RecyclerView) {
                parent = (androidx.recyclerview.widget.RecyclerView) p;
            }
            if (parent != null) {
                ListViewHolder targetVh = (ListViewHolder) parent.findViewHolderForAdapterPosition(position);
                android.view.View targetView = targetVh != null ? targetVh.itemView : null;
                // If the target row is already laid out, focus moves at once. Otherwise the list
                // scrolls to it and posts a ScrollToPositionTask for that position, which runs
                // later on the UI thread.
                if (targetView != null) {
                    targetView.requestFocus();
                } else {
                    parent.scrollToPosition(position);
                    parent.post(new ScrollToPositionTask(parent, position, 5));
                }
            }
        }
    }

    public void bindCategory(CategoryHolder holder, int position) {
        TvShellController tv = (TvShellController) this.owner;
        android.view.View v = holder.itemView;
        CategoryItem category = (CategoryItem) ((java.util.List) this.items).get(position);
        android.widget.TextView name = holder.nameView;
        name.setText(category.name);
        TvShellController.setTextFont(tv, name, false, 3);
        TvShellController.enableMarquee(name);
        android.widget.TextView count = holder.countView;
        count.setTextLocale(java.util.Locale.US);
        int itemCount = category.count;
        // A count of 0 or less shows an empty string rather than a number.
        count.setText(itemCount > 0 ? TextNormalizer.format("%d", Integer.valueOf(itemCount)) : "");
        TvShellController.setTextFont(tv, count, false, 3);
        updateFocusColors(holder, category, v.hasFocus());
        v.setDefaultFocusHighlightEnabled(false);
        // Right leads to the content pane and up from the first row leads to search. The -1 ids
        // clear any target left on a recycled view, so the other rows use default navigation.
        v.setNextFocusRightId(R.id.tv_content);
        v.setNextFocusUpId(position == 0 ? R.id.tv_browse_search : -1);
        v.setNextFocusDownId(-1);
        v.setClickable(true);
        v.setFocusable(true);
        // New listeners are created on every bind and capture this row's category, so a recycled
        // view acts on its current item.
        v.setOnFocusChangeListener(new CategoryFocusListener(category, this, holder, tv));
        v.setOnClickListener(new ItemClickListener(1, this, category));
        v.setOnKeyListener(new CategoryKeyListener(category, this, holder, tv));
    }

    public void bindChannel(ChannelHolder holder, int position) {
        TvShellController tv = (TvShellController) this.owner;
        android.view.View v = holder.itemView;
        Channel channel = (Channel) ((java.util.List) this.items).get(position);
        android.widget.TextView number = holder.numberView;
        // Rows are numbered from 1 by adapter position, not by any field of the channel.
        number.setText(String.valueOf(position + 1));
        TvShellController.setTextFont(tv, number, true, 2);
        android.widget.TextView name = holder.nameView;
        name.setText(channel.getName());
        TvShellController.setTextFont(tv, name, false, 3);
        TvShellController.enableMarquee(name);
        TvShellController.loadPosterSized(holder.logoView, channel.getIconUrl(), com.dalretra.app.data.remote.CatalogImageSize.Logo);
        // 0 and 8 are View.VISIBLE and View.GONE.
        holder.favoriteView.setVisibility(tv.favoritesStore.isFavorite(channel) ? 0 : 8);
        v.setSelected(Intrinsics.areEqual(channel.getId(), (String) this.selection));
        v.setNextFocusLeftId(R.id.tv_categories);
        v.setNextFocusRightId(R.id.tv_live_preview_box);
        TvShellController.bindFocusable(tv, v, null, new BackClickListener(4, this, holder), 31);
        // Request the next page when the bound row is close to the end of the list
        if (position >= ((java.util.List) this.items).size() - 12) {
            // With 50 channels, binding position 38 or later reaches this call, and each such bind
            // calls it again.
            tv.maybeLoadMore();
        }
    }

    public void bindSeason(SeasonHolder holder, int position) {
        TvShellController tv = (TvShellController) this.owner;
        android.view.View v = holder.itemView;
        SeasonItem season = (SeasonItem) ((java.util.List) this.items).get(position);
        android.widget.TextView number = holder.titleView;
        number.setText(season.title);
        number.setTextLocale(java.util.Locale.US);
        TvShellController.setTextFont(tv, number, true, 2);
        android.widget.TextView count = holder.countView;
        count.setTextLocale(java.util.Locale.US);
        int episodeCount = season.episodeCount;
        // The text is the count, a space and the translated episodes label, passed through
        // TextNormalizer.normalize; a count of 0 gives an empty string.
        count.setText(episodeCount > 0 ? TextNormalizer.normalize(episodeCount + " " + tv.settingsStore.translate(UiText.episodes)) : "");
        TvShellController.setTextFont(tv, count, false, 3);
        v.setSelected(Intrinsics.areEqual(season.id, (String) this.selection));
        v.setNextFocusDownId(R.id.tv_series_episodes);
        TvShellController.bindFocusable(tv, v, null, new BackClickListener(6, this, season), 31);
        v.setOnKeyListener(new DpadKeyListener(tv, this, season));
    }

    public void refreshVisibleCategories() {
        TvShellController tv = (TvShellController) this.owner;
        // Walks only the child views attached to the category list found by its view id, so rows
        // off screen keep their old colors until they are bound again.
        androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) tv.context.findViewById(R.id.tv_categories);
        if (recyclerView != null) {
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                android.view.View child = recyclerView.getChildAt(i);
                if (child != null) {
                    ListViewHolder vh = (ListViewHolder) recyclerView.getChildViewHolder(child);
                    CategoryHolder holder = null;
                    if (vh instanceof CategoryHolder) {
                        holder = (CategoryHolder) vh;
                    }
                    if (holder != null) {
                        int adapterPosition = holder.getAdapterPosition();
                        // -1 is RecyclerView.NO_POSITION, a holder with no adapter position, which
                        // is skipped.
                        if (adapterPosition != -1) {
                            CategoryItem category = (CategoryItem) ListUtils.getOrNull(adapterPosition, (java.util.List) this.items);
                            if (category != null) {
                                updateFocusColors(holder, category, holder.itemView.hasFocus());
                            }
                        }
                    }
                }
            }
        }
    }

    public void setSelectedId(String id) {
        // itemCount ends up as the index of the newly selected row, or stays -1 if no row has that
        // id.
        int itemCount = -1;
        switch (this.type) {
            case 1:
                // Both indexes are found by id: the first pass finds the old selection's row
                // before the field changes, and the second finds the new one. For example, with
                // ids [a, b, c] and b selected, setSelectedId(c) notifies rows 1 and 2 with "sel".
                // An id with no row is skipped, and an unchanged id sends nothing.
                if (!Intrinsics.areEqual((String) this.selection, id)) {
                    java.util.Iterator it = ((java.util.List) this.items).iterator();
                    int prevIndex = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            prevIndex = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(((CategoryItem) it.next()).id, (String) this.selection)) {
                            break;
                        }
                        prevIndex++;
                    }
                    this.selection = id;
                    java.util.Iterator it3 = ((java.util.List) this.items).iterator();
                    int i = 0;
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        if (Intrinsics.areEqual(((CategoryItem) it3.next()).id, (String) this.selection)) {
                            itemCount = i;
                            break;
                        }
                        i++;
                    }
                    if (prevIndex >= 0) {
                        notifyItemChanged(prevIndex, "sel");
                    }
                    if (itemCount >= 0) {
                        notifyItemChanged(itemCount, "sel");
                    }
                    // Categories also repaint their attached rows directly, and they do so even
                    // when the id is unchanged.
                    refreshVisibleCategories();
                    return;
                }
                refreshVisibleCategories();
                return;
            case 2:
                // The same two-pass lookup over channel ids, without the direct repaint.
                if (!Intrinsics.areEqual((String) this.selection, id)) {
                    java.util.Iterator it = ((java.util.List) this.items).iterator();
                    int prevIndex = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            prevIndex = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(((Channel) it.next()).getId(), (String) this.selection)) {
                            break;
                        }
                        prevIndex++;
                    }
                    this.selection = id;
                    java.util.Iterator it2 = ((java.util.List) this.items).iterator();
                    int i = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        if (Intrinsics.areEqual(((Channel) it2.next()).getId(), (String) this.selection)) {
                            itemCount = i;
                            break;
                        }
                        i++;
                    }
                    if (prevIndex >= 0) {
                        notifyItemChanged(prevIndex, "sel");
                    }
                    if (itemCount >= 0) {
                        notifyItemChanged(itemCount, "sel");
                    }
                    return;
                }
                return;
            default:
                // Seasons use the same two passes over season ids.
                if (!Intrinsics.areEqual((String) this.selection, id)) {
                    java.util.Iterator it = ((java.util.List) this.items).iterator();
                    int prevIndex = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            prevIndex = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(((SeasonItem) it.next()).id, (String) this.selection)) {
                            break;
                        }
                        prevIndex++;
                    }
                    this.selection = id;
                    java.util.Iterator it2 = ((java.util.List) this.items).iterator();
                    int i = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        if (Intrinsics.areEqual(((SeasonItem) it2.next()).id, (String) this.selection)) {
                            itemCount = i;
                            break;
                        }
                        i++;
                    }
                    if (prevIndex >= 0) {
                        notifyItemChanged(prevIndex, "sel");
                    }
                    if (itemCount >= 0) {
                        notifyItemChanged(itemCount, "sel");
                    }
                    return;
                }
                return;
        }
    }

    public boolean canShowItem(int position) {
        OptionsController oc = (OptionsController) this.owner;
        // With no player, every option row is hidden. Row 0 needs command 13, row 1 needs both 30
        // and 29, and any later row is shown whenever a player is present.
        PlaybackPlayer canStartPlayback = oc.player;
        if (canStartPlayback != null) {
            if (position == 0) {
                return ((PlayerBase) canStartPlayback).isCommandAvailable(13);
            }
            if (position != 1 || (((PlayerBase) canStartPlayback).isCommandAvailable(30) && ((PlayerBase) oc.player).isCommandAvailable(29))) {
                return true;
            }
        }
        return false;
    }

    public void submitList(java.util.List items) {
        boolean sameFirstId;
        Object obj = this.items;
        int objSize = ((java.util.List) obj).size();
        // The new list must be an ArrayList of CategoryItem, or the casts fail, so this method
        // serves category mode.
        java.util.ArrayList arrayList = (java.util.ArrayList) items;
        // sameFirstId is true only when both lists have the same size and every position holds the
        // same id; two empty lists count as matching.
        if (objSize == arrayList.size()) {
            Iterable indices = CollectionsKt.getIndices((java.util.List) obj);
            boolean allMatch = true;
            if (!(indices instanceof java.util.Collection) || !((java.util.Collection) indices).isEmpty()) {
                java.util.Iterator it = indices.iterator();
                while (true) {
                    IntProgressionIterator iterator = (IntProgressionIterator) it;
                    if (!iterator.hasNext()) {
                        break;
                    }
                    int i = iterator.nextInt();
                    if (!Intrinsics.areEqual(((CategoryItem) ((java.util.List) this.items).get(i)).id, ((CategoryItem) arrayList.get(i)).id)) {
                        allMatch = false;
                        break;
                    }
                }
            }
            sameFirstId = allMatch;
        } else {
            sameFirstId = false;
        }

        // The list is replaced before any notification, so rebinds read the new counts.
        this.items = items;
        if (sameFirstId) {
            // Same categories in the same order: only the counts need refreshing
            java.util.Iterator it2 = CollectionsKt.getIndices(items).iterator();
            while (true) {
                IntProgressionIterator iterator = (IntProgressionIterator) it2;
                if (!iterator.hasNext()) {
                    return;
                }
                // For example, old [a, b] and new [a, b] with new counts send "count" to rows 0
                // and 1.
                notifyItemChanged(iterator.nextInt(), "count");
            }
        }
        // Any change of order, length or id rebinds every row; new [b, a] lands here.
        notifyDataSetChanged();
    }
}
