/*
 * Captures the arguments for v4.a so the call can be replayed later with a new composer. invoke
 * casts the composer to yz and returns unit.
 */
package unnamed;

public final class ScopedRenderer implements kv0 {
    public final ty scope;
    public final qv1 resources;
    public final kv0 videoSurface;
    public final kv0 overlay;
    public final ny2 modifier;
    /**
     * The five long values are forwarded to v4.a unchanged and in this order.
     */
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;
    public final long fourthValue;
    public final long fifthValue;

    /**
     * flags is accepted but not kept; invoke always passes PlayerUiHelpers.updateChangedFlags(7), and its changed argument is
     * ignored.
     */
    public ScopedRenderer(ty scope, qv1 resources, kv0 videoSurface, kv0 overlay, ny2 modifier, long firstValue,
            long secondValue, long thirdValue, long fourthValue, long fifthValue, int flags) {
        this.scope = scope;
        this.resources = resources;
        this.videoSurface = videoSurface;
        this.overlay = overlay;
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
    }

    @Override // unnamed.kv0
    public final Object invoke(Object composer, Object changed) {
        // A composer of any other type than yz causes a ClassCastException here.
        yz currentComposer = (yz) composer;
        // Restarts the composable with the captured arguments
        int updatedFlags = PlayerUiHelpers.updateChangedFlags(7);
        v4.a(scope, resources, videoSurface, overlay, modifier, firstValue, secondValue, thirdValue, fourthValue,
                fifthValue, currentComposer, updatedFlags);
        // The result of v4.a is not used; invoke always returns unit.
        return cn3.a;
    }
}
