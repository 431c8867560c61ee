/*
 * Supporting types for the TV shell's views: page and load-state enums, small state holders, and
 * callback classes that forward into TvShellController. Search is wired as a chain.
 * SearchItemFactory owns the result list, and SearchResultsAdapter registers itself and that list
 * on the shell when it is created. SearchTextWatcher stores each typed query on the shell and asks
 * it to refresh the search. A focused result row calls back into the factory with the row's
 * current adapter position, which opens a series or movie page or plays a live channel.
 * EpisodeListAdapter draws episode titles with a progress bar and hands clicks to the given
 * callback unless showEmpty is set.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.model.MediaKind
import com.dalretra.app.data.model.XtreamSeries
import com.dalretra.app.data.remote.CatalogImageSize
import con.hulkplayerpro.app.R

/** Pages of the TV shell. */
enum class ScreenState { Home, Live, Movies, Series, Settings, Account }

/** Page shown over the current one (search, detail pages). */
enum class SubPage { None, Search, Details }

/** Load state of a boot card. */
enum class LoadState { Pending, Loading, Done, Failed }

/** A boot card: its icon, title and state views. */
class BootSetting(@JvmField val view: View, @JvmField val stateView: TextView)

/** Splash animation state that the bootstrap waits for. */
class BootProgress {
    /**
     * Public and mutable, so callers can set it true; finish() is the only method here that
     * changes it, and it always sets it to false.
     */
    @JvmField var isAnimating = false
    fun finish() {
        isAnimating = false
    }
}

/** Resolves the stream URL of a channel for the player. */
class StreamSource {
    /**
     * Null until setUrlProvider is called; until then urlFor returns null for every channel.
     */
    private var urlProvider: ((Channel) -> String?)? = null
    fun setUrlProvider(provider: (Channel) -> String?) {
        urlProvider = provider
    }

    /**
     * Returns whatever the provider returns, including null when the provider has no URL for the
     * channel.
     */
    fun urlFor(channel: Channel): String? = urlProvider?.invoke(channel)
}

/** Runs after the parental PIN: kind 0 toggles the channel lock and redraws the preview. */
class ChannelAction(
    private val shell: TvShellController,
    private val channel: Channel,
    private val kind: Int,
) : () -> Unit {
    /**
     * The preview is redrawn after the toggle so that it reflects the new lock state.
     */
    override fun invoke() {
        shell.parentalStore.toggle(channel)
        shell.updateLivePreview()
    }
}

/** Search results of the search page: live channels, movies and series. */
class SearchResultsAdapter(
    private val shell: TvShellController,
    private val factory: SearchItemFactory,
    private val kind: Int,
) : RecyclerView.Adapter<ChannelHolder>() {
    /**
     * Creating the adapter publishes it and the factory's result list on the shell, so the shell
     * and this adapter refer to the same ArrayList instance.
     */
    init {
        shell.searchAdapter = this
        shell.searchResults = factory.results
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChannelHolder(shell.inflater.inflate(R.layout.item_tv_live, parent, false))

    override fun getItemCount() = factory.results.size

    override fun onBindViewHolder(holder: ChannelHolder, position: Int) {
        val item = factory.results[position]
        // An item that is neither a Channel nor an XtreamSeries gets a null name and cover, and
        // the movie label.
        val channel = item as? Channel
        val series = item as? XtreamSeries
        holder.numberView.text = shell.settingsStore.translate(
            when {
                series != null -> UiText.kindSeries
                channel?.kind == MediaKind.LIVE -> UiText.kindLive
                else -> UiText.kindMovie
            }
        )
        holder.nameView.text = channel?.name ?: series?.name
        TvShellController.setTextFont(shell, holder.nameView, false, 3)
        TvShellController.loadPosterSized(holder.logoView, channel?.iconUrl ?: series?.coverUrl, CatalogImageSize.Logo)
        // For items that are neither kind the expression is null, and null is not == true, so the
        // badge stays hidden; it shows only when the store reports a favourite.
        holder.favoriteView.visibility =
            if (channel?.let(shell.favoritesStore::isFavorite) ?: series?.let(shell.favoritesStore::isFavorite) == true) View.VISIBLE else View.GONE
        // The position is read when the action fires, not captured at bind time, so a row that has
        // moved since binding still opens the right item.
        shell.bindFocusable(holder.itemView) { factory.invoke(holder.bindingAdapterPosition) }
    }
}

/** Opens search result n: kind 6 plays a channel or shows a movie/series page. */
class SearchItemFactory(
    private val kind: Int,
    @JvmField val results: ArrayList<Any>,
    private val shell: TvShellController,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // getOrNull turns an out-of-range position, such as the -1 RecyclerView reports for a
        // detached row, into a no-op; items of any other type are also ignored.
        when (val item = results.getOrNull(position)) {
            is XtreamSeries -> shell.showSeriesDetails(item)
            is Channel -> if (item.kind == MediaKind.LIVE) shell.playChannel(item) else shell.showMovieDetails(item)
        }
    }
}

/** Filters the catalogue by the typed text into the results list. */
class SearchTextWatcher(
    private val shell: TvShellController,
    private val results: ArrayList<Any>,
    private val adapter: SearchResultsAdapter,
) : android.text.TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Only this callback acts: it stores the whole text as the query, using an empty string for
     * null, and asks the shell to rebuild the results.
     */
    override fun afterTextChanged(s: android.text.Editable?) {
        shell.searchQuery = s?.toString().orEmpty()
        shell.refreshSearch()
    }
}

/** Episode list of the series page. */
class EpisodeListAdapter(
    private val shell: TvShellController,
    private val onClick: (Int) -> Unit,
) : RecyclerView.Adapter<EpisodeListAdapter.Holder>() {
    /**
     * While true, row clicks are ignored by the focus action set in onBindViewHolder.
     */
    var showEmpty = false
    /**
     * Assigning a new list does not redraw the rows; call refresh() afterwards.
     */
    var items: List<EpisodeItem> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_episode_title)
        val progress: ProgressBar = view.findViewById(R.id.tv_episode_progress)
    }

    /**
     * Redraws every row, because old and new items are not compared.
     */
    fun refresh() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(shell.inflater.inflate(R.layout.item_tv_episode, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        shell.setTextFont(holder.title, false, 3)
        // The bar shows only for a fraction above 0; the value is scaled by 1000 and truncated, so
        // 0.2504 gives 250.
        holder.progress.visibility = if (item.progressFraction > 0) View.VISIBLE else View.GONE
        holder.progress.progress = (item.progressFraction * 1000).toInt()
        shell.bindFocusable(holder.itemView) { if (!showEmpty) onClick(holder.bindingAdapterPosition) }
    }
}

/**
 * Lets code with a shell receiver call the type-level loadPosterSized directly, with the same
 * arguments.
 */
fun TvShellController.loadPosterSized(view: ImageView, url: String?, size: CatalogImageSize) =
    TvShellController.loadPosterSized(view, url, size)
