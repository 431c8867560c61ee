/*
 * Coroutine bodies for playback. Kinds 0 to 3 each restore a pending resume position on the player
 * once playback reaches Playing. Kind 4 launches two child tasks in the given scope. create copies
 * the captured states into a fresh instance of the same kind, and invoke runs that instance's
 * invokeSuspend at once. The three $-named fields hold different objects for kind 4 than their
 * names suggest.
 */
package unnamed;

import com.dalretra.app.data.model.Channel;

public final class PlaybackSyncCoroutine extends n73 implements kv0 {
    public final int kind;
    public final Object $currentChannel;
    public final Object $isBuffering;
    public final Object $pendingResumePosition;
    /**
     * Holds the player for kinds 0 to 3, or the coroutine scope passed to create for kind 4.
     */
    public Object L$0;

    /**
     * Kind 4 constructor; it stores owner, firstSource and secondSource in $currentChannel,
     * $pendingResumePosition and $isBuffering.
     */
    public PlaybackSyncCoroutine(we2 owner, ja3 firstSource, ob3 secondSource, e30 continuation) {
        super(2, continuation);
        this.kind = 4;
        this.$currentChannel = owner;
        this.$pendingResumePosition = firstSource;
        this.$isBuffering = secondSource;
    }

    public PlaybackSyncCoroutine(VlcVideoPlayer player, lz1 currentChannel, lz1 pendingResumePosition,
            lz1 playbackState, e30 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.L$0 = player;
        this.$currentChannel = currentChannel;
        this.$pendingResumePosition = pendingResumePosition;
        this.$isBuffering = playbackState;
    }

    @Override
    public final e30 create(Object value, e30 continuation) {
        int kind = this.kind;
        Object state = this.$isBuffering;
        Object position = this.$pendingResumePosition;
        Object channel = this.$currentChannel;
        switch (kind) {
            case 0:
                return new PlaybackSyncCoroutine((VlcVideoPlayer) this.L$0, (lz1) channel, (lz1) position, (lz1) state, continuation, 0);
            case 1:
                return new PlaybackSyncCoroutine((VlcVideoPlayer) this.L$0, (lz1) channel, (lz1) position, (lz1) state, continuation, 1);
            case 2:
                return new PlaybackSyncCoroutine((VlcVideoPlayer) this.L$0, (lz1) channel, (lz1) position, (lz1) state, continuation, 2);
            case 3:
                return new PlaybackSyncCoroutine((VlcVideoPlayer) this.L$0, (lz1) channel, (lz1) position, (lz1) state, continuation, 3);
            default: {
                PlaybackSyncCoroutine playbackSyncCoroutine = new PlaybackSyncCoroutine((we2) channel, (ja3) position, (ob3) state, continuation);
                playbackSyncCoroutine.L$0 = value;
                return playbackSyncCoroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int kind = this.kind;
        kotlin.Unit unit = cn3.a;
        a50 coroutineScope = (a50) scope;
        e30 cont = (e30) continuation;
        switch (kind) {
            case 0:
                ((PlaybackSyncCoroutine) create(coroutineScope, cont)).invokeSuspend(unit);
                return unit;
            case 1:
                ((PlaybackSyncCoroutine) create(coroutineScope, cont)).invokeSuspend(unit);
                return unit;
            case 2:
                ((PlaybackSyncCoroutine) create(coroutineScope, cont)).invokeSuspend(unit);
                return unit;
            case 3:
                ((PlaybackSyncCoroutine) create(coroutineScope, cont)).invokeSuspend(unit);
                return unit;
            default:
                ((PlaybackSyncCoroutine) create(coroutineScope, cont)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        PlaybackPhase playing = PlaybackPhase.Playing;
        kotlin.Unit unit = cn3.a;
        Object state = this.$isBuffering;
        Object position = this.$pendingResumePosition;
        Object channel = this.$currentChannel;
        switch (kind) {
            case 0: {
                lz1 resumePosition = (lz1) position;
                // Applied to result before any state is read.
                p81.S(result);
                // Restores only when a channel is set, the pending position is positive and the
                // phase is Playing. The position is then reset to 0 so the restore happens once.
                // For example, a pending 90000 gives restoreTime(90000), and later runs skip
                // because 0 is not positive. A null player still clears the position.
                if ((Channel) ((lz1) channel).getValue() != null && ((Number) resumePosition.getValue()).longValue() > 0L
                        && (PlaybackPhase) ((lz1) state).getValue() == playing) {
                    VlcVideoPlayer vlcVideoPlayer = (VlcVideoPlayer) this.L$0;
                    if (vlcVideoPlayer != null) {
                        vlcVideoPlayer.restoreTime(((Number) resumePosition.getValue()).longValue());
                    }
                    resumePosition.setValue(0L);
                }
                return unit;
            }
            case 1: {
                lz1 resumePosition = (lz1) position;
                p81.S(result);
                if ((Channel) ((lz1) channel).getValue() != null && ((Number) resumePosition.getValue()).longValue() > 0L
                        && (PlaybackPhase) ((lz1) state).getValue() == playing) {
                    VlcVideoPlayer vlcVideoPlayer = (VlcVideoPlayer) this.L$0;
                    if (vlcVideoPlayer != null) {
                        vlcVideoPlayer.restoreTime(((Number) resumePosition.getValue()).longValue());
                    }
                    resumePosition.setValue(0L);
                }
                return unit;
            }
            case 2: {
                lz1 resumePosition = (lz1) position;
                p81.S(result);
                // Unlike kinds 0, 1 and 3, the first state here holds a Boolean flag rather than a
                // channel.
                if (((Boolean) ((lz1) channel).getValue()).booleanValue() && ((Number) resumePosition.getValue()).longValue() > 0L
                        && (PlaybackPhase) ((lz1) state).getValue() == playing) {
                    VlcVideoPlayer vlcVideoPlayer = (VlcVideoPlayer) this.L$0;
                    if (vlcVideoPlayer != null) {
                        vlcVideoPlayer.restoreTime(((Number) resumePosition.getValue()).longValue());
                    }
                    resumePosition.setValue(0L);
                }
                return unit;
            }
            case 3: {
                lz1 resumePosition = (lz1) position;
                p81.S(result);
                if ((Channel) ((lz1) channel).getValue() != null && ((Number) resumePosition.getValue()).longValue() > 0L
                        && (PlaybackPhase) ((lz1) state).getValue() == playing) {
                    VlcVideoPlayer vlcVideoPlayer = (VlcVideoPlayer) this.L$0;
                    if (vlcVideoPlayer != null) {
                        vlcVideoPlayer.restoreTime(((Number) resumePosition.getValue()).longValue());
                    }
                    resumePosition.setValue(0L);
                }
                return unit;
            }
            default: {
                p81.S(result);
                a50 scope = (a50) this.L$0;
                we2 owner = (we2) channel;
                // Launches a ScopedBlock with the ja3 source and a LaunchedBlock of kind 13 with
                // the ob3 source, both tied to the same owner.
                y60.O(scope, null, new ScopedBlock(owner, (ja3) position, null, 0), 1);
                y60.O(scope, null, new LaunchedBlock(owner, (ob3) state, null, 13), 1);
                return unit;
            }
        }
    }
}
