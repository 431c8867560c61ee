/* Stand-in for kotlin.Result.Failure (internal to the stdlib): the failed outcome of a runCatching. */
package unnamed;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
