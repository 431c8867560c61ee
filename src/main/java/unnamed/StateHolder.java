package unnamed;

/**
 * Exposes a single q60 value through getState.
 */
public interface StateHolder {
    q60 getState();
}
