// Compile-only stand-in for an R8-renamed library internal (kotlin's Lambda base class, handed on to the real one); nothing the app runs reaches it.
package unnamed;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
