// Compile-only stand-in for an R8-renamed library internal (Compose runtime Composer in the ProgressIndicators dialect); nothing the app runs reaches it.
package unnamed;

public interface ComposeHost {
    void startRestartGroup(int key);
    RestartScope endRestartGroup();
    boolean changed(Object value);
    boolean changed(long value);
    boolean changed(float value);
    boolean changedInstance(Object value);
    boolean shouldExecute(int flags, boolean parametersChanged);
    void startDefaults();
    boolean getDefaultsInvalid();
    void endDefaults();
    void skipToGroupEnd();
    Object consume(Object local);
    Object rememberedValue();
    void updateRememberedValue(Object value);
}
