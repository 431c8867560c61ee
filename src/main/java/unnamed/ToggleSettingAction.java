/*
 * Opens a two-option choice dialog for one boolean setting. Kind 0 uses the auto-play-next-episode
 * setting, and any other kind uses auto-hide of the controls. The dialog title is the translated
 * setting name. The option map sends trueKey to the current value and falseKey to its negation.
 * The selection is handed to an ActionHandler whose number (3 or 2) depends on kind.
 */
package unnamed;

import com.dalretra.app.data.local.AppSettingsStore;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class ToggleSettingAction implements Function0 {
    public final int kind;
    public final TvShellController presenter;
    public final String trueKey;
    public final String falseKey;

    public ToggleSettingAction(TvShellController tvShellController, String str, String str2, int i) {
        this.kind = i;
        this.presenter = tvShellController;
        this.trueKey = str;
        this.falseKey = str2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String str = this.falseKey;
        String str2 = this.trueKey;
        TvShellController tvShellController = this.presenter;
        switch (this.kind) {
            case 0: {
                Pair[] entries = new Pair[2];
                AppSettingsStore appSettingsStore = tvShellController.settingsStore;
                boolean autoPlayNextEpisode = appSettingsStore.getAutoPlayNextEpisode();
                String translate = appSettingsStore.translate(UiText.settingsTileAutoPlay);
                // Exactly one entry is true, which marks the active option: with auto-play on,
                // trueKey maps to true and falseKey to false.
                entries[0] = new Pair(str2, Boolean.valueOf(autoPlayNextEpisode));
                // If both keys are equal, mapOf keeps only the second entry, so the dialog would
                // offer a single option.
                entries[1] = new Pair(str, Boolean.valueOf(!autoPlayNextEpisode));
                tvShellController.showChoiceDialog(translate, MapsKt.mapOf(entries), null, new ActionHandler(tvShellController, 3));
                break;
            }
            default: {
                Pair[] entries = new Pair[2];
                AppSettingsStore appSettingsStore2 = tvShellController.settingsStore;
                boolean autoHideControls = appSettingsStore2.getAutoHideControls();
                String translate2 = appSettingsStore2.translate(UiText.settingsTileHideControls);
                entries[0] = new Pair(str2, Boolean.valueOf(autoHideControls));
                entries[1] = new Pair(str, Boolean.valueOf(!autoHideControls));
                tvShellController.showChoiceDialog(translate2, MapsKt.mapOf(entries), null, new ActionHandler(tvShellController, 2));
                break;
            }
        }
        return unit;
    }
}
