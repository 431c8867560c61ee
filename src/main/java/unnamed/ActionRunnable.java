/*
 * Runs one of several small actions chosen by kind, using up to four captured objects whose
 * meaning depends on that kind. a() casts the objects, performs the action and returns unit. Kind
 * 5 instead returns a Boolean, and an unrecognised download status returns null. The actions are:
 * switching a login profile, re-entering composition with a temporary target, routing a download's
 * status to one of three callbacks, restarting a float animation, launching a content load,
 * changing the parental PIN and resuming a channel at a saved position. Each kind must be built
 * with arguments of the types its case casts to, or a ClassCastException follows.
 */
package unnamed;

import android.widget.EditText;

import com.dalretra.app.data.local.DownloadRecord;
import com.dalretra.app.data.local.DownloadStatus;
import com.dalretra.app.data.local.ParentalControlStore;
import com.dalretra.app.data.local.PlaybackProgress;
import com.dalretra.app.data.model.Channel;
import com.dalretra.app.data.model.PlaylistProfile;

public final class ActionRunnable implements uu0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ActionRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 4 constructor, which puts the scope in third and the repository in first, matching the
     * slots that case 4 reads back.
     */
    public ActionRunnable(a50 scope, ContentRepository repository, lz1 firstState, lz1 secondState) {
        this.kind = 4;
        this.third = scope;
        this.first = repository;
        this.second = firstState;
        this.fourth = secondState;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        cn3 missing = null;
        boolean z = false;
        Object unit = cn3.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                PlaylistProfile selectedProfile = (PlaylistProfile) first;
                PlaylistProfile currentProfile = (PlaylistProfile) second;
                a50 scope = (a50) third;
                LoginViewModel viewModel = (LoginViewModel) fourth;
                // Launches the profile switch only when the selected profile's id differs from the
                // current one, so reselecting the active profile does nothing.
                if (!o91.p(selectedProfile.getId(), currentProfile.getId())) {
                    y60.O(scope, null, new LaunchedBlock(viewModel, selectedProfile, null, 2), 3);
                }
                return unit;
            }
            case 1: {
                yz composer = (yz) first;
                kt target = (kt) second;
                x03 replacement = (x03) third;
                ow1 reference = (ow1) fourth;
                // Each swapped field is restored in its own finally block, innermost first, so the
                // composer and state get their prior values back even when H throws.
                rz state = composer.M;
                kt previousTarget = state.b;
                try {
                    state.b = target;
                    x03 previousG = composer.G;
                    int[] previousO = composer.o;
                    my1 previousV = composer.v;
                    composer.o = null;
                    composer.v = null;
                    try {
                        composer.G = replacement;
                        boolean previousE = state.e;
                        try {
                            state.e = false;
                            composer.H(reference.a, reference.g, reference.b, true);
                        } finally {
                            state.e = previousE;
                        }
                    } finally {
                        composer.G = previousG;
                        composer.o = previousO;
                        composer.v = previousV;
                    }
                } finally {
                    state.b = previousTarget;
                }
                return unit;
            }
            case 2: {
                DownloadRecord record = (DownloadRecord) first;
                uu0 onCompleted = (uu0) second;
                uu0 onStopped = (uu0) third;
                uu0 onRunning = (uu0) fourth;
                DownloadStatus status = record.getStatus();
                // Queued and Downloading count as running, and Paused and Failed count as stopped;
                // one callback runs for each listed status.
                switch (status) {
                    case Queued:
                    case Downloading:
                        onRunning.a();
                        break;
                    case Paused:
                    case Failed:
                        onStopped.a();
                        break;
                    case Completed:
                        onCompleted.a();
                        break;
                    default:
                        // Any other status calls Dispatcher.throwUnreachable and returns null
                        // rather than unit.
                        Dispatcher.throwUnreachable();
                        return missing;
                }
                return unit;
            }
            case 3: {
                Float from = (Float) first;
                v61 animation = (v61) second;
                Float to = (Float) third;
                u61 spec = (u61) fourth;
                // Rebuilds the animation only when either endpoint changed, so repeated calls with
                // the same from and to leave its running state alone.
                if (!from.equals(animation.k) || !to.equals(animation.l)) {
                    animation.k = from;
                    animation.l = to;
                    animation.n = new x83(spec, pc1.z, from, to, null);
                    animation.r.b.setValue(Boolean.TRUE);
                    animation.o = false;
                    animation.p = true;
                }
                return unit;
            }
            case 4: {
                a50 scope = (a50) third;
                ContentRepository contentRepository = (ContentRepository) first;
                lz1 firstState = (lz1) second;
                lz1 secondState = (lz1) fourth;
                y60.O(scope, null, new LaunchedTask(contentRepository, firstState, secondState, null, 23), 3);
                return unit;
            }
            case 5: {
                TvShellController tvShellController = (TvShellController) first;
                EditText currentPin = (EditText) second;
                EditText newPin = (EditText) third;
                EditText confirmPin = (EditText) fourth;
                ParentalControlStore parentalControlStore = tvShellController.parentalStore;
                // Succeeds only if the current PIN verifies, the new PIN has at least four
                // characters and the confirmation matches. For example, new 1234 with confirmation
                // 1243 fails, and setPin is not called.
                if (parentalControlStore.verify(currentPin.getText().toString()) && newPin.getText().length() >= 4
                        && o91.p(newPin.getText().toString(), confirmPin.getText().toString())) {
                    parentalControlStore.setPin(newPin.getText().toString());
                    z = true;
                }
                return z;
            }
            default:
                // Every kind not matched above lands here. The saved position in seconds is scaled
                // to milliseconds and truncated, so 12.5 seconds becomes 12500.
                TvShellController.playChannel((TvShellController) first, (String) second, (Channel) third, true, false,
                        (long) (((PlaybackProgress) fourth).getPositionSeconds() * 1000.0d), 8);
                return unit;
        }
    }
}
