/*
 * Base for suspend lambdas: a ContinuationImpl that also reports the fixed arity given to its
 * constructor, and renders itself as a lambda when it has no completion.
 */
package unnamed;

public abstract class AbstractArityLambda extends kotlin.coroutines.jvm.internal.ContinuationImpl implements kotlin.jvm.internal.FunctionBase {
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
      if (this.getCompletion() == null) {
         return kotlin.jvm.internal.Reflection.renderLambdaToString(this);
      }
      return super.toString();
   }
}
