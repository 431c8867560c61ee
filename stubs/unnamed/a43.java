// Stand-in for the R8-renamed Compose State (a43) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

/** A state the code reads with getValue. */
public interface a43 extends androidx.compose.runtime.State<Object> {
}
