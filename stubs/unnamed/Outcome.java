/* Stands in for the base of TransientFailure: the sealed login Outcome of LoginViewModel, which
 * LoginViewModel2.kt keeps as a private nested type (A1-app-shell §0 item 7); compile-only. */
package unnamed;

public abstract class Outcome {
}
