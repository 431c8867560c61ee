// Stand-in for an R8-renamed library name: kotlin Result.Failure (a failed result holding its exception).
package unnamed;

public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) { this.exception = exception; }
}
