// Compile-only stand-in for an R8-renamed library internal (Compose DefaultScrollableState); nothing the app runs reaches it.
package unnamed;

public class DeltaScrollState {
    public kotlin.jvm.functions.Function1 onDelta;
    public androidx.compose.runtime.MutableState scrolledForward, scrolledBackward;
}
