/*
 * Builds the arguments for a D-pad navigation call each time it is invoked with a ChunkMeasure. On
 * every call it reads the chunk's offset, the current LayoutConstraints held by source, and the
 * sizes of items, second and host. It then wraps the same state values in freshly created callback
 * objects. mode picks between two variants that differ only in the constants passed to
 * SetValueAction (20 or 21), ItemOffsetFunction (0 or 1), ItemIndexFunction (2 or 3) and
 * ChunkCallback (0 or 1).
 */
package unnamed;

import java.util.List;

/**
 * Passes an offset to {@code SettingsScreensKt.handleDpadNavigation} together with
 * arguments that depend on {@code mode}.
 */
public final class ChunkPlanFunction implements UnaryFunction {
    /**
     * 0 selects the first variant, and every other value selects the second.
     */
    public final int mode;
    public final StateValue source;
    public final List items;
    public final int index;
    public final ChunkHost host;
    public final StateValue first;
    public final StateValue second;
    public final StateValue third;
    public final UiStateHolder config;
    public final StateValue fourth;
    public final StateValue fifth;

    public ChunkPlanFunction(StateValue source, List items, int index, ChunkHost host, StateValue first, StateValue second, StateValue third, UiStateHolder config, StateValue fourth, StateValue fifth, int mode) {
        this.mode = mode;
        this.source = source;
        this.items = items;
        this.index = index;
        this.host = host;
        this.first = first;
        this.second = second;
        this.third = third;
        this.config = config;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object chunkMeasure) {
        int i = this.mode;
        StateValue stateValue = this.first;
        List list = this.items;
        StateValue stateValue2 = this.source;
        switch (i) {
            case 0: {
                // The argument must be a ChunkMeasure, or this cast throws.
                ChunkMeasure chunkMeasure2 = (ChunkMeasure) chunkMeasure;
                long localPos = chunkMeasure2.offset;
                // source must currently hold LayoutConstraints. It is read at call time, so a
                // later change is picked up on the next invoke.
                final LayoutConstraints layoutConstraints = (LayoutConstraints) stateValue2.getValue();
                final SetValueAction setState = new SetValueAction(20, stateValue2);
                // One more than the item count, so 4 items give 5.
                final int listSize = list.size() + 1;
                final ItemOffsetFunction offsetMapper = new ItemOffsetFunction(list, stateValue, 0);
                final StateValue state = this.second;
                // second must hold a List. Only its size is passed, and it is taken now rather
                // than when navigation runs.
                final int stateSize = ((List) state.getValue()).size();
                final ChunkHost chunkHost = this.host;
                final int chunkCount = chunkHost.count();
                final ItemIndexFunction indexMapper = new ItemIndexFunction(chunkHost, 2);
                final ChunkCallback callback = new ChunkCallback(chunkHost, state, this.third,
                        this.config, this.fourth, this.fifth, 0);
                // The literal 5 is passed unchanged in both variants.
                return SettingsScreensKt.handleDpadNavigation(localPos, layoutConstraints, setState, listSize, this.index,
                        offsetMapper, stateSize, chunkCount, indexMapper, 5, callback);
            }
            default: {
                ChunkMeasure chunkMeasure3 = (ChunkMeasure) chunkMeasure;
                final long localPos2 = chunkMeasure3.offset;
                final LayoutConstraints layoutConstraints2 = (LayoutConstraints) stateValue2.getValue();
                final SetValueAction setState2 = new SetValueAction(21, stateValue2);
                final int listSize2 = list.size() + 1;
                final ItemOffsetFunction offsetMapper2 = new ItemOffsetFunction(list, stateValue, 1);
                final StateValue state2 = this.second;
                final int stateSize2 = ((List) state2.getValue()).size();
                final ChunkHost chunkHost2 = this.host;
                final int chunkCount2 = chunkHost2.count();
                final ItemIndexFunction indexMapper2 = new ItemIndexFunction(chunkHost2, 3);
                final ChunkCallback callback2 = new ChunkCallback(chunkHost2, state2, this.third, this.config,
                        this.fourth, this.fifth, 1);
                return SettingsScreensKt.handleDpadNavigation(localPos2, layoutConstraints2, setState2, listSize2, this.index,
                        offsetMapper2, stateSize2, chunkCount2, indexMapper2, 5, callback2);
            }
        }
    }
}
