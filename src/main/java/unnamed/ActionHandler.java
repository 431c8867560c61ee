/*
 * Routes one-argument UI callbacks to a TvShellController, with the selector fixed at construction
 * choosing one behaviour and invoke casting its argument to the type that behaviour expects. Two
 * behaviours return a value, a stream URL or translated text; the rest change settings, open
 * detail pages, start playback or exit, and return Unit. Settings choices arrive as option indexes
 * where 0 picks the first option and any other index the second. Selection events are matched by
 * id against a list held by the controller or its repository, and an unmatched id does nothing.
 */
package unnamed;

import com.dalretra.app.data.local.AppSettingsStore;
import com.dalretra.app.data.local.PlaybackProgress;
import com.dalretra.app.data.model.Channel;
import com.dalretra.app.data.model.LiveStreamFormat;
import com.dalretra.app.data.model.PlayerEngineChoice;
import com.dalretra.app.data.model.XtreamSeries;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionHandler implements Function1 {
	/**
	 * Chooses the branch of invoke; any value outside 0 to 13 falls to the default branch, which
	 * reads the argument as an Integer.
	 */
	public final int selector;
	public final TvShellController viewModel;

	public ActionHandler(TvShellController tvShellController, int i) {
		this.selector =
				i;

		this.viewModel = tvShellController;
	}

	@Override
	public final Object invoke(Object action) {
		int i = this.selector;
		TvShellController tvShellController = this.viewModel;

		int selectedIndex;

		switch (i) {
			case 0: {
				Channel channel = (Channel) action;
				// Calling getClass() on a null channel throws NullPointerException, so a null
				// argument fails here before reaching the API.
				channel.getClass();

				return tvShellController.repository.api.streamUrl(channel);
			}
			case 1: {
				AppSettingsStore store = tvShellController.settingsStore;

				Language selectedLanguage;
				// Index 0 maps to Arabic and any other index, negative ones included, to English.
				if (((Integer) action).intValue() == 0) {
					selectedLanguage = Language.Arabic;
				} else {
					selectedLanguage = Language.English;
				}
				// Storing and rebuilding the dock only on a real change avoids a rebuild when the
				// current language is picked again; the settings page is shown either way.
				if (selectedLanguage != store.getLanguage().getValue()) {
					store.setLanguage(selectedLanguage);
					tvShellController.rebuildDock();
				}

				tvShellController.showSettingsPage(2);

				return Unit.INSTANCE;
			}
			case 2:
				selectedIndex = (Integer) action;

				// Index 0 stores true and any other index false, e.g. index 1 turns auto-hide off;
				// auto-play next episode below uses the same mapping.
				tvShellController.settingsStore.setAutoHideControls(selectedIndex == 0);

				tvShellController.showSettingsPage(7);

				return Unit.INSTANCE;
			case 3:
				selectedIndex = (Integer) action;

				tvShellController.settingsStore.setAutoPlayNextEpisode(selectedIndex == 0);

				tvShellController.showSettingsPage(4);

				return Unit.INSTANCE;
			case 4:
				selectedIndex = (Integer) action;

				tvShellController.settingsStore.setLiveStreamFormat(
						selectedIndex == 0 ? LiveStreamFormat.TS : LiveStreamFormat.M3U8);

				tvShellController.showSettingsPage(6);

				return Unit.INSTANCE;
			case 5:
				selectedIndex = (Integer) action;

				tvShellController.settingsStore.setPlayerEngine(
						selectedIndex == 0 ? PlayerEngineChoice.VLC : PlayerEngineChoice.NATIVE);

				tvShellController.showSettingsPage(5);

				return Unit.INSTANCE;
			case 6: {
				action.getClass();

				PlaybackProgress progress = (PlaybackProgress) action;
				// Only the channel of the progress record is handed on; the other arguments are
				// fixed values.
				TvShellController.playChannelInList(tvShellController, progress.getChannel(), null, 0, 14);

				return Unit.INSTANCE;
			}
			case 7: {
				UiText text = (UiText) action;
				text.getClass();

				return tvShellController.settingsStore.translate(text);
			}
			case 8: {
				SelectionEvent selectionEvent = (SelectionEvent) action;
				selectionEvent.getClass();

				Channel channel;
				// Linear search of the repository's current movie list; the first channel whose id
				// equals the event id wins, and Intrinsics.areEqual also treats two null ids as
				// equal.
				Iterator iterator = ((Iterable) tvShellController.repository.getMovieItems().getValue()).iterator();
				while (true) {
					if (iterator.hasNext()) {
						channel = (Channel) iterator.next();
						if (Intrinsics.areEqual(channel.getId(), selectionEvent.id)) {
							break;
						}
					} else {
						channel = null;
						break;
					}
				}

				if (channel != null) {
					tvShellController.showMovieDetails(channel);
				}

				return Unit.INSTANCE;
			}
			case 9: {
				SelectionEvent selectionEvent = (SelectionEvent) action;
				selectionEvent.getClass();

				XtreamSeries xtreamSeries;
				Iterator it = ((Iterable) tvShellController.repository.getSeriesItems().getValue()).iterator();
				while (true) {
					if (it.hasNext()) {
						xtreamSeries = (XtreamSeries) it.next();
						// Series ids are compared as text, so a series id of 42 matches only the
						// event id "42" in exactly that form.
						if (Intrinsics.areEqual(String.valueOf(xtreamSeries.getId()), selectionEvent.id)) {
							break;
						}
					} else {
						xtreamSeries = null;
						break;
					}
				}

				if (xtreamSeries != null) {
					tvShellController.showSeriesDetails(xtreamSeries);
				}
				return Unit.INSTANCE;
			}
			case 10: {
				SelectionEvent selectionEvent = (SelectionEvent) action;
				selectionEvent.getClass();

				XtreamSeries xtreamSeries;
				// Same lookup as above, but over the controller's visible series rather than the
				// repository's series list.
				Iterator it = tvShellController.visibleSeries.iterator();
				while (true) {
					if (it.hasNext()) {
						xtreamSeries = (XtreamSeries) it.next();
						if (Intrinsics.areEqual(String.valueOf(xtreamSeries.getId()), selectionEvent.id)) {
							break;
						}
					} else {
						xtreamSeries = null;
						break;
					}
				}

				if (xtreamSeries != null) {
					tvShellController.showSeriesDetails(xtreamSeries);
				}

				return Unit.INSTANCE;
			}
			case 11: {
				// The Integer is an index into the visible channels; when getOrNull yields null,
				// nothing plays.
				Channel channel = (Channel) ListUtils.getOrNull((Integer) action, tvShellController.visibleChannels);
				if (channel != null) {
					TvShellController.playChannelDefault(tvShellController, channel, 6);
				}

				return Unit.INSTANCE;
			}
			case 12: {
				Channel channel = (Channel) ListUtils.getOrNull((Integer) action, tvShellController.visibleChannels);
				if (channel != null) {
					TvShellController.playChannelDefault(tvShellController, channel, 6);
				}

				return Unit.INSTANCE;
			}
			case 13: {
				SelectionEvent selectionEvent = (SelectionEvent) action;
				selectionEvent.getClass();

				Channel channel;
				// Searches the visible channels instead of the repository's movie list, then opens
				// the same movie details page.
				Iterator it = tvShellController.visibleChannels.iterator();
				while (true) {
					if (it.hasNext()) {
						channel = (Channel) it.next();
						if (Intrinsics.areEqual(channel.getId(), selectionEvent.id)) {
							break;
						}
					} else {
						channel = null;
						break;
					}
				}
				if (channel != null) {
					tvShellController.showMovieDetails(channel);
				}

				return Unit.INSTANCE;
			}
			default:
				// Only 0 exits; any other value returns without effect.
				if (((Integer) action).intValue() == 0) {
					tvShellController.hidePlayer();
					VlcVideoPlayer vlcVideoPlayer = tvShellController.playerController;
					if (vlcVideoPlayer != null) {
						// A player already released is only removed from VlcVideoPlayer.instances;
						// otherwise release() is called instead.
						if (vlcVideoPlayer.released) {
							VlcVideoPlayer.instances.remove(vlcVideoPlayer);
						} else {
							vlcVideoPlayer.release();
						}
					}
					// Clearing the reference before finishAffinity leaves the controller holding
					// no handle to the released player.
					tvShellController.playerController = null;
					tvShellController.context.finishAffinity();
				}
				return Unit.INSTANCE;
		}
	}
}
