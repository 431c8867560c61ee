package unnamed;

/**
 * Suspend lambda that reports the fixed arity it was built with.
 */
public abstract class AbstractArityLambda extends SuspendContinuation implements ArityFunction {
   private final int arity;

   public AbstractArityLambda(int arity, e30 completion) {
      super(completion);
      this.arity = arity;
   }

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   public String toString() {
      // Without a completion it renders as a lambda instead of using the default continuation
      // text.
      if (this.getCompletion() == null) {
         LambdaReflection.factory.getClass();
         return LambdaRenderer.render(this);
      }
      return super.toString();
   }
}
