/*
 * ScrollScope that forwards each delta to a state callback and records the direction of what was
 * consumed.
 */
package unnamed;

public final class ScrollDeltaScope implements androidx.compose.foundation.gestures.ScrollScope {
   public final DeltaScrollState state;

   public ScrollDeltaScope(DeltaScrollState state) {
      this.state = state;
   }

   @Override
   public final float scrollBy(float delta) {
      // A NaN delta is treated as consumed 0 without calling onDelta.
      if (Float.isNaN(delta)) {
         return 0.0F;
      }
      DeltaScrollState state = this.state;
      float consumed = ((Number) state.onDelta.invoke(delta)).floatValue();
      // Zero consumption clears both direction flags.
      state.scrolledForward.setValue(consumed > 0.0F);
      state.scrolledBackward.setValue(consumed < 0.0F);
      return consumed;
   }
}
