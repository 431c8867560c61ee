/*
 * Carries resume state for LoginFrames.performLogin on behalf of a LoginViewModel; invokeSuspend
 * stores the delivered result and calls performLogin again with this object as its continuation.
 */
package unnamed;

import com.dalretra.app.data.model.PlaylistProfile;

import java.util.Iterator;

public final class PlaylistContinuation extends ContinuationBase {
    public String text;
    public PlaylistSource source;
    public Iterator iterator;
    public PlaylistProfile profile;
    public boolean firstOption;
    public boolean secondOption;
    public boolean thirdOption;
    public Object result;
    public int resumeState;
    public final LoginViewModel owner;

    public PlaylistContinuation(LoginViewModel vm, ContinuationBase completion) {
        super(completion);
        this.owner = vm;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set on each resume, before re-entering performLogin with only null and
        // false arguments.
        this.resumeState |= Integer.MIN_VALUE;
        LoginViewModel vm = this.owner;
        return LoginFrames.performLogin(vm, null, null, false, false, false, this);
    }
}
