package unnamed;

/**
 * Holds the session source the activity follows (the active profile flow).
 */
public final class SessionProvider {
    public final Object source;

    public SessionProvider(Object source) {
        this.source = source;
    }
}
