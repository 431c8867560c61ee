/*
 * Captures the arguments of a control render call so it can be replayed later with a composer.
 * Mode 0 replays PrimaryControl.render and any other mode replays SecondaryControl.render, both
 * with the same stored state, callback, modifier, enabled flag, interaction and style.
 */
package unnamed;

public final class RestartableCall implements kv0 {
   public final int mode;
   public final ControlState state;
   public final ClickAction callback;
   public final UiModifier modifier;
   public final boolean enabled;
   public final InteractionState interaction;
   public final ContentStyle style;
   /**
    * Changed flags from the original call, reused on every replay.
    */
   public final int changed;

   public RestartableCall(ControlState state, ClickAction callback, UiModifier modifier, boolean enabled, InteractionState interaction, ContentStyle style, int changed, int mode) {
      this.mode = mode;
      this.state = state;
      this.callback = callback;
      this.modifier = modifier;
      this.enabled = enabled;
      this.interaction = interaction;
      this.style = style;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int mode = this.mode;
      Object unit = cn3.a;
      int changed = this.changed;
      switch (mode) {
         case 0: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
            ((Integer) changedArg).intValue();
            // The low bit is forced on before PlayerUiHelpers.updateChangedFlags converts the
            // stored flags; for example, a stored 6 becomes 7 before conversion.
            int flags = PlayerUiHelpers.updateChangedFlags(changed | 1);
            PrimaryControl.render(this.state, this.callback, this.modifier, this.enabled, this.interaction, this.style, composer, flags);
            return unit;
         }
         default: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
            ((Integer) changedArg).intValue();
            int flags = PlayerUiHelpers.updateChangedFlags(changed | 1);
            SecondaryControl.render(this.state, this.callback, this.modifier, this.enabled, this.interaction, this.style, composer, flags);
            return unit;
         }
      }
   }
}
