/*
 * Tracks the inset values and visibility of one inset type in two snapshot state holders, which
 * update() refreshes from an InsetsState. The edge getters read whatever InsetValues the state
 * holds at that moment and ignore the density and direction arguments. Equality and hashing use
 * only index, so two instances with the same type number are equal whatever their name or current
 * values.
 */
package unnamed;

/**
 * Holds observable insets and visibility for one inset type; a new one starts empty and visible.
 */
public final class AndroidWindowInsets implements InsetsSource {
    /**
     * Type bit this instance answers for; it is the lookup key into InsetsState and doubles as the
     * hash code.
     */
    public final int index;
    public final SnapshotValue state;
    public final String name;
    public final SnapshotValue visible;

    public AndroidWindowInsets(int type, String name) {
        this.index = type;
        this.name = name;
        this.state = StateFactory.newState(InsetValues.empty);
        this.visible = StateFactory.newState(Boolean.TRUE);
    }

    @Override
    public final int getBottom(ScreenDensity density) {
        return getState().bottom;
    }

    @Override
    public final int getTop(ScreenDensity density) {
        return getState().top;
    }

    @Override
    public final int getRight(ScreenDensity density, DirectionMode direction) {
        return getState().right;
    }

    @Override
    public final int getLeft(ScreenDensity density, DirectionMode direction) {
        return getState().left;
    }

    public final InsetValues getState() {
        return (InsetValues) this.state.getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof AndroidWindowInsets) && this.index == ((AndroidWindowInsets) obj).index);
    }

    @Override
    public final int hashCode() {
        return this.index;
    }

    public final void setVisible(boolean z) {
        this.visible.setValue(Boolean.valueOf(z));
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.finishWith(new StringBuilder(this.name).append('(').append(getState().left).append(", ").append(getState().top).append(", ")
                .append(getState().right).append(", "), getState().bottom, ')');
    }

    public final void update(InsetsState insetsState, int typeMask) {
        // A mask of 0 lets every instance update; otherwise index must share a bit with the mask,
        // e.g. index 2 proceeds for mask 6 (2 & 6 = 2) but returns early for mask 5 (2 & 5 = 0).
        if (typeMask != 0 && (this.index & typeMask) == 0) {
            return;
        }
        InsetValues insets = insetsState.insets.getInsets(this.index);
        this.state.setValue(insets);
        setVisible(insetsState.insets.isVisible(this.index));
    }
}
