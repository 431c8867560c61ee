/* Stands in for R8's merged lambda class of androidx.profileinstaller; case 2 is the direct Executor
 * Runnable::run handed to ProfileInstaller.writeProfile (StartupTask, which nothing constructs). */
package unnamed;

import java.util.concurrent.Executor;

public final class StartupCallback implements Executor {
    public final int kind;

    public StartupCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
