/*
 * Packs seventeen small UI actions into a single Supplier. The kind chosen at construction selects
 * a branch of run, and that branch casts the three stored objects to the types it needs. Most
 * branches change state or call a store or controller and return Unit.INSTANCE. Kinds 2, 4, 10 and
 * 14 return a computed value instead, and kind 2 may return null. If the stored objects do not
 * match the kind, the only sign is a ClassCastException when run is called.
 */
package unnamed;

import android.app.Dialog;
import android.widget.EditText;

import com.dalretra.app.data.local.AppSettingsStore;
import com.dalretra.app.data.local.ParentalControlStore;
import com.dalretra.app.data.model.Channel;
import com.dalretra.app.data.model.PlaylistProfile;
import com.dalretra.app.data.model.XtreamSeries;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

public final class ActionTask implements Supplier {
    /**
     * Selects the branch of run. Any value outside 0 to 15 takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object secondary;
    public final Object tertiary;

    // The first state is stored as tertiary, the second as secondary.
    public ActionTask(Object self, MutableState tertiaryState, MutableState secondaryState, int selector) {
        // Java picks this overload over the Object one only when both middle arguments are
        // statically MutableState. Which overload runs therefore decides which of the two fields
        // each state lands in.
        this.kind = selector;
        this.target = self;
        this.tertiary = tertiaryState;
        this.secondary = secondaryState;
    }

    public ActionTask(Object self, Object channel, Object visible, int selector) {
        // Here the first argument after self goes to secondary, the reverse of the MutableState
        // overload.
        this.kind = selector;
        this.target = self;
        this.secondary = channel;
        this.tertiary = visible;
    }

    public ActionTask(MutableState unlockedState, LoginViewModel stateController, MutableState screenState) {
        // Kind 7 is fixed. The unlocked state lands in tertiary and the screen state in secondary,
        // which matches the casts in case 7.
        this.kind = 7;
        this.tertiary = unlockedState;
        this.target = stateController;
        this.secondary = screenState;
    }

    @Override
    public final Object run() {
        // Unit.INSTANCE is the default result. Branches that compute something return that value
        // instead.
        Object stopScene = Unit.INSTANCE;
        // These locals alias the fields: secondary is always the second operand and tertiary the
        // third.
        Object targetSceneChannel = this.tertiary;
        Object selectedState = this.secondary;
        Object self = this.target;
        switch (this.kind) {
            case 0: {
                LoginViewModel stateController = (LoginViewModel) self;
                PlaylistProfile profile = (PlaylistProfile) selectedState;
                MutableState selectedProfile = (MutableState) targetSceneChannel;
                // Removes the profile from the store first, then clears the selection held in
                // tertiary.
                stateController.profileStore.remove(profile);
                selectedProfile.setValue(null);
                return stopScene;
            }
            case 1: {
                Releaser row = (Releaser) self;
                PermitHolder column = (PermitHolder) selectedState;
                IntHolder sequenceState = (IntHolder) targetSceneChannel;
                // The release happens before the counter is adjusted.
                row.release();

                AtomicInteger atomicInteger = (PackedCounter) column.state;
                int expected = sequenceState.value;
                while (true) {
                    int current = atomicInteger.get();
                    // Bits 27 to 30 hold a four-bit tag. The value is decremented only while that
                    // tag equals the expected one. For example, tag 3 with low bits 5 becomes low
                    // bits 4 when 3 is expected, and any other tag is left as it is.
                    int tag = (current >>> 27) & 0xF;
                    // Even an unchanged value goes through compareAndSet. The loop therefore exits
                    // once no other thread has changed the counter in between, and it retries
                    // otherwise.
                    if (atomicInteger.compareAndSet(current, tag == expected ? current - 1 : current)) {
                        return stopScene;
                    }
                }
            }
            case 2: {
                ViewRequestNode layoutRequester = (ViewRequestNode) self;
                NodeCoordinates layoutCoordinates = (NodeCoordinates) selectedState;
                BoundsRequest bringIntoViewRequest = (BoundsRequest) targetSceneChannel;
                // targetBounds yields the rectangle to bring into view, or null. On null, the
                // branch returns null.
                Bounds resultRect = ViewRequestNode.targetBounds(layoutRequester, layoutCoordinates, bringIntoViewRequest);
                if (resultRect != null) {
                    ScrollContainer node = layoutRequester.container;
                    // A zero packed viewport size is reported through fail as use before the
                    // parents are placed.
                    if (PackedSize.isEqual(node.viewportSize, 0L)) {
                        StateChecks.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // The top bit of each packed 32-bit half of the scrollOffsetFor result is
                    // flipped before offsetBy applies it to the rectangle.
                    stopScene = resultRect.offsetBy(node.scrollOffsetFor(resultRect, node.viewportSize, 0L) ^ 0x8000000080000000L);
                } else {
                    stopScene = null;
                }
                return stopScene;
            }
            case 3: {
                ScrollContainer node = (ScrollContainer) self;
                ObjectHolder ref = (ObjectHolder) selectedState;
                ScrollSpec coordinates = (ScrollSpec) targetSceneChannel;
                RequestQueue queue = node.requests;
                // Pops requests from the end of the queue while each one's bounds are null or
                // visible, and resumes each popped continuation with Unit. The first request whose
                // bounds are not visible stops the loop and stays queued.
                while (true) {
                    ObjectVector em = queue.items;
                    if (em.size != 0) {
                        if (em.size == 0) {
                            throw new NoSuchElementException("MutableVector is empty.");
                        }
                        PendingRequest bag = (PendingRequest) em.content[em.size - 1];
                        Bounds rect = (Bounds) bag.bounds.run();
                        if (rect == null ? false : !ScrollContainer.isVisible(node, rect, 0L, 0L, 3)) break;
                        ObjectVector em2 = queue.items;
                        ((PendingRequest) em2.removeAt(em2.size - 1)).continuation.resumeWith(stopScene);
                    } else {
                        break;
                    }
                }
                // Focus tracking turns off once the focused bounds are visible. Null bounds leave
                // it on.
                if (node.trackingFocus) {
                    Bounds variableRectState = (Bounds) node.focusedBounds.run();
                    if (variableRectState != null) {
                        if (ScrollContainer.isVisible(node, variableRectState, 0L, 0L, 3)) {
                            node.trackingFocus = false;
                        }
                    }
                }
                // The scroll target is computed after the queue is drained and handed back through
                // ref.
                ref.value = node.scrollTarget(coordinates, 0L);
                return stopScene;
            }
            case 4: {
                LazyHolder parent = (LazyHolder) self;
                ItemOwner childGroup = (ItemOwner) selectedState;
                ItemInfo childInfo = (ItemInfo) targetSceneChannel;
                // Resolves the lazy parent group and reads the current metrics, then anchors the
                // new node to both.
                GroupBuilder parentGroup = (GroupBuilder) parent.getValue();
                MetricsSnapshot snapshot = (MetricsSnapshot) childGroup.environment.metrics.getValue();
                Anchor anchor = new Anchor(snapshot, parentGroup);
                return new ItemNode(childGroup, parentGroup, childInfo, anchor);
            }
            case 5: {
                ParentalControlStore controlStore = (ParentalControlStore) self;
                MutableState selectedChannel = (MutableState) targetSceneChannel;
                ReadableState unlockedState = (MutableState) selectedState;
                // The flag is set false before the toggle. getClass throws if the secondary state
                // holds null, so toggle is never reached with null.
                selectedChannel.setValue(Boolean.FALSE);
                Channel channel = (Channel) unlockedState.getValue();
                channel.getClass();
                controlStore.toggle(channel);
                return stopScene;
            }
            case 6: {
                List shuffledList = (List) self;
                SelectionState initialSize = (SelectionState) selectedState;
                final Consumer filterState = (Consumer) targetSceneChannel;
                // The channel at the selection's current index is passed on. When getOrNull yields
                // null, nothing is invoked.
                Channel nextCh = (Channel) ListUtils.getOrNull(initialSize.currentIndex(), shuffledList);
                if (nextCh != null) {
                    filterState.invoke(nextCh);
                }
                return stopScene;
            }
            case 7: {
                MutableState settingsLocked = (MutableState) targetSceneChannel;
                LoginViewModel stateController = (LoginViewModel) self;
                MutableState currentScreen = (MutableState) selectedState;
                // The lock flag is set before navigating to the Settings screen.
                settingsLocked.setValue(Boolean.TRUE);
                Navigation.navigate(stateController, currentScreen, ScreenState.Settings);
                return stopScene;
            }
            case 8: {
                ParentalControlStore controlStore = (ParentalControlStore) self;
                Channel channel = (Channel) selectedState;
                MutableState stateHolder = (MutableState) targetSceneChannel;
                // Same order as kind 5, except the channel is stored directly rather than read
                // from a state.
                stateHolder.setValue(false);
                controlStore.toggle(channel);
                return stopScene;
            }
            case 9: {
                Channel channel = (Channel) self;
                Supplier successBlock = (Supplier) selectedState;
                Supplier failureBlock = (Supplier) targetSceneChannel;
                // Exactly one supplier runs: secondary when the channel is null and tertiary
                // otherwise.
                if (channel == null) {
                    successBlock.run();
                } else {
                    failureBlock.run();
                }
                return stopScene;
            }
            case 10: {
                Marker toMarker = (Marker) self;
                CursorLayout layout = (CursorLayout) selectedState;
                SegmentSource textLayoutResult = (SegmentSource) targetSceneChannel;
                if (toMarker != null) {
                    // Passes the distance from the current position to the marker's offset. For
                    // example, offset 40 at position 25 passes 15.
                    int cursorOffset = layout.offsetOf(toMarker);
                    layout.seek(cursorOffset - layout.position);
                }

                // Collects the segments up to the current position. The last of them supplies the
                // line whose segments are appended.
                List visible = Segments.collect(layout, null, layout.position, null);

                Segment markerRect = (Segment) ListUtils.lastOrNull(visible);
                Integer markerLine = markerRect != null ? markerRect.line : null;

                List markerRun = textLayoutResult.segmentsFor(markerLine);
                // When that line has segments, the first one is replaced by a segment that keeps
                // its start and line with a null middle field. For example, a first segment
                // starting at 12 becomes Segment(12, null, line).
                if (markerLine != null && !markerRun.isEmpty()) {
                    Segment markerAttr = (Segment) ListUtils.first(markerRun);
                    List markerRects = ListUtils.tail(markerRun);
                    int range = markerAttr.start;
                    Object subset = new Segment(range, null, markerLine);
                    markerRun = ListUtils.concat(ListFactory.single(subset), markerRects);
                }

                return new SegmentList(ListUtils.concat(visible, markerRun));
            }
            case 11: {
                ParentalControlStore controlStore = (ParentalControlStore) self;
                XtreamSeries series = (XtreamSeries) selectedState;
                MutableState selectedChannel = (MutableState) targetSceneChannel;
                // Works like kind 5 but toggles a series instead of a channel.
                selectedChannel.setValue(Boolean.FALSE);
                controlStore.toggle(series);
                return stopScene;
            }
            case 12: {
                AppSettingsStore cacheStore = (AppSettingsStore) self;
                MutableState cacheState = (MutableState) targetSceneChannel;
                MutableState status = (MutableState) selectedState;
                // Clears the cache, then sets the tertiary flag true and the secondary flag false,
                // in that order.
                cacheStore.clearCache();
                cacheState.setValue(Boolean.TRUE);
                status.setValue(Boolean.FALSE);
                return stopScene;
            }
            case 13: {
                Supplier unlockState = (Supplier) self;
                Dialog dialog = (Dialog) selectedState;
                TvShellController self2 = (TvShellController) targetSceneChannel;
                // The supplier's Boolean decides the outcome. On true, the dialog closes and the
                // keyboard is hidden for the view that currently has focus in the controller's
                // context.
                if ((Boolean) unlockState.run()) {
                    dialog.dismiss();
                    self2.hideKeyboard(self2.context.getCurrentFocus());
                }
                return stopScene;
            }
            case 14: {
                TvShellController controller = (TvShellController) self;
                EditText codeField = (EditText) selectedState;
                Supplier successBlock = (Supplier) targetSceneChannel;
                // The field text is verified exactly as typed. The success block runs only on a
                // match, and the returned Boolean tells the caller whether it ran.
                String code = codeField.getText().toString();
                if (controller.parentalStore.verify(code)) {
                    successBlock.run();
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
            case 15: {
                TvShellController controller = (TvShellController) self;
                Channel channel = (Channel) selectedState;
                Boolean visible = (Boolean) targetSceneChannel;
                // Plays with the second argument fixed to true and the stored Boolean as the
                // third.
                controller.playChannel(channel, true, visible);
                return stopScene;
            }
            default: {
                TvShellController controller = (TvShellController) self;
                String title = (String) selectedState;
                Channel channel = (Channel) targetSceneChannel;
                // playChannel gets the fixed trailing arguments true, false, 0 and 24.
                TvShellController.playChannel(controller, title, channel, true, false, 0L, 24);
                return stopScene;
            }
        }
    }
}
