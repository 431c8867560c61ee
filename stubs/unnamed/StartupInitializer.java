/* Stands in for androidx.profileinstaller.ProfileInstaller (R8-renamed): initialize = writeProfile(context,
 * executor, diagnostics, forceWrite), defaults = its empty DiagnosticsCallback (StartupTask).
 * Compile-only: profileinstaller is a runtime-only library here and nothing constructs StartupTask. */
package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

public final class StartupInitializer {
    public static final Object defaults = null;

    public static void initialize(Context context, Executor executor, Object diagnostics, boolean forceWrite) {
        throw new UnsupportedOperationException();
    }
}
