// Stand-in for the R8-renamed Compose runtime State (ReadableState); it is the real one.
package unnamed;

public interface ReadableState extends androidx.compose.runtime.State<Object> {
}
