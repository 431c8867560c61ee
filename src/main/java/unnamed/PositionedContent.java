/*
 * Composable body with two modes that share a PositionCalculator and a ValueState holding content.
 * Mode 0 emits a layout node whose modifier adds semantics, a position callback and an alpha that
 * hides the node until a position can be calculated, then invokes the content inside that node.
 * Any other mode provides enabledKey as true and runs a remembered mode-0 instance under it.
 */
package unnamed;

public final class PositionedContent extends LambdaBase implements kv0 {
   public final int mode;
   public final PositionCalculator state;
   public final ValueState reader;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int mode = this.mode;
      Object unit = cn3.a;
      ValueState reader = this.reader;
      PositionCalculator state = this.state;
      switch (mode) {
         case 0: {
            ComposeHost composer = (ComposeHost) composerArg;
            int changedFlags = ((Number) changedArg).intValue();
            // The group is skipped through skipToGroupEnd when shouldExecute, given the low
            // changed bits, returns false.
            if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
               Object semanticsBlock = composer.rememberedValue();
               EmptyMarker empty = ComposerConstants.EMPTY;
               // The semantics block is remembered once, with Lambdas.emptySemantics put in on
               // first composition.
               if (semanticsBlock == empty) {
                  semanticsBlock = Lambdas.emptySemantics;
                  composer.updateRememberedValue(semanticsBlock);
               }
               UnaryCallback properties = (UnaryCallback) semanticsBlock;
               UiModifier semanticsModifier = SemanticsModifiers.semantics(ModifierRoot.EMPTY, false, properties);
               boolean stateChanged = composer.changed(state);
               Object positionBlock = composer.rememberedValue();
               // The PositionCallback is rebuilt whenever the composer reports that state changed,
               // so the callback follows the current state.
               if (stateChanged || positionBlock == empty) {
                  positionBlock = new PositionCallback(state, 1);
                  composer.updateRememberedValue(positionBlock);
               }
               // Hidden until a position can be calculated
               UiModifier modifier = DrawModifiers.alpha(ot1.u(semanticsModifier, (UnaryCallback) positionBlock), state.getCanCalculatePosition() ? 1.0F : 0.0F);
               LocalKey defaultKey = LocalProviders.defaultKey;
               // Content comes from reader here but is invoked only after the node's setters have
               // run.
               kv0 content = (kv0) reader.getValue();
               Object policyValue = composer.rememberedValue();
               if (policyValue == empty) {
                  policyValue = MeasurePolicies.defaultPolicy;
                  composer.updateRememberedValue(policyValue);
               }
               LayoutMeasurePolicy policy = (LayoutMeasurePolicy) policyValue;
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               LocalMap locals = composer.currentLocals();
               UiModifier materialized = kv3.K(composer, modifier);
               ComposeNodeHelpers.Companion.getClass();
               NodeConstructor constructor = NodeSetters.constructor;
               // The node is created while inserting and reused otherwise. Its measure policy,
               // locals, key hash and modifier are updated before content runs inside it with
               // changed flags 0, and end(true) closes the node.
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               NodeUpdater.update(composer, NodeSetters.setMeasurePolicy, policy);
               NodeUpdater.update(composer, NodeSetters.setLocalMap, locals);
               NodeUpdater.updateKeyHash(composer, keyHash, NodeSetters.setKeyHash);
               NodeUpdater.run(composer, NodeSetters.applyPending);
               NodeUpdater.update(composer, NodeSetters.setModifier, materialized);
               content.invoke(composer, 0);
               composer.end(true);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            ComposeHost composer = (ComposeHost) composerArg;
            int changedFlags = ((Number) changedArg).intValue();
            if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
               // Renders under enabledKey set to Boolean.TRUE; the mode-0 lambda is remembered
               // under a fixed key with the same state and reader.
               DelayHelper.provide(LocalProviders.enabledKey.provides(Boolean.TRUE), ComposableLambdas.remember(1022273628, new PositionedContent(state, reader, 0), composer), composer, 56);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }

   public PositionedContent(PositionCalculator state, ValueState reader, int mode) {
      super(2);
      this.mode = mode;
      this.state = state;
      this.reader = reader;
   }
}
