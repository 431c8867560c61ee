/* Stands in for the base of TransientFailure: the sealed login Outcome of LoginViewModel, which
 * LoginViewModel.kt keeps as a private nested type; nothing constructs TransientFailure; compile-only. */
package unnamed;

public abstract class Outcome {
}
