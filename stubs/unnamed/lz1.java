// Stand-in for the R8-renamed Compose MutableState (lz1), not a library: ComposeJavaBridge.kt wraps the real states in it.
// It is also the code's other name for it (MutableState), which ActionTask and SetValueAction take.
package unnamed;

public interface lz1 extends a43, androidx.compose.runtime.MutableState<Object>, MutableState {
}
