/* Stands in for LoginViewModel.performLogin re-entered from its continuation frame PlaylistContinuation: the
 * function is private in LoginViewModel.kt, so Java cannot call it, and nothing constructs the frame;
 * compile-only. */
package unnamed;

import com.dalretra.app.data.model.PlaylistProfile;
import kotlin.coroutines.Continuation;

public final class LoginFrames {
    public static Object performLogin(LoginViewModel vm, PlaylistProfile profile, String password, boolean switchProfile,
            boolean mirrorError, boolean resetRetry, Continuation<? super Boolean> continuation) {
        throw new UnsupportedOperationException();
    }
}
