// Stand-in for the R8-renamed Compose runtime MutableState (MutableValueState); it is the real one.
package unnamed;

public interface MutableValueState extends androidx.compose.runtime.MutableState<Object> {
}
