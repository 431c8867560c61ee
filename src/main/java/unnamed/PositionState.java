package unnamed;

public final class PositionState extends BaseState
{
    /**
     * A plain mutable field; no range and no unset value are enforced here.
     */
    public long positionUs;
}
