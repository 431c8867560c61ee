package unnamed;

/**
 * Equality and hashCode delegate to the wrapped function, so adapters over equal functions are
 * equal.
 */
public final class SamAdapter implements SamInterface, FunctionHolder {
   public final BoundFunction wrapped;

   public SamAdapter(BoundFunction wrapped) {
      this.wrapped = wrapped;
   }

   @Override
   public final FunctionRef functionDelegate() {
      return this.wrapped;
   }

   @Override
   public final boolean equals(Object other) {
      // Only objects that are both a SamInterface and a FunctionHolder can compare equal.
      if (other instanceof SamInterface && other instanceof FunctionHolder) {
         FunctionRef function = ((FunctionHolder) other).functionDelegate();
         return this.wrapped.equals(function);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return this.wrapped.hashCode();
   }
}
