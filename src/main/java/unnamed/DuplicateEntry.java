/*
 * Carries a key and the two values that collided under it, and builds an error naming both pairs.
 */
package unnamed;

public final class DuplicateEntry {
    public final Object key;
    public final Object value1;
    public final Object value2;

    public DuplicateEntry(Object key, Object value1, Object value2) {
        this.key = key;
        this.value1 = value1;
        this.value2 = value2;
    }

    /**
     * Returns the exception without throwing it, for example key a with values 1 and 2 gives a=1
     * and a=2.
     */
    public final IllegalArgumentException duplicateKeyError() {
        return new IllegalArgumentException("Multiple entries with same key: " + this.key + "=" + this.value1 + " and " + this.key + "=" + this.value2);
    }
}
