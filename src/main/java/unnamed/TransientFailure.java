/*
 * Wraps an exception as an Outcome; equality and hashing delegate to that exception, so two
 * instances match only when their errors are equal, and toString embeds the error's text.
 */
package unnamed;

public final class TransientFailure extends Outcome {
    public final Exception error;

    public TransientFailure(Exception error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj
                || obj instanceof TransientFailure
                && this.error.equals(((TransientFailure) obj).error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Transient(error=" + this.error + ")";
    }
}
