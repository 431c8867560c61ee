// Compile-only stand-in for an R8-renamed library internal (Compose runtime Composer in the ProgressIndicators and PositionedContent dialect); nothing the app runs reaches it.
package unnamed;

/**
 * Every method in this stub throws UnsupportedOperationException. The Compose runtime's Composer,
 * by contrast, does the real group, change-tracking, remember and node work of composition.
 */
public abstract class ComposeHost {
    public boolean inserting;
    public long compoundKeyHash;

    public void startRestartGroup(int key) { throw new UnsupportedOperationException(); }
    public RestartScope endRestartGroup() { throw new UnsupportedOperationException(); }
    public boolean changed(Object value) { throw new UnsupportedOperationException(); }
    public boolean changed(long value) { throw new UnsupportedOperationException(); }
    public boolean changed(float value) { throw new UnsupportedOperationException(); }
    public boolean changedInstance(Object value) { throw new UnsupportedOperationException(); }
    public boolean shouldExecute(int flags, boolean parametersChanged) { throw new UnsupportedOperationException(); }
    public void startDefaults() { throw new UnsupportedOperationException(); }
    public boolean getDefaultsInvalid() { throw new UnsupportedOperationException(); }
    public void endDefaults() { throw new UnsupportedOperationException(); }
    public void skipToGroupEnd() { throw new UnsupportedOperationException(); }
    public Object consume(Object local) { throw new UnsupportedOperationException(); }
    public Object rememberedValue() { throw new UnsupportedOperationException(); }
    public void updateRememberedValue(Object value) { throw new UnsupportedOperationException(); }
    public void startReusableNode() { throw new UnsupportedOperationException(); }
    public void createNode(NodeConstructor factory) { throw new UnsupportedOperationException(); }
    public void useNode() { throw new UnsupportedOperationException(); }
    public void end(boolean isNode) { throw new UnsupportedOperationException(); }
    public LocalMap currentLocals() { throw new UnsupportedOperationException(); }
}
