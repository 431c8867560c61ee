// Stand-in for the R8-renamed Compose runtime MutableState; it is the real one,
// under both of the code's names for it.
package unnamed;

public interface MutableState extends MutableValueState, ReadableState {
}
