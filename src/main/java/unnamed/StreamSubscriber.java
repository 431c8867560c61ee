/*
 * Supplies gc0's two float values from the b() result of the current mp node, which starts as
 * w4.S. It also keeps the last q2 built by createListener.
 */
package unnamed;

public final class StreamSubscriber implements gc0 {

    public q2 listener;

    public mp node = w4.S;

    /**
     * Each call wraps the callback in a fresh q2 and replaces any listener stored earlier.
     */
    public final q2 createListener(wu0 callback) {
        q2 created = new q2(22, false);
        created.l = callback;
        this.listener = created;
        return created;
    }

    @Override
    public final float b() {
        return this.node.b().b();
    }

    @Override
    public final float k() {
        return this.node.b().k();
    }
}
