/*
 * Runs one shell action per kind number against the TvShellController. The actions cover page
 * navigation, a logout confirmation and the logout itself, playlist refresh, player controls
 * (play, seek, zapping, scaling, track pickers), building the search page, scrolling categories,
 * toggling favourites and a parental PIN prompt. Every branch reads the controller's state at call
 * time and returns Unit. Kinds 0 to 28 are matched exactly, and any other value runs the parental
 * PIN branch.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalretra.app.data.local.AppSettingsStore;
import com.dalretra.app.data.model.Channel;

import con.hulkplayerpro.app.R;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class TvShellAction implements Function0 {
    public final int kind;
    public final TvShellController presenter;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TvShellController tvShellController = this.presenter;
                // The sub page is cleared first; then the action stays on Settings if that is the
                // current page and otherwise goes Home.
                tvShellController.currentSubPage = SubPage.None;
                if (tvShellController.currentPage == ScreenState.Settings) {
                    tvShellController.showSettingsPage(0);
                } else {
                    tvShellController.showPage(ScreenState.Home);
                }
                return Unit.INSTANCE;
            case 1:
                // Logout goes through a confirmation dialog that gets a translated message and
                // title, plus a new kind 2 action, which performs the logout, as its action.
                TvShellController.confirmDialog(this.presenter, this.presenter.settingsStore.translate(UiText.accountLogoutConfirm), this.presenter.settingsStore.translate(UiText.accountLogout), new TvShellAction(this.presenter, 2));
                return Unit.INSTANCE;
            case 2:
                this.presenter.viewModel.logout();
                return Unit.INSTANCE;
            case 3:
                this.presenter.refreshPlaylist(false);
                return Unit.INSTANCE;
            case 4:
                // Kind 4 logs out directly, with no confirmation step.
                this.presenter.viewModel.logout();
                return Unit.INSTANCE;
            case 5:
                TvShellController tvShellController2 = this.presenter;
                // The sub page is cleared before showSettingsPage(3) so the settings view is
                // rebuilt without it.
                tvShellController2.currentSubPage = SubPage.None;
                tvShellController2.showSettingsPage(3);
                return Unit.INSTANCE;
            case 6:
                this.presenter.restoreMiniPlayer();
                return Unit.INSTANCE;
            case 7:
                VlcVideoPlayer vlcVideoPlayer = this.presenter.playerController;
                // Player actions tolerate a missing player: the player call is skipped but the
                // chrome is still shown.
                if (vlcVideoPlayer != null) {
                    vlcVideoPlayer.startAsync();
                }
                this.presenter.setPlayerChromeVisible(true);
                return Unit.INSTANCE;
            case 8:
                VlcVideoPlayer vlcVideoPlayer2 = this.presenter.playerController;
                if (vlcVideoPlayer2 != null) {
                    // Kinds 8 and 9 pass -30000 and 30000 to seekTo, then show the chrome and call
                    // playPreviewIfNeeded.
                    vlcVideoPlayer2.seekTo(-30000L);
                }
                this.presenter.setPlayerChromeVisible(true);
                this.presenter.playPreviewIfNeeded();
                return Unit.INSTANCE;
            case 9:
                VlcVideoPlayer vlcVideoPlayer3 = this.presenter.playerController;
                if (vlcVideoPlayer3 != null) {
                    vlcVideoPlayer3.seekTo(30000L);
                }
                this.presenter.setPlayerChromeVisible(true);
                this.presenter.playPreviewIfNeeded();
                return Unit.INSTANCE;
            case 10:
                // Kinds 10 and 11 zap by -1 and +1 steps, then show the chrome.
                this.presenter.zapByStep(-1);
                this.presenter.setPlayerChromeVisible(true);
                return Unit.INSTANCE;
            case 11:
                this.presenter.zapByStep(1);
                this.presenter.setPlayerChromeVisible(true);
                return Unit.INSTANCE;
            case 12:
                Unit unit = Unit.INSTANCE;
                VlcVideoPlayer vlcVideoPlayer4 = this.presenter.playerController;
                if (vlcVideoPlayer4 != null) {
                    // This flips the scaled flag from its current value; the status text and the
                    // chrome appear only when a player exists.
                    vlcVideoPlayer4.setScaled(!vlcVideoPlayer4.scaled);
                    this.presenter.showPlayerStatus(this.presenter.settingsStore.translate(UiText.expandScreen));
                    this.presenter.setPlayerChromeVisible(true);
                }
                return unit;
            case 13:
                // Kinds 13 and 14 open the track picker with true and false respectively.
                this.presenter.showTrackPicker(true);
                return Unit.INSTANCE;
            case 14:
                this.presenter.showTrackPicker(false);
                return Unit.INSTANCE;
            case 15:
                this.presenter.showPage(ScreenState.Home);
                return Unit.INSTANCE;
            case 16:
                this.presenter.showAccountPage();
                return Unit.INSTANCE;
            case 17:
                this.presenter.showPage(ScreenState.Settings);
                return Unit.INSTANCE;
            case 18:
                TvShellController tvShellController4 = this.presenter;
                AppSettingsStore appSettingsStore = tvShellController4.settingsStore;
                // The search page is built by hand: the sub page is set and the dock refreshed,
                // then the page container is emptied and the search layout inflated into it.
                tvShellController4.currentSubPage = SubPage.Search;
                tvShellController4.refreshDock();
                ViewGroup viewGroup = tvShellController4.page;
                // page is a late-initialised property, and each read is checked so it throws if
                // page has not been set yet.
                if (viewGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("page");
                    throw null;
                }
                viewGroup.removeAllViews();
                LayoutInflater layoutInflater = tvShellController4.inflater;
                FrameLayout viewGroup2 = tvShellController4.page;
                if (viewGroup2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("page");
                    throw null;
                }
                // The layout is inflated without attaching and then added explicitly, so it is
                // attached exactly once.
                View inflate = layoutInflater.inflate(R.layout.tv_page_search, viewGroup2, false);
                ViewGroup viewGroup3 = tvShellController4.page;
                if (viewGroup3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("page");
                    throw null;
                }
                viewGroup3.addView(inflate);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_search_title);
                textView.setText(appSettingsStore.translate(UiText.search));
                TvShellController.setTextFont(tvShellController4, textView, true, 2);
                EditText editText = (EditText) inflate.findViewById(R.id.tv_search_input);
                editText.setHint(appSettingsStore.translate(UiText.searchPlaceholder));
                tvShellController4.styleSearchField(editText);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.tv_search_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(tvShellController4.context));
                // The item factory and the text watcher receive this same list instance, so they
                // share one store for results.
                ArrayList arrayList = new ArrayList();
                SearchResultsAdapter searchResultsAdapter = new SearchResultsAdapter(tvShellController4, new SearchItemFactory(6, arrayList, tvShellController4), 1);
                recyclerView.setAdapter(searchResultsAdapter);
                editText.addTextChangedListener(new SearchTextWatcher(tvShellController4, arrayList, searchResultsAdapter));
                // Focus moves to the input so typing can start at once.
                editText.requestFocus();
                return Unit.INSTANCE;
            case 19:
                this.presenter.showPage(ScreenState.Live);
                return Unit.INSTANCE;
            case 20:
                this.presenter.showPage(ScreenState.Movies);
                return Unit.INSTANCE;
            case 21:
                this.presenter.showPage(ScreenState.Series);
                return Unit.INSTANCE;
            case 22:
                this.presenter.showCurrentChannel();
                return Unit.INSTANCE;
            case 23:
                // Kinds 23 to 27 all scroll the categories to the top.
                TvShellController.scrollCategoriesTop(this.presenter);
                return Unit.INSTANCE;
            case 24:
                TvShellController.scrollCategoriesTop(this.presenter);
                return Unit.INSTANCE;
            case 25:
                TvShellController.scrollCategoriesTop(this.presenter);
                return Unit.INSTANCE;
            case 26:
                TvShellController.scrollCategoriesTop(this.presenter);
                return Unit.INSTANCE;
            case 27:
                TvShellController.scrollCategoriesTop(this.presenter);
                return Unit.INSTANCE;
            case 28:
                TvShellController tvShellController5 = this.presenter;
                Channel channel = tvShellController5.currentChannel;
                // Favourites change only when a channel is current; the live preview and search
                // are refreshed afterwards.
                if (channel != null) {
                    tvShellController5.favoritesStore.toggle(channel);
                    tvShellController5.updateLivePreview();
                    tvShellController5.refreshSearch();
                }
                return Unit.INSTANCE;
            default:
                Unit unit2 = Unit.INSTANCE;
                TvShellController tvShellController6 = this.presenter;
                Channel channel2 = tvShellController6.currentChannel;
                // The default branch asks for the parental PIN, passing a ChannelAction for the
                // current channel; when no channel is current, nothing happens.
                if (channel2 != null) {
                    tvShellController6.askParentalPin(new ChannelAction(tvShellController6, channel2, 0));
                }
                return unit2;
        }
    }

    public TvShellAction(TvShellController tvShellController, int i) {
        this.kind = i;
        this.presenter = tvShellController;
    }
}
