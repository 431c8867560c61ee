/*
 * Click callback for a list row. It records the row's id as the adapter's selection and then hands
 * the row to the callback held in adapter.data. The kind decides whether the row is a channel
 * holder or a season.
 */
package unnamed;

import com.dalretra.app.data.model.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action of a TvListAdapter row: kind 4 plays the channel row, kind 6 selects the season.
 */
public final class BackClickListener implements Function0<Unit> {
    public final int kind;
    public final TvListAdapter adapter;
    public final Object row;

    public BackClickListener(int kind, TvListAdapter adapter, Object row) {
        this.kind = kind;
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public Unit invoke() {
        // Any kind other than 4 takes the season branch, so row must then be a SeasonItem or the
        // cast fails.
        if (kind == 4) {
            // The position is read at click time, not at bind time, so it reflects the row's
            // current place in the list.
            int position = ((ChannelHolder) row).getAdapterPosition();
            Channel channel = (Channel) ListUtils.getOrNull(position, (java.util.List) adapter.items);
            // When no channel exists at that position, the click changes nothing.
            if (channel != null) {
                adapter.setSelectedId(channel.getId());
                ((ActionHandler) adapter.data).invoke(position);
            }
        } else {
            SeasonItem season = (SeasonItem) row;
            adapter.setSelectedId(season.key);
            ((SeasonSelectionCallback) adapter.data).invoke(season);
        }
        return Unit.INSTANCE;
    }
}
