/*
 * Wraps a BoundFunction as a SamInterface whose identity follows the function: equals and hashCode
 * delegate to it, so two adapters over equal functions compare equal.
 */
package unnamed;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public final class SamAdapter implements SamInterface, FunctionAdapter {
   public final BoundFunction wrapped;

   public SamAdapter(BoundFunction wrapped) {
      this.wrapped = wrapped;
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.wrapped;
   }

   @Override
   public final boolean equals(Object other) {
      // Only objects that are both a SamInterface and a FunctionAdapter can compare equal.
      if (other instanceof SamInterface && other instanceof FunctionAdapter) {
         Function<?> function = ((FunctionAdapter) other).getFunctionDelegate();
         // The comparison runs from the wrapped function's side, against the other adapter's
         // delegate.
         return this.wrapped.equals(function);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return this.wrapped.hashCode();
   }
}
