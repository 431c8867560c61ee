/*
 * Builds a disposer for a player effect. When a player is present, it installs a new
 * PlayerListener over the two states, replacing whatever mediaSource held, and returns a
 * PlayerDisposer for that player. With no player, it returns an EmptyDisposer. The kind picks the
 * variant codes passed to each of them, and those codes do not match the kind in every branch.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

public final class ConfigLambda implements Consumer {
    public final int kind;
    /**
     * May be null, and every branch checks it before use.
     */
    public final VlcVideoPlayer owner;
    public final MutableState stateA;
    public final MutableState stateB;

    public ConfigLambda(VlcVideoPlayer owner, MutableState a, MutableState b, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.stateA = a;
        this.stateB = b;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        MutableState b = this.stateB;
        MutableState a = this.stateA;
        VlcVideoPlayer player = this.owner;
        DisposableEffectScope scope = (DisposableEffectScope) arg;
        Object result;
        switch (i) {
            case 0:
                // getClass makes a null scope throw before anything else, although the scope is
                // otherwise unused.
                scope.getClass();
                if (player == null) {
                    result = new EmptyDisposer(1);
                } else {
                    // Kinds 0 and 1 use the kind itself as both the listener code and the disposer
                    // code.
                    player.mediaSource = new PlayerListener(a, b, 0);
                    result = new PlayerDisposer(0, player);
                }
                return result;
            case 1:
                scope.getClass();
                if (player == null) {
                    result = new EmptyDisposer(3);
                } else {
                    player.mediaSource = new PlayerListener(a, b, 1);
                    result = new PlayerDisposer(1, player);
                }
                return result;
            case 2:
                scope.getClass();
                if (player == null) {
                    result = new EmptyDisposer(4);
                } else {
                    // Kind 2 pairs listener code 2 with disposer code 3, and kind 3 pairs 3 with
                    // 4.
                    player.mediaSource = new PlayerListener(a, b, 2);
                    result = new PlayerDisposer(3, player);
                }
                return result;
            case 3:
                scope.getClass();
                if (player == null) {
                    result = new EmptyDisposer(5);
                } else {
                    player.mediaSource = new PlayerListener(a, b, 3);
                    result = new PlayerDisposer(4, player);
                }
                return result;
            default:
                scope.getClass();
                if (player == null) {
                    result = new EmptyDisposer(6);
                } else {
                    // Any other kind uses listener code 5 and disposer code 6.
                    player.mediaSource = new PlayerListener(a, b, 5);
                    result = new PlayerDisposer(6, player);
                }
                return result;
        }
    }
}
