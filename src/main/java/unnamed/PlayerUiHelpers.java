/*
 * Static composable screens and helpers for a live TV and video playback UI. Alongside them sit
 * utilities that parse metadata atoms, build cached vector icons, format strings, pack floats into
 * longs and parse unsigned decimal numbers. PlaylistContent picks one top-level body in order: a
 * loading placeholder, the a71.e screen, a catalog setup step through y60.d, or l81.b.
 * LiveTvScreen keeps its selection, search, playback and dialog state in holders created once per
 * slot, derives filtered and zapping lists from them, and passes results to ChannelBrowser,
 * ChannelList, ChannelRow and NowPlayingPanel. playChannel holds the parental-lock and stream-URL
 * checks, and switchChannel reuses it for previous and next steps. KeyedVideoPlayer wraps
 * VideoPlayer in a group keyed by the URL, because VideoPlayer builds its ExoPlayer only on the
 * first run of its slot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Layout;
import android.view.InputEvent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.media3.exoplayer.ExoPlayer;

import com.dalretra.app.data.local.AppSettingsStore;
import com.dalretra.app.data.local.FavoritesStore;
import com.dalretra.app.data.local.HiddenCategoriesStore;
import com.dalretra.app.data.local.ParentalControlStore;
import com.dalretra.app.data.local.PlaybackProgressStore;
import com.dalretra.app.data.model.Channel;
import com.dalretra.app.data.model.MediaKind;
import com.dalretra.app.data.model.PlaylistProfile;
import com.dalretra.app.data.model.XtreamCategory;
import com.dalretra.app.data.remote.CatalogImageSize;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import java.util.logging.Level;
import java.util.logging.Logger;


public abstract class PlayerUiHelpers {
    public static boolean reflectionDone;
    public static Method reflectedMethod;
    /**
     * Each icon getter below reads its field first and builds the vector only while the field is
     * null, so the path data is created once and the same y41 object is returned from then on.
     */
    public static y41 pauseIcon;
    public static y41 skipNextIcon;
    public static y41 videoLibraryIcon;
    public static y41 cachedIcon;

    /**
     * Picks one of four bodies in a fixed order. While isLoading is true the placeholder wins,
     * even if showLogin or connected is also true. Next, a true showLogin shows a71.e. Next,
     * connected plus a non-null profile plus a non-null library sync takes the catalog path.
     * Anything else also shows a71.e. Before the choice, the lifecycle owner, the view model and
     * the three flags feed effects whose objects are rebuilt only when their key checks report a
     * change. At the end a PlaylistContentRestarter with the same arguments is stored in the scope
     * returned by u().
     */
    public static final void PlaylistContent(LoginViewModel vm, AppNavigator auth, yz composer, int changed) {
        vm.getClass();
        auth.getClass();
        composer.f0(-313305061);
        // Packs the argument checks into one int. vm adds 4 when h(vm) is true and 2 otherwise,
        // auth adds 32 or 16, and the caller's changed bits are ORed in. For example, both checks
        // false with changed = 0 give 0x12.
        int dirty = (composer.h(vm) ? 4 : 2) | changed | (composer.h(auth) ? 32 : 16);
        // The second argument is false only when vm contributed 2, auth contributed 16 and bit 0
        // is clear, so that dirty & 0x13 equals 18. The 0x12 example gives false; a 4, a 32 or bit
        // 0 anywhere makes it true.
        if (composer.V(dirty & 1, (dirty & 0x13) != 18)) {
            a43 loadingState = w71.t(vm.isLoading(), composer);
            lz1 loggedInState = w71.t(vm.getConnected(), composer);
            lz1 showLoginState = w71.t(vm.getShowLogin(), composer);
            a43 profileState = w71.t(vm.getActiveProfile(), composer);
            ok1 lifecycleOwner = (ok1) composer.j(sn1.a);
            // startedState is created once, as FALSE, and then stays in this slot across calls.
            // The lifecycle observer and the start task below both receive it.
            Object startedSlot = composer.Q();
            ph empty = qz.a;
            if (startedSlot == empty) {
                startedSlot = l81.I(Boolean.FALSE);
                composer.o0(startedSlot);
            }
            lz1 startedState = (lz1) startedSlot;
            boolean ownerChanged = composer.h(lifecycleOwner);
            Object observerEffect = composer.Q();
            // A new lifecycle owner gets a fresh o(25, ...) object, so the effect handed to n91.e
            // always belongs to the owner it was built for. The same owner keeps the stored
            // object.
            if (ownerChanged || observerEffect == empty) {
                observerEffect = new o(25, lifecycleOwner, startedState);
                composer.o0(observerEffect);
            }
            n91.e(lifecycleOwner, (wu0) observerEffect, composer);
            boolean startChanged = composer.h(lifecycleOwner) | composer.h(vm);
            Object startEffect = composer.Q();
            if (startChanged || startEffect == empty) {
                // The start task captures the owner, startedState and vm. It is rebuilt when
                // either the owner or vm reports a change, and n91.i gets the owner as its key.
                t startTask = new t(lifecycleOwner, startedState, vm, null, 17);
                composer.o0(startTask);
                startEffect = startTask;
            }
            n91.i(composer, (kv0) startEffect, lifecycleOwner);
            Object unit = cn3.a;
            boolean vmChanged = composer.h(vm);
            Object initEffect = composer.Q();
            if (vmChanged || initEffect == empty) {
                // Keyed on the constant cn3.a, so the key never changes, and only a different vm
                // instance replaces the StartupEffect object.
                initEffect = new StartupEffect(vm, null, 1);
                composer.o0(initEffect);
            }
            n91.i(composer, (kv0) initEffect, unit);
            // The booleanValue() result is discarded. The call only unboxes, which throws
            // NullPointerException if the flow ever held null, before the value is used as a key
            // below.
            Boolean showLogin = (Boolean) showLoginState.getValue();
            showLogin.booleanValue();
            boolean loginChanged = composer.f(showLoginState) | composer.h(auth) | composer.h(vm);
            Object loginEffect = composer.Q();
            if (loginChanged || loginEffect == empty) {
                // n91.i receives the current showLogin value as its key, so the key differs each
                // time the flag flips. The ShowLoginEffect object itself changes only with the
                // state holder, auth or vm.
                loginEffect = new ShowLoginEffect(auth, vm, showLoginState, null);
                composer.o0(loginEffect);
            }
            n91.i(composer, (kv0) loginEffect, showLogin);
            Boolean loading = (Boolean) loadingState.getValue();
            loading.booleanValue();
            Boolean loggedIn = (Boolean) loggedInState.getValue();
            loggedIn.booleanValue();
            Boolean showLoginKey = (Boolean) showLoginState.getValue();
            showLoginKey.getClass();
            boolean keysChanged = composer.f(loadingState) | composer.f(loggedInState) | composer.f(showLoginState)
                    | composer.h(vm) | composer.h(auth);
            Object keysEffect = composer.Q();
            if (keysChanged || keysEffect == empty) {
                // One object covers all three flags. n91.k receives the loading, connected and
                // showLogin values, so a flip of any of them gives a different key triple.
                keysEffect = new sn(vm, auth, loadingState, loggedInState, showLoginState, null, 2);
                composer.o0(keysEffect);
            }
            n91.k(loading, loggedIn, showLoginKey, (kv0) keysEffect, composer);
            if ((Boolean) loadingState.getValue()) {
                composer.d0(-438382263);
                LoadingPlaceholder(0, composer);
                composer.q(false);
            } else if ((Boolean) showLoginState.getValue()) {
                composer.d0(-438378763);
                // dirty & 0x7e forwards only the vm and auth slots (bits 1 to 6) and drops bit 0
                // of the caller's changed value.
                a71.e(vm, auth, composer, dirty & 0x7e);
                composer.q(false);
            } else if ((Boolean) loggedInState.getValue() && (PlaylistProfile) profileState.getValue() != null
                    && vm.getLibrarySync() != null) {
                // The catalog needs a login, a profile and the view model's library sync. Without all three the
                // code falls through to the login screen at the last branch.
                composer.d0(-704672549);
                // Each profile read is followed by getClass(), which throws NullPointerException
                // if the value is null at that moment. id, host, port and useHttps then become the
                // four keys of the catalog slot.
                PlaylistProfile profileForId = (PlaylistProfile) profileState.getValue();
                profileForId.getClass();
                String id = profileForId.getId();
                PlaylistProfile profileForHost = (PlaylistProfile) profileState.getValue();
                profileForHost.getClass();
                String host = profileForHost.getHost();
                PlaylistProfile profileForPort = (PlaylistProfile) profileState.getValue();
                profileForPort.getClass();
                int port = profileForPort.getPort();
                PlaylistProfile profileForHttps = (PlaylistProfile) profileState.getValue();
                profileForHttps.getClass();
                boolean useHttps = profileForHttps.getUseHttps();
                // The catalog is re-read from the library sync only when the profile's id, host, port or HTTPS
                // flag change. A new library sync with the same profile keeps the cached catalog object.
                boolean profileChanged = composer.f(id) | composer.f(host) | composer.d(port) | composer.g(useHttps);
                Object catalogSlot = composer.Q();
                if (profileChanged || catalogSlot == empty) {
                    catalogSlot = vm.getLibrarySync();
                    // getClass() throws NullPointerException if the library sync turned null between the check
                    // above and this read.
                    catalogSlot.getClass();
                    composer.o0(catalogSlot);
                }
                ContentRepository catalog = (ContentRepository) catalogSlot;
                boolean catalogChanged = composer.f(catalog);
                Object readySlot = composer.Q();
                if (catalogChanged || readySlot == empty) {
                    // The initial ready flag is true if the navigation state says setup is done,
                    // if the catalog reports ready now, or if its wasReady field is set. For
                    // example, a fresh catalog with setupDone false, not ready and wasReady false
                    // starts at false. The flag is recomputed only when the catalog object
                    // changes; afterwards only writers of catalogReadyState change it.
                    readySlot = l81.I(vm.getNavigationState().setupDone || catalog.isCatalogReady() || catalog.wasReady);
                    composer.o0(readySlot);
                }
                lz1 catalogReadyState = (lz1) readySlot;
                Boolean ready = (Boolean) catalogReadyState.getValue();
                ready.booleanValue();
                boolean readyChanged = composer.f(catalogReadyState) | composer.h(vm) | composer.h(catalog);
                Object readyEffect = composer.Q();
                if (readyChanged || readyEffect == empty) {
                    // The ready task is run by n91.j with the catalog and the current ready value
                    // as keys, so swapping the catalog or flipping readiness gives a new key pair.
                    t readyTask = new t(vm, catalog, catalogReadyState, null, 18);
                    composer.o0(readyTask);
                    readyEffect = readyTask;
                }
                n91.j(catalog, ready, (kv0) readyEffect, composer);
                // While not ready, y60.d receives the catalog, the settings store and a
                // CatalogSetupDone callback holding catalogReadyState. Once that state reads true,
                // the next evaluation of this branch takes l81.b instead.
                if (!(Boolean) catalogReadyState.getValue()) {
                    composer.d0(-703838463);
                    AppSettingsStore settings = vm.settingsStore;
                    boolean doneChanged = composer.f(catalogReadyState) | composer.h(vm);
                    Object onDone = composer.Q();
                    if (doneChanged || onDone == empty) {
                        onDone = new CatalogSetupDone(vm, catalogReadyState, 6);
                        composer.o0(onDone);
                    }
                    y60.d(catalog, settings, (uu0) onDone, composer, 0);
                    composer.q(false);
                } else {
                    composer.d0(-703516776);
                    // dirty & 0xe forwards only vm's slot, since l81.b receives vm and the catalog
                    // but not auth.
                    l81.b(vm, catalog, composer, dirty & 0xe);
                    composer.q(false);
                }
                composer.q(false);
            } else {
                composer.d0(-438332715);
                a71.e(vm, auth, composer, dirty & 0x7e);
                composer.q(false);
            }
        } else {
            composer.Y();
        }
        vk2 scope = composer.u();
        if (scope != null) {
            // The PlaylistContentRestarter keeps vm, auth and the original changed value in the
            // scope's d field; nothing is stored when u() returns null.
            scope.d = new PlaylistContentRestarter(vm, auth, changed, 1);
        }
    }

    /**
     * Binary search over the first m entries of k, comparing each entry's g91.a key. It returns
     * the index of an equal key if it meets one; otherwise the index of the last key below the
     * target, or 0. With keys [10, 20, 30]: key 25 checks 20, moves low to 2, sees 25 < 30 and
     * returns 1. Key 35 ends with low = 2 and returns 2. Key 5 ends with high = 0 and returns 0,
     * as does an empty array with m = 0.
     */
    public static final int indexOfKey(int key, oz1 sparseArrayCompat) {
        int high = sparseArrayCompat.m - 1;
        int low = 0;
        while (low < high) {
            int mid = (high - low) / 2 + low;
            Object[] keys = sparseArrayCompat.k;
            int midKey = ((g91) keys[mid]).a;
            if (midKey == key) {
                return mid;
            }
            if (midKey >= key) {
                // high skips mid because mid's key is already known to be larger than the target.
                high = mid - 1;
                continue;
            }
            low = mid + 1;
            // After low moves past mid, a larger key at low means mid holds the last key not above
            // the target, so mid is returned at once. low is at most high here, because mid < high
            // whenever low < high, so the read stays in range.
            if (key < ((g91) keys[low]).a) {
                return mid;
            }
        }
        return low;
    }

    /**
     * Throws with the caller's message when ref is null; any other ref returns without effect.
     */
    public static void checkNotNull(Object ref, String message) {
        if (ref == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Walks root with p81.T, through a traversal that lets n93 collect candidate items in a and
     * filter functions in b via the addFilter callback. It then copies the candidates into matched
     * while tidying separators, meaning items identical to aa3.b. A separator is skipped when
     * nothing has been seen yet, or when the last accepted item was already a separator. Every
     * other item must pass all filters. The result wraps the matched list's entry view.
     */
    public static final p93 filterAndCollect(sb0 root) {
        n93 collector = new n93();
        q addFilter = new q(1, collector, n93.class, "addFilter",
                "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 7);
        xg2 visitor = new xg2(collector, 14);
        xg2 traversal = new xg2(visitor, addFilter);
        p81.T(root, r93.a, traversal);
        yy1 matched = new yy1();
        yy1 candidates = collector.a;
        Object[] items = candidates.a;
        int count = candidates.b;
        Object none = null;
        int index = 0;
        int atStart = 1;
        o93 previous = null;
        aa3 separator;
        while (true) {
            separator = aa3.b;
            if (index >= count) {
                break;
            }
            o93 item = (o93) items[index];
            // Trace for [sep, A, sep, B, sep, sep] with A failing a filter. The first sep is
            // skipped because atStart is 1. A is rejected but clears atStart. The next sep is
            // kept, since previous is still null. B is kept, and the next sep is kept. The last
            // sep is skipped as a repeat. The trailing step then removes one more, leaving [sep,
            // B].
            accept: {
                if (atStart == 0 || item != separator) {
                    reject: {
                        if (item != separator || previous != separator) {
                            if (item != separator) {
                                yy1 filters = collector.b;
                                Object[] filterItems = filters.a;
                                int filterCount = filters.b;
                                for (int f = 0; f < filterCount; f++) {
                                    // The first filter that returns false rejects the item.
                                    // Rejected items leave previous unchanged, so separators on
                                    // both sides of them are still collapsed against the last
                                    // accepted item.
                                    if (!(Boolean) ((wu0) filterItems[f]).invoke(item)) {
                                        break reject;
                                    }
                                }
                            }
                            matched.a(item);
                            atStart = 0;
                            previous = item;
                            break accept;
                        }
                    }
                    // Reached for a dropped item. Clearing atStart means a separator that follows
                    // a rejected first item is no longer treated as leading.
                    atStart = 0;
                }
            }
            index++;
        }
        // A trailing separator is dropped.
        if ((o93) (!matched.h() ? matched.a[matched.b - 1] : none) == separator) {
            matched.k(matched.b - 1);
        }
        wy1 entries = matched.c;
        // The wy1 view is created on first use and cached in matched.c, so later requests on the
        // same list reuse it.
        if (entries == null) {
            entries = new wy1(matched, 0);
            matched.c = entries;
        }
        return new p93(entries);
    }

    /**
     * Returns true when both references are the same, or when other is a Set of the same size
     * whose elements set contains. For example, {1, 2} and {2, 1} are equal, while {1, 2} and the
     * list [1, 2] are not.
     */
    public static boolean setEquals(Set set, Object other) {
        if (set != other) {
            if (other instanceof Set) {
                Set otherSet = (Set) other;
                try {
                    if (set.size() == otherSet.size() && set.containsAll(otherSet)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException e) {
                    // Incomparable elements count as unequal.
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Cube root from a bit-level first guess followed by two Newton steps for x³ = value, each
     * computing x − (x − value/x²)/3. For 8 the guess is about 1.966; the first step gives about
     * 2.0006 and the second about 2.0000.
     */
    public static final float cubeRoot(float value) {
        float estimate = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(value) & 0x1ffffffffL) / 3L) + 709952852);
        float refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334F;
        return refined - (refined - value / (refined * refined)) * 0.33333334F;
    }

    /**
     * Wraps unfiltered in a filtering view. If it is already an sx2, its predicate l and the new
     * one are combined into a wg2, and its source k is wrapped instead, so repeated calls do not
     * nest views. The old predicate comes first in the combined list. Sorted inputs go to tx2 with
     * a SortedSet source; everything else goes to sx2.
     */
    public static sx2 filterSet(Set unfiltered, vg2 predicate) {
        if (unfiltered instanceof SortedSet) {
            SortedSet sorted = (SortedSet) unfiltered;
            if (sorted instanceof sx2) {
                sx2 filtered = (sx2) sorted;
                List predicates = Arrays.asList(new vg2[]{filtered.l, predicate});
                wg2 combined = new wg2(predicates);
                SortedSet source = (SortedSet) filtered.k;
                return new tx2(source, combined);
            }
            return new tx2(sorted, predicate);
        }
        if (unfiltered instanceof sx2) {
            sx2 filtered = (sx2) unfiltered;
            List predicates = Arrays.asList(new vg2[]{filtered.l, predicate});
            wg2 combined = new wg2(predicates);
            Set source = (Set) filtered.k;
            return new sx2(source, combined);
        }
        unfiltered.getClass();
        Set source = (Set) unfiltered;
        return new sx2(source, predicate);
    }

    /**
     * Linear scan of metadata.k for the first rr1 whose k equals key. Entries of other types are
     * skipped, and null is returned when nothing matches.
     */
    public static rr1 findFrameByKey(wu1 metadata, String key) {
        int index = 0;
        while (true) {
            vu1[] entries = metadata.k;
            if (index >= entries.length) {
                return null;
            }
            vu1 entry = entries[index];
            if (entry instanceof rr1) {
                rr1 frame = (rr1) entry;
                if (frame.k.equals(key)) {
                    return frame;
                }
            }
            index++;
        }
    }

    /**
     * Extra start offset for an ellipsized left-to-right line that begins left of zero; every
     * other line gets 0. It takes the width up to the ellipsis plus the measured width of "…",
     * subtracts that from the layout width, halves the result when the alignment maps to case 1 of
     * the v51 table, and adds |lineLeft|. Example: width 100, lineLeft −20, ellipsis x 50, "…" 10
     * wide. Then ellipsisEnd = 80, so the result is 20 + 20 = 40, or 10 + 20 = 30 in case 1.
     */
    public static final float ellipsisOffsetStart(Layout layout, int line, Paint paint) {
        float lineLeft = layout.getLineLeft(line);
        ThreadLocal sharedState = oc3.a;
        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0F) {
            int lineStart = layout.getLineStart(line);
            float ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft;
            float ellipsisEnd = paint.measureText("\u2026") + ellipsisStart;
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
            float abs;
            float offset;
            if ((paragraphAlignment == null ? -1
                    : v51.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()]) == 1) {
                abs = Math.abs(lineLeft);
                offset = (layout.getWidth() - ellipsisEnd) / 2.0F;
            } else {
                abs = Math.abs(lineLeft);
                offset = layout.getWidth() - ellipsisEnd;
            }
            return offset + abs;
        }
        return 0.0F;
    }

    /**
     * Counterpart of ellipsisOffsetStart for right-to-left lines (direction −1) whose right edge
     * passes the layout width. ellipsisWidth runs from the ellipsis position to getLineRight, and
     * adding the "…" width gives ellipsisEnd. Example: width 100, lineRight 120, ellipsis x 60,
     * "…" 10 wide. Then ellipsisEnd = 70, overflow = −20, offset = 30 and the result is −50; case
     * 1 halves the offset to 15, giving −35. Lines without an ellipsis, or failing either
     * condition, give 0.
     */
    public static final float ellipsisOffsetEnd(Layout layout, int line, Paint paint) {
        ThreadLocal sharedState = oc3.a;
        if (layout.getEllipsisCount(line) > 0) {
            int paragraphDirection = layout.getParagraphDirection(line);
            int noMapping = -1;
            if (paragraphDirection == -1 && layout.getWidth() < layout.getLineRight(line)) {
                int lineStart = layout.getLineStart(line);
                float primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart);
                float ellipsisWidth = layout.getLineRight(line) - primaryHorizontal;
                float ellipsisEnd = paint.measureText("\u2026") + ellipsisWidth;
                Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
                float overflow;
                float offset;
                if ((paragraphAlignment != null
                        ? v51.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()] : noMapping) == 1) {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    offset = (layout.getWidth() - ellipsisEnd) / 2.0F;
                } else {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    offset = layout.getWidth() - ellipsisEnd;
                }
                return overflow - offset;
            }
        }
        return 0.0F;
    }

    /**
     * Built on the first call and cached in pauseIcon, so later calls return the same y41 object.
     * The x41 builder gets the name "Filled.Pause" and 24.0F for its four size arguments, and the
     * path is added with the gw.b fill.
     */
    public static final y41 getPauseIcon() {
        y41 cached = PlayerUiHelpers.pauseIcon;
        if (cached != null) {
            return cached;
        }
        x41 builder = new x41("Filled.Pause", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFillType = ko3.a;
        f23 fill = new f23(gw.b);
        ty0 path = new ty0(1);
        path.r(6.0F, 19.0F);
        path.o(4.0F);
        path.p(10.0F, 5.0F);
        path.p(6.0F, 5.0F);
        path.w(14.0F);
        path.j();
        path.r(14.0F, 5.0F);
        path.w(14.0F);
        path.o(4.0F);
        path.p(18.0F, 5.0F);
        path.o(-4.0F);
        path.j();
        x41.a(builder, path.a, 0, fill);
        return PlayerUiHelpers.pauseIcon = builder.b();
    }

    /**
     * Same lazy caching as getPauseIcon, stored in skipNextIcon. VideoPlayer draws its next button
     * with this icon.
     */
    public static final y41 getSkipNextIcon() {
        y41 cached = PlayerUiHelpers.skipNextIcon;
        if (cached != null) {
            return cached;
        }
        x41 builder = new x41("Filled.SkipNext", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFillType = ko3.a;
        f23 fill = new f23(gw.b);
        ty0 path = new ty0(1);
        path.r(6.0F, 18.0F);
        path.q(8.5F, -6.0F);
        path.p(6.0F, 6.0F);
        path.w(12.0F);
        path.j();
        path.r(16.0F, 6.0F);
        path.w(12.0F);
        path.o(2.0F);
        path.v(6.0F);
        path.o(-2.0F);
        path.j();
        x41.a(builder, path.a, 0, fill);
        return PlayerUiHelpers.skipNextIcon = builder.b();
    }

    /**
     * Narrows the double to float before packing, so digits beyond float precision are lost. For
     * example, 0.1 packs the float nearest 0.1, not the double value.
     */
    public static final long doubleToPacked(double value) {
        return packWithUnit((float) value, 4294967296L);
    }

    /**
     * Packs the int as a float with unit bits 1 << 32. intToPacked(12) gives 0x1_4140_0000: the
     * high word is 0x1 and the low word holds the bits of 12.0f. The rows and panel below pass
     * such values to jc3.b as numberSize, nameSize, errorSize and labelSize.
     */
    public static final long intToPacked(int value) {
        return packWithUnit(value, 4294967296L);
    }

    /**
     * Same lazy caching, stored in videoLibraryIcon. Its path data falls into three groups, each
     * followed by a j() call.
     */
    public static final y41 getVideoLibraryIcon() {
        y41 cached = PlayerUiHelpers.videoLibraryIcon;
        if (cached != null) {
            return cached;
        }
        x41 builder = new x41("Filled.VideoLibrary", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFillType = ko3.a;
        f23 fill = new f23(gw.b);
        ty0 path = new ty0(1);
        path.r(4.0F, 6.0F);
        path.p(2.0F, 6.0F);
        path.w(14.0F);
        path.l(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.o(14.0F);
        path.w(-2.0F);
        path.p(4.0F, 20.0F);
        path.p(4.0F, 6.0F);
        path.j();
        path.r(20.0F, 2.0F);
        path.p(8.0F, 2.0F);
        path.l(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.w(12.0F);
        path.l(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.o(12.0F);
        path.l(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.p(22.0F, 4.0F);
        path.l(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        path.j();
        path.r(12.0F, 14.5F);
        path.w(-9.0F);
        path.q(6.0F, 4.5F);
        path.q(-6.0F, 4.5F);
        path.j();
        x41.a(builder, path.a, 0, fill);
        return PlayerUiHelpers.videoLibraryIcon = builder.b();
    }

    /**
     * Sums element hash codes with int wraparound, counting null as 0, so the result does not
     * depend on iteration order; {1, 2} gives 3. The double complement ~~ leaves the sum
     * unchanged.
     */
    public static int hashSetElements(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash = ~~(hash + (element != null ? element.hashCode() : 0));
        }
        return hash;
    }

    /**
     * Combines three parts with factor 31. The first is the serial name's hash times 31 plus
     * Arrays.hashCode of typeParams. The second hashes the element names in index order, and the
     * third hashes the element kinds. For two elements with name hashes a and b, namesHash = (31 +
     * a) * 31 + b. typeParams must not be null, since getClass() throws otherwise.
     */
    public static final int computeDescriptorHash(SerialDescriptor descriptor, SerialDescriptor[] typeParams) {
        typeParams.getClass();
        int result = descriptor.b().hashCode() * 31 + Arrays.hashCode(typeParams);
        int remaining = descriptor.d();
        int namesHash = 1;
        while (true) {
            int elementHash = 0;
            // remaining counts down from d(), so the element index total − remaining runs upward:
            // with d() = 3 it visits 0, 1, 2. A null element name contributes 0.
            if ((remaining > 0 ? 1 : 0) == 0) {
                break;
            }
            int total = descriptor.d();
            int next = remaining - 1;
            SerialDescriptor element = descriptor.j(total - remaining);
            int scaled = namesHash * 31;
            String name = element.b();
            if (name != null) {
                elementHash = name.hashCode();
            }
            namesHash = scaled + elementHash;
            remaining = next;
        }
        int kindsRemaining = descriptor.d();
        int kindsHash = 1;
        int nextKinds;
        for (; (kindsRemaining > 0 ? 1 : 0) != 0; kindsRemaining = nextKinds) {
            int total = descriptor.d();
            nextKinds = kindsRemaining - 1;
            // Same countdown for the element kinds, with a null kind contributing 0.
            u81 kind = descriptor.j(total - kindsRemaining).c();
            kindsHash = kindsHash * 31 + (kind != null ? kind.hashCode() : 0);
        }
        return (result * 31 + namesHash) * 31 + kindsHash;
    }

    /**
     * Rejects a null argument with a NullPointerException naming it ("set1" or "set2") before
     * building the rx2 view over both.
     */
    public static rx2 combineSets(Set set, q51 other) {
        if (set == null) {
            throw new NullPointerException("set1");
        }
        if (other == null) {
            throw new NullPointerException("set2");
        }
        return new rx2(set, other);
    }

    /**
     * Scans the pointer list for the first entry whose i is not 2; entries with i == 2 are passed
     * over. At that entry the result depends only on the source of the underlying InputEvent:
     * mouse or touchpad gives true, and anything else, including a null event, gives false. If
     * every entry has i == 2, or the list is empty, the result is true.
     */
    public static final boolean isPointerEvent(le2 event) {
        List pointers = event.a;
        int size = pointers.size();
        int index = 0;
        while (index < size) {
            if (((se2) pointers.get(index)).i == 2) {
                index++;
                continue;
            }
            // 8194 is SOURCE_MOUSE, 1048584 is SOURCE_TOUCHPAD.
            InputEvent inputEvent = event.a();
            if (inputEvent == null || !inputEvent.isFromSource(8194)) {
                InputEvent touchpadEvent = event.a();
                if (touchpadEvent == null || !touchpadEvent.isFromSource(1048584)) {
                    return false;
                }
            }
            break;
        }
        return true;
    }

    /**
     * Replaces each argument in args, in place, by its string form before formatting, so the
     * caller's array is changed. A null becomes "null". A toString() that throws is logged at
     * WARNING and replaced by "<class@hexhash threw ExceptionClass>". Each "%s" then takes the
     * next argument; leftover arguments are appended as " [a, b]", and leftover "%s" markers stay
     * in the text. ("%s-%s", 1, 2, 3) gives "1-2 [3]", and ("%s %s", 1) gives "1 %s".
     */
    public static String lenientFormat(String template, Object... args) {
        int argIndex = 0;
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String name = arg.getClass().getName();
                    String objectToString = new StringBuilder(name).append('@')
                            .append(Integer.toHexString(System.identityHashCode(arg))).toString();
                    Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for ".concat(objectToString), e);
                    arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = arg;
        }
        int length = template.length();
        // The capacity guesses 16 characters per argument on top of the template; the
        // StringBuilder grows if that is too small.
        int capacity = args.length * 16 + length;
        StringBuilder builder = new StringBuilder(capacity);
        int templateStart = 0;
        for (; argIndex < args.length; argIndex++) {
            // Each search starts after the previous placeholder in the template, not in the
            // builder, so "%s" inside an argument's text is never expanded.
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[argIndex]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                builder.append(", ");
                builder.append(args[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Linear interpolation written as fraction*stop + (1 − fraction)*start, which yields stop at
     * fraction 1 for a finite start; lerp(10, 20, 0.25) is 12.5. Fractions outside [0, 1]
     * extrapolate.
     */
    public static final float lerp(float start, float stop, float fraction) {
        return fraction * stop + (1.0F - fraction) * start;
    }

    /**
     * Rounds the scaled span with Math.round on a double, so halves round up. lerpInt(0.25F, 0,
     * 10) adds round(2.5) = 3 to the start.
     */
    public static final int lerpInt(float fraction, int start, int stop) {
        return start + (int) Math.round((double) (stop - start) * fraction);
    }

    // Stores the float's raw bits in the low 32 bits, next to the given unit bits.
    public static final long packWithUnit(float value, long unitBits) {
        long packed = unitBits | Float.floatToRawIntBits(value) & 0xffffffffL;
        UnitType[] unitTypes = id3.b;
        return packed;
    }

    /**
     * Reads the atom size, then compares the next int with a fixed tag; on a mismatch it logs and
     * returns null. The low 24 bits of the following int select the MIME type: 13 gives
     * image/jpeg, 14 gives image/png, and any other value logs the flags and returns null. After
     * G(4), atomSize − 16 bytes are read into a new array. An atom size of 1016 gives a 1000-byte
     * picture, wrapped in wd together with the MIME type, null and 3.
     */
    public static wd parseCoverArt(m82 data) {
        int atomSize = data.g();
        if (data.g() == 1684108385) {
            int fullVersionInt = data.g();
            byte[] dataTypes = hn.a;
            int flags = fullVersionInt & 0xffffff;
            String mimeType;
            if (flags == 13) {
                mimeType = "image/jpeg";
            } else if (flags == 14) {
                mimeType = "image/png";
            } else {
                mimeType = null;
            }
            if (mimeType == null) {
                wn0.s(flags, "Unrecognized cover art flags: ", "MetadataUtil");
                return null;
            }
            data.G(4);
            atomSize -= 16;
            byte[] pictureData = new byte[atomSize];
            data.e(pictureData, 0, atomSize);
            return new wd(mimeType, null, 3, pictureData);
        }
        nr1.Z("MetadataUtil", "Failed to parse cover art attribute");
        return null;
    }

    /**
     * Accepts the atom only when the tag matches and atomSize is at least 22. After G(10), the
     * first z() value is the index and must be positive; a positive second z() value is appended
     * as a count. Index 3 with count 12 gives "3/12". Index 3 with count 0 gives just the index
     * text. Index 0 logs with bp.b(type) and returns null.
     */
    public static bc3 parseIndexAndCountAttribute(int type, m82 data, String attributeName) {
        int atomSize = data.g();
        if (data.g() == 1684108385 && atomSize >= 22) {
            data.G(10);
            int index = data.z();
            if (index > 0) {
                String value = wn0.i(index, "");
                int count = data.z();
                String text = count > 0 ? new StringBuilder(value).append("/").append(count).toString() : value;
                return new bc3(attributeName, null, n51.n(text));
            }
        }
        nr1.Z("MetadataUtil", "Failed to parse index/count attribute: ".concat(bp.b(type)));
        return null;
    }

    /**
     * Returns a non-negative value, or −1 on failure. After the tag check and G(8), atomSize − 16
     * picks the reader: 1 uses t(), 2 uses z(), 3 uses w(). A 4 uses x(), but only when element
     * a[b] has bit 0x80 clear. Any other size, or a 4 with that bit set, logs and returns −1.
     * parseIntegerAttribute tests for exactly this negative marker.
     */
    public static int parseIntegerAttributeValue(m82 data) {
        int atomSize = data.g();
        if (data.g() == 1684108385) {
            data.G(8);
            atomSize -= 16;
            if (atomSize == 1) {
                return data.t();
            }
            if (atomSize == 2) {
                return data.z();
            }
            if (atomSize == 3) {
                return data.w();
            }
            if (atomSize == 4 && (data.a[data.b] & 0x80) == 0) {
                return data.x();
            }
        }
        nr1.Z("MetadataUtil", "Failed to parse data atom to int");
        return -1;
    }

    /**
     * Takes no arguments besides changed, so the second argument to V is false only when changed
     * is 0. After the body or Y(), an ef holding changed is stored in the scope's d field.
     */
    public static final void LoadingPlaceholder(int changed, yz composer) {
        composer.f0(1441262261);
        if (composer.V(changed & 1, changed != 0)) {
            nv1 base = nv1.k;
            qv1 fillModifier = uz2.d(base, 1.0F);
            wr1 boxPolicy = ym.c(w4.p, false);
            int keyHash = Long.hashCode(composer.T);
            z92 locals = composer.l();
            qv1 boxNode = kv3.K(composer, fillModifier);
            nz.b.getClass();
            t00 factory = mz.b;
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.r0();
            }
            kc setPolicy = mz.f;
            y61.G(composer, setPolicy, boxPolicy);
            kc setLocals = mz.e;
            y61.G(composer, setLocals, locals);
            Integer keyHashBoxed = keyHash;
            kc setHash = mz.g;
            y61.u(composer, keyHashBoxed, setHash);
            l6 updateHash = mz.h;
            y61.C(composer, updateHash);
            kc setModifier = mz.d;
            y61.G(composer, setModifier, boxNode);
            gl columnAlignment = w4.y;
            ww columnPolicy = vw.a(h7.d, columnAlignment, composer, 48);
            int columnHash = Long.hashCode(composer.T);
            z92 columnLocals = composer.l();
            qv1 columnNode = kv3.K(composer, base);
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.r0();
            }
            y61.G(composer, setPolicy, columnPolicy);
            y61.G(composer, setLocals, columnLocals);
            wn0.r(columnHash, composer, setHash, composer, updateHash);
            y61.G(composer, setModifier, columnNode);
            sm.a(140.0F, 18.0F, false, null, composer, 438, 8);
            m61.f(composer, uz2.h(base, 20.0F));
            ni2.a(null, ye.g, 2.0F, gw.c(0.08F, gw.d), 0, 0.0F, composer, 3504, 49);
            composer.q(true);
            composer.q(true);
        } else {
            composer.Y();
        }
        vk2 scope = composer.u();
        if (scope != null) {
            scope.d = new ef(changed);
        }
    }

    /**
     * Turns the parsed int into an entry. With isBoolean, any positive value becomes 1 (5 becomes
     * 1), while 0 and the −1 failure marker stay as they are. A non-negative value becomes bc3
     * text when isTextInformationFrame is set, otherwise an ix with "und" and id. −1 logs with
     * bp.b(type) and yields null.
     */
    public static e41 parseIntegerAttribute(int type, String id, m82 data, boolean isTextInformationFrame,
            boolean isBoolean) {
        int value = parseIntegerAttributeValue(data);
        if (isBoolean) {
            value = Math.min(1, value);
        }
        if (value >= 0) {
            if (isTextInformationFrame) {
                return new bc3(id, null, n51.n(Integer.toString(value)));
            }
            return new ix("und", id, Integer.toString(value));
        }
        nr1.Z("MetadataUtil", "Failed to parse uint8 attribute: ".concat(bp.b(type)));
        return null;
    }

    /**
     * Fills defaults and forwards to LazyList with isVertical true. defaults bit 0 swaps in nv1.k
     * for the modifier, bit 1 a new list state from xh1.a, and bit 4 the arrangement h7.d. On that
     * default path, padding becomes g72(0, 0, 0, 0), alignment w4.x, fling m71.o, overscroll t62.a
     * and enabled true. The dirty bits are then repacked so each value lands in the slot LazyList
     * reads it from.
     */
    public static final void VerticalLazyList(qv1 modifier, wh1 state, g72 padding, kf arrangement, x4 horizontalAlignment,
            y80 flingBehavior, boolean enabled, n8 overscrollEffect, wu0 content, yz composer, int changed, int defaults) {
        composer.f0(53695811);
        int modifierDefault = defaults & 1;
        int dirty;
        qv1 modifierValue;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifierValue = modifier;
        } else if ((changed & 6) == 0) {
            modifierValue = modifier;
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            modifierValue = modifier;
            dirty = changed;
        }
        wh1 stateValue;
        if ((changed & 0x30) == 0) {
            int stateBits;
            if ((defaults & 2) == 0) {
                stateValue = state;
                if (composer.f(state)) {
                    stateBits = 32;
                } else {
                    stateBits = 16;
                }
            } else {
                stateValue = state;
                stateBits = 16;
            }
            dirty |= stateBits;
        } else {
            stateValue = state;
        }
        // 0xd80 presets slots 2 and 3 (bits 7 to 12) with both check bits set, without asking the
        // composer about them.
        int dirtyWithDefaults = dirty | 0xd80;
        kf arrangementValue;
        if ((changed & 0x6000) == 0) {
            int arrangementBits;
            if ((defaults & 0x10) == 0) {
                arrangementValue = arrangement;
                if (composer.f(arrangement)) {
                    arrangementBits = 16384;
                } else {
                    arrangementBits = 8192;
                }
            } else {
                arrangementValue = arrangement;
                arrangementBits = 8192;
            }
            dirtyWithDefaults |= arrangementBits;
        } else {
            arrangementValue = arrangement;
        }
        // The slots from bit 16 up are also preset rather than checked. 0x30000 sets both bits of
        // slot 5, and when the caller left bits 19 to 20 clear, 0xb0000 adds 0x80000, the plain 2
        // value of slot 6. 0xc00000 and 0x2c00000 do the same for slots 7 and 8. Only the content
        // slot 9 is checked, through h(content).
        int dirtyFling = 0x30000 | dirtyWithDefaults;
        if ((0x180000 & changed) == 0) {
            dirtyFling = 0xb0000 | dirtyWithDefaults;
        }
        int dirtyAll = 0xc00000 | dirtyFling;
        if ((0x6000000 & changed) == 0) {
            dirtyAll = 0x2c00000 | dirtyFling;
        }
        if ((0x30000000 & changed) == 0) {
            dirtyAll |= composer.h(content) ? 536870912 : 268435456;
        }
        y80 flingValue;
        n8 overscrollValue;
        x4 alignmentValue;
        g72 paddingValue;
        // The mask 0x12492493 takes bit 0 plus the low check bit of each of the ten slots, and
        // 306783378 is the same pattern without bit 0. The argument is false only when every slot
        // has that low bit set, as with 2 or the preset both-bits pattern. A single slot reporting
        // 4 makes it true.
        if (composer.V(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            composer.a0();
            int finalDirty;
            // When bit 0 of changed is set and C() returns false, the caller's values are kept
            // after Y(). The state and arrangement slots are still cleared (~0x70, ~0xe000) when
            // their defaults bits are set.
            if ((changed & 1) != 0 && !composer.C()) {
                composer.Y();
                if ((defaults & 2) != 0) {
                    dirtyAll &= ~0x70;
                }
                alignmentValue = horizontalAlignment;
                flingValue = flingBehavior;
                overscrollValue = overscrollEffect;
                // 0xf1c7ffff clears bits 19 to 21 and 25 to 27, which are slots 6 and 8, before
                // the repacking below.
                finalDirty = ((defaults & 0x10) != 0 ? dirtyAll & ~0xe000 : dirtyAll) & 0xf1c7ffff;
                paddingValue = padding;
            } else {
                modifierValue = modifierDefault != 0 ? nv1.k : modifierValue;
                if ((defaults & 2) != 0) {
                    stateValue = xh1.a(composer);
                    dirtyAll &= ~0x70;
                }
                paddingValue = new g72(0.0F, 0.0F, 0.0F, 0.0F);
                if ((defaults & 0x10) != 0) {
                    arrangementValue = h7.d;
                    dirtyAll &= ~0xe000;
                }
                gl defaultAlignment = w4.x;
                flingValue = m71.o(composer);
                overscrollValue = t62.a(composer);
                finalDirty = dirtyAll & 0xf1c7ffff;
                enabled = true;
                alignmentValue = defaultAlignment;
            }
            composer.r();
            // defaults 6400 is 0x1000 | 0x800 | 0x100, so LazyList defaults the horizontal
            // arrangement and vertical alignment, which are passed as null here. In the second
            // flags word, finalDirty >> 12 & 0xe moves the arrangement slot (bits 13 to 15) into
            // slot 0. finalDirty >> 18 & 0x1c00 moves the content slot (bits 28 to 30) to bits 10
            // to 12, where LazyList tests changed1 & 0xc00.
            LazyList(modifierValue, stateValue, paddingValue, true, flingValue, enabled, overscrollValue, alignmentValue,
                    arrangementValue, null, null, content, composer,
                    finalDirty << 12 & 0x70000000
                    | (finalDirty & 0xe | 0x6000 | finalDirty & 0x70 | finalDirty & 0x380 | finalDirty & 0x1c00
                            | finalDirty >> 3 & 0x380000),
                    finalDirty >> 12 & 0xe | finalDirty >> 18 & 0x1c00, 6400);
        } else {
            composer.Y();
            paddingValue = padding;
            flingValue = flingBehavior;
            overscrollValue = overscrollEffect;
            alignmentValue = horizontalAlignment;
        }
        vk2 scope = composer.u();
        if (scope != null) {
            scope.d = new ef1(modifierValue, stateValue, paddingValue, arrangementValue, alignmentValue, flingValue,
                    enabled, overscrollValue, content, changed, defaults, 1);
        }
    }

    /**
     * After the tag check and G(8), passes atomSize − 16 to p() and wraps the resulting text as a
     * bc3 entry under id. A tag mismatch logs bp.b(type) and returns null.
     */
    public static bc3 parseTextAttribute(int type, m82 data, String id) {
        int atomSize = data.g();
        if (data.g() == 1684108385) {
            data.G(8);
            atomSize -= 16;
            String value = data.p(atomSize);
            return new bc3(id, null, n51.n(value));
        }
        nr1.Z("MetadataUtil", "Failed to parse text attribute: ".concat(bp.b(type)));
        return null;
    }

    /**
     * Shared body for both list directions. It keeps three remembered pieces: an item provider
     * built from content and state, a semantics object fh1 for the state and direction, and a
     * measure policy rh1 built from the layout inputs. A modifier built from lh1 is added only
     * when userScrollEnabled is true, and everything reaches p81.a together with state.p.
     * Parameters whose defaults bits (0x200, 0x400, 0x800, 0x1000) are set become null on the
     * default path.
     */
    public static final void LazyList(qv1 modifier, wh1 state, g72 contentPadding, boolean isVertical,
            y80 flingBehavior, boolean userScrollEnabled, n8 overscrollEffect, x4 horizontalAlignment,
            kf verticalArrangement, hl verticalAlignment, hf horizontalArrangement, wu0 content, yz composer,
            int changed, int changed1, int defaults) {
        composer.f0(924924659);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(contentPadding) ? 256 : 128;
        }
        int unchangedContentBit = 1024;
        if ((changed & 0xc00) == 0) {
            // Slot 3 is checked with the constant false rather than a parameter; the measure check
            // below passes the same false to g.
            dirty |= composer.g(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(isVertical) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.f(flingBehavior) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.g(userScrollEnabled) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.f(overscrollEffect) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            // Slot 8 is set to the 2 value (0x2000000) without a check.
            dirty |= 0x2000000;
        }
        int alignmentDefault = defaults & 0x200;
        x4 alignmentValue;
        if (alignmentDefault != 0) {
            dirty |= 0x30000000;
            alignmentValue = horizontalAlignment;
        } else {
            alignmentValue = horizontalAlignment;
            if ((changed & 0x30000000) == 0) {
                dirty |= composer.f(horizontalAlignment) ? 536870912 : 268435456;
            }
        }
        int arrangementDefault = defaults & 0x400;
        kf arrangementValue;
        int dirty1;
        if (arrangementDefault != 0) {
            dirty1 = changed1 | 6;
            arrangementValue = verticalArrangement;
        } else {
            arrangementValue = verticalArrangement;
            if ((changed1 & 6) == 0) {
                dirty1 = changed1 | (composer.f(verticalArrangement) ? 4 : 2);
            } else {
                dirty1 = changed1;
            }
        }
        int verticalAlignmentDefault = defaults & 0x800;
        if (verticalAlignmentDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.f(verticalAlignment) ? 32 : 16;
        }
        int horizontalArrangementDefault = defaults & 0x1000;
        if (horizontalArrangementDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.f(horizontalArrangement) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.h(content) ? 2048 : unchangedContentBit;
        }
        hf horizontalArrangementValue;
        hl verticalAlignmentValue;
        // The body runs unless both words are settled. dirty must equal 306783378 under
        // 0x12492493, and dirty1 must equal 1170 under 0x493. A 4 in any slot of either word
        // breaks that equality.
        if (composer.V(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            composer.a0();
            wf2 noStickyHeaders = null;
            int finalDirty;
            if ((changed & 1) != 0 && !composer.C()) {
                composer.Y();
                finalDirty = dirty & 0xf1ffffff;
                verticalAlignmentValue = verticalAlignment;
                horizontalArrangementValue = horizontalArrangement;
            } else {
                finalDirty = dirty & 0xf1ffffff;
                // On the default path, 0x200 nulls the horizontal alignment, 0x400 the vertical
                // arrangement, 0x800 the vertical alignment and 0x1000 the horizontal arrangement.
                if (alignmentDefault != 0) {
                    alignmentValue = null;
                }
                if (arrangementDefault != 0) {
                    arrangementValue = null;
                }
                if (verticalAlignmentDefault != 0) {
                    verticalAlignmentValue = null;
                } else {
                    verticalAlignmentValue = verticalAlignment;
                }
                if (horizontalArrangementDefault != 0) {
                    horizontalArrangementValue = null;
                } else {
                    horizontalArrangementValue = horizontalArrangement;
                }
            }
            composer.r();
            // shifted3 & 0xe is state's slot moved down to slot 0. The provider, semantics and
            // scroll checks all reuse it.
            int shifted3 = finalDirty >> 3;
            int stateBits = shifted3 & 0xe;
            int providerDirty = dirty1 >> 6 & 0x70 | stateBits;
            lz1 contentState = l81.N(content, composer);
            // Decides from state's slot: 4 means changed without asking, 2 or 6 mean unchanged,
            // and 0 calls f(state). Trace: 4 ^ 6 = 2 fails the first test, but 4 & 6 == 4 passes.
            // 2 ^ 6 = 4 is not above 4 and 2 & 6 is 2, so the result is false. 0 ^ 6 = 6 > 4, so
            // f(state) decides.
            int providerChanged = (providerDirty & 0xe ^ 6) > 4 && composer.f(state) || (providerDirty & 6) == 4 ? 1 : 0;
            Object providerSlot = composer.Q();
            ph empty = qz.a;
            if (providerChanged != 0 || providerSlot == empty) {
                // Both interval fields start at Integer.MAX_VALUE. The slot is rebuilt only for a
                // new state. Content reaches it through contentState from l81.N, wrapped by i3 and
                // lc0, so a new content lambda does not by itself replace the provider.
                eg1 intervals = new eg1();
                intervals.a = new h82(Integer.MAX_VALUE);
                intervals.b = new h82(Integer.MAX_VALUE);
                wv1 policy = wv1.v;
                i3 contentLambda = new i3(18, contentState);
                be defaultPolicy = t13.a;
                Class<a43> stateClass = a43.class;
                lc0 contentDerived = new lc0(contentLambda, policy);
                h3 providerLambda = new h3(contentDerived, state, intervals, 4);
                lc0 providerDerived = new lc0(providerLambda, policy);
                providerSlot = new lf1(0, 1, stateClass, providerDerived, "value", "getValue()Ljava/lang/Object;");
                composer.o0(providerSlot);
            }
            ic1 itemProvider = (ic1) providerSlot;
            int shifted9 = finalDirty >> 9;
            int semanticsDirty = stateBits | shifted9 & 0x70;
            int semanticsStateChanged = (semanticsDirty & 0xe ^ 6) > 4 && composer.f(state) || (semanticsDirty & 6) == 4
                    ? 1 : 0;
            int semanticsChanged = ((semanticsDirty & 0x70 ^ 0x30) > 32 && composer.g(isVertical)
                    || (semanticsDirty & 0x30) == 32 ? 1 : 0) | semanticsStateChanged;
            Object semanticsSlot = composer.Q();
            if (semanticsChanged != 0 || semanticsSlot == empty) {
                semanticsSlot = new fh1(state, isVertical);
                composer.o0(semanticsSlot);
            }
            eh1 semanticState = (eh1) semanticsSlot;
            Object scopeSlot = composer.Q();
            if (scopeSlot == empty) {
                scopeSlot = n91.w(composer);
                composer.o0(scopeSlot);
            }
            a50 coroutineScope = (a50) scopeSlot;
            ww0 graphicsContext = (ww0) composer.j(u00.g);
            // stickyHeaders is n43.a when the u00.v value is false, and null when it is true.
            wf2 stickyHeaders = !((Boolean) composer.j(u00.v)).booleanValue() ? n43.a : noStickyHeaders;
            int shifted18 = dirty1 << 18;
            // Repacks dirty and dirty1 into one word for the measure check. Bits 4 to 15 stay put,
            // and the alignment slot moves down from bits 28 to 30 to bits 19 to 21. dirty1's
            // vertical alignment, horizontal arrangement and vertical arrangement slots move up
            // into bits 22 to 24, 25 to 27 and 28 to 30.
            int measureDirty = finalDirty & 0xfff0 | shifted9 & 0x380000 | shifted18 & 0x1c00000
                    | shifted18 & 0xe000000 | dirty1 << 27 & 0x70000000;
            boolean measureChanged = ((measureDirty & 0x70 ^ 0x30) > 32 && composer.f(state)
                    || (measureDirty & 0x30) == 32)
                    | ((measureDirty & 0x380 ^ 0x180) > 256 && composer.f(contentPadding)
                            || (measureDirty & 0x180) == 256)
                    | ((measureDirty & 0x1c00 ^ 0xc00) > 2048 && composer.g(false) || (measureDirty & 0xc00) == 2048)
                    | ((0xe000 & measureDirty ^ 0x6000) > 16384 && composer.g(isVertical)
                            || (measureDirty & 0x6000) == 16384)
                    | composer.d(0)
                    | ((measureDirty & 0x380000 ^ 0x180000) > 1048576 && composer.f(alignmentValue)
                            || (measureDirty & 0x180000) == 1048576)
                    | ((measureDirty & 0x1c00000 ^ 0xc00000) > 8388608 && composer.f(verticalAlignmentValue)
                            || (measureDirty & 0xc00000) == 8388608)
                    | ((measureDirty & 0xe000000 ^ 0x6000000) > 67108864 && composer.f(horizontalArrangementValue)
                            || (measureDirty & 0x6000000) == 67108864)
                    | ((measureDirty & 0x70000000 ^ 0x30000000) > 536870912 && composer.f(arrangementValue)
                            || (measureDirty & 0x30000000) == 536870912)
                    | composer.f(graphicsContext) | composer.f(stickyHeaders);
            Object measureSlot = composer.Q();
            if (measureChanged || measureSlot == empty) {
                // The measure policy is rebuilt when any checked input changes, including the
                // graphics context and the stickyHeaders value.
                rh1 policy = new rh1(state, isVertical, contentPadding, itemProvider, arrangementValue,
                        horizontalArrangementValue, coroutineScope, graphicsContext, stickyHeaders, alignmentValue,
                        verticalAlignmentValue);
                composer.o0(policy);
                measureSlot = policy;
            }
            ug1 measurePolicy = (ug1) measureSlot;
            z52 orientation = isVertical ? z52.Vertical : z52.Horizontal;
            qv1 scrollModifier;
            // With scrolling disabled, the modifier is nv1.k and no lh1 is kept.
            if (userScrollEnabled) {
                composer.d0(-2077147368);
                boolean bringChanged = ((shifted3 & 0xe ^ 6) > 4 && composer.f(state) || (shifted3 & 6) == 4)
                        | composer.d(0);
                Object bringSlot = composer.Q();
                if (bringChanged || bringSlot == empty) {
                    bringSlot = new lh1(state);
                    composer.o0(bringSlot);
                }
                scrollModifier = np.D((lh1) bringSlot, state.o, orientation);
                composer.q(false);
            } else {
                composer.d0(-2076718545);
                composer.q(false);
                scrollModifier = nv1.k;
            }
            // Modifier order: the caller's modifier, then state.l and state.m, then n91.G with the
            // provider and semantics, the scroll modifier, state.n.i, and finally pc1.a0 with
            // overscroll, fling and state.g.
            p81.a(itemProvider,
                    pc1.a0(n91.G(modifier.e(state.l).e(state.m), itemProvider, semanticState, orientation,
                            userScrollEnabled).e(scrollModifier).e(state.n.i), state, orientation, overscrollEffect,
                            userScrollEnabled, flingBehavior, state.g),
                    state.p, measurePolicy, composer, 0);
        } else {
            composer.Y();
            verticalAlignmentValue = verticalAlignment;
            horizontalArrangementValue = horizontalArrangement;
        }
        vk2 scope = composer.u();
        if (scope != null) {
            scope.d = new ph1(modifier, state, contentPadding, isVertical, flingBehavior, userScrollEnabled,
                    overscrollEffect, alignmentValue, arrangementValue, verticalAlignmentValue,
                    horizontalArrangementValue, content, changed, changed1, defaults);
        }
    }

    /**
     * Merges styles looked up by id in globalStyles. With style null: null ids give null, one id
     * returns the object stored in globalStyles itself, and several ids are merged in array order
     * into a new kh3 through a(). With style non-null, every looked-up style is merged into style,
     * which is changed and returned. An empty id array returns style as it is, null included. A
     * missing id passes null to a().
     */
    public static kh3 resolveStyle(kh3 style, String[] styleIds, Map globalStyles) {
        int index = 0;
        if (style == null) {
            if (styleIds == null) {
                return null;
            }
            if (styleIds.length == 1) {
                return (kh3) globalStyles.get(styleIds[0]);
            }
            if (styleIds.length > 1) {
                kh3 chained = new kh3();
                int length = styleIds.length;
                for (; index < length; index++) {
                    chained.a((kh3) globalStyles.get(styleIds[index]));
                }
                return chained;
            }
        } else {
            if (styleIds != null && styleIds.length == 1) {
                style.a((kh3) globalStyles.get(styleIds[0]));
                return style;
            }
            if (styleIds != null && styleIds.length > 1) {
                int length = styleIds.length;
                for (; index < length; index++) {
                    style.a((kh3) globalStyles.get(styleIds[index]));
                }
            }
        }
        return style;
    }

    /**
     * Horizontal version of VerticalLazyList: isVertical is false, and vertical alignment defaults to
     * w4.u.
     */
    public static final void HorizontalLazyList(qv1 modifier, wh1 state, g72 contentPadding, hf horizontalArrangement,
            hl verticalAlignment, y80 flingBehavior, boolean userScrollEnabled, n8 overscrollEffect, wu0 content,
            yz composer, int changed, int defaults) {
        composer.f0(-1884325601);
        int modifierDefault = defaults & 1;
        int dirty;
        qv1 modifierValue;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifierValue = modifier;
        } else if ((changed & 6) == 0) {
            modifierValue = modifier;
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            modifierValue = modifier;
            dirty = changed;
        }
        wh1 stateValue;
        if ((changed & 0x30) == 0) {
            int stateBits;
            if ((defaults & 2) == 0) {
                stateValue = state;
                if (composer.f(state)) {
                    stateBits = 32;
                } else {
                    stateBits = 16;
                }
            } else {
                stateValue = state;
                stateBits = 16;
            }
            dirty |= stateBits;
        } else {
            stateValue = state;
        }
        int dirtyWithDefaults = dirty | 0xd80;
        if ((changed & 0x6000) == 0) {
            dirtyWithDefaults |= composer.f(horizontalArrangement) ? 16384 : 8192;
        }
        int dirtyFling = 0x30000 | dirtyWithDefaults;
        if ((0x180000 & changed) == 0) {
            dirtyFling = 0xb0000 | dirtyWithDefaults;
        }
        int dirtyAll = 0xc00000 | dirtyFling;
        if ((0x6000000 & changed) == 0) {
            dirtyAll = 0x2c00000 | dirtyFling;
        }
        if ((0x30000000 & changed) == 0) {
            dirtyAll |= composer.h(content) ? 536870912 : 268435456;
        }
        g72 paddingValue;
        n8 overscrollValue;
        hl alignmentValue;
        y80 flingValue;
        if (composer.V(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            composer.a0();
            int finalDirty;
            if ((changed & 1) != 0 && !composer.C()) {
                composer.Y();
                alignmentValue = verticalAlignment;
                flingValue = flingBehavior;
                overscrollValue = overscrollEffect;
                // On the keep path, the state slot is cleared when defaults bit 1 is set. There is
                // no arrangement default here, so horizontalArrangement always comes from the
                // caller.
                finalDirty = ((defaults & 2) != 0 ? dirtyAll & ~0x70 : dirtyAll) & 0xf1c7ffff;
                paddingValue = contentPadding;
            } else {
                modifierValue = modifierDefault != 0 ? nv1.k : modifierValue;
                if ((defaults & 2) != 0) {
                    stateValue = xh1.a(composer);
                    dirtyAll &= ~0x70;
                }
                paddingValue = new g72(0.0F, 0.0F, 0.0F, 0.0F);
                alignmentValue = w4.u;
                flingValue = m71.o(composer);
                overscrollValue = t62.a(composer);
                finalDirty = dirtyAll & 0xf1c7ffff;
                userScrollEnabled = true;
            }
            composer.r();
            // defaults 1792 is 0x400 | 0x200 | 0x100, so LazyList defaults the horizontal
            // alignment and vertical arrangement, both passed as null. finalDirty >> 6 & 0x380
            // carries the checked horizontalArrangement slot (bits 13 to 15) to dirty1 bits 7 to
            // 9, where LazyList tests changed1 & 0x180.
            LazyList(modifierValue, stateValue, paddingValue, false, flingValue, userScrollEnabled, overscrollValue,
                    null, null, alignmentValue, horizontalArrangement, content, composer,
                    finalDirty & 0xe | 0x6000 | finalDirty & 0x70 | finalDirty & 0x380 | finalDirty & 0x1c00
                            | finalDirty >> 3 & 0x380000,
                    finalDirty >> 12 & 0x70 | finalDirty >> 6 & 0x380 | finalDirty >> 18 & 0x1c00, 1792);
        } else {
            composer.Y();
            paddingValue = contentPadding;
            alignmentValue = verticalAlignment;
            flingValue = flingBehavior;
            overscrollValue = overscrollEffect;
        }
        vk2 scope = composer.u();
        if (scope != null) {
            scope.d = new ef1(modifierValue, stateValue, paddingValue, horizontalArrangement, alignmentValue,
                    flingValue, userScrollEnabled, overscrollValue, content, changed, defaults, 0);
        }
    }

    /**
     * Treats each long as two floats, the high word and the low word, and multiplies them
     * pairwise. For example, value (2, 3) with factor (0.5, 2) gives (1, 6), with each result
     * stored back by its raw bits.
     */
    public static final long multiplyPacked(long value, long factor) {
        float x = Float.intBitsToFloat((int) (value >> 32));
        float scaledX = Float.intBitsToFloat((int) (factor >> 32)) * x;
        float y = Float.intBitsToFloat((int) (value & 0xffffffffL));
        float scaledY = Float.intBitsToFloat((int) (factor & 0xffffffffL)) * y;
        long high = Float.floatToRawIntBits(scaledX);
        return Float.floatToRawIntBits(scaledY) & 0xffffffffL | high << 32;
    }

    /**
     * Live TV screen. Selection, search, playback and dialog state sit in holders created once in
     * this call's slots, and flows from the view model and stores are read with w71.t. Derived
     * data is computed in order: visible categories, the selected category's channels, the
     * favourites-and-search list, the zapping list for previous and next, and the playing index.
     * The body shows sm.d, then a loading message, an error with retry, or ChannelBrowser with
     * NowPlayingPanel. It then draws the player surface inline or full size, a fullscreen overlay,
     * and two a71.l dialogs.
     */
    public static final void LiveTvScreen(ContentRepository viewModel, AppSettingsStore settings,
            FavoritesStore favorites, HiddenCategoriesStore hiddenCategories, ParentalControlStore parentalControl,
            PlaybackProgressStore playbackProgress, Channel initialChannel, uu0 onInitialChannelOpened, uu0 onBack,
            yz composer, int changed) {
        il innerAlignment = w4.p;
        il outerAlignment = w4.l;
        viewModel.getClass();
        favorites.getClass();
        hiddenCategories.getClass();
        parentalControl.getClass();
        onBack.getClass();
        composer.f0(1357189705);
        int dirtyBase;
        if ((changed & 6) == 0) {
            dirtyBase = (composer.h(viewModel) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyBase |= composer.h(settings) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirtyBase |= composer.h(favorites) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirtyBase |= composer.h(hiddenCategories) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirtyBase |= composer.h(parentalControl) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirtyBase |= composer.h(playbackProgress) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirtyBase |= composer.f(initialChannel) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirtyBase |= composer.h(onInitialChannelOpened) ? 8388608 : 4194304;
        }
        // Nine argument slots: the stores and callbacks are checked with h() and initialChannel
        // with f(). In the next line, 0x2492493 takes bit 0 plus the low bit of slots 0 to 8, and
        // 38347922 is the same pattern without bit 0.
        int dirty = (changed & 0x6000000) == 0 ? dirtyBase | (composer.h(onBack) ? 67108864 : 33554432) : dirtyBase;
        if (composer.V(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            a43 categoriesState = w71.t(viewModel.getCategories(), composer);
            lz1 channelsState = w71.t(viewModel.getLiveItems(), composer);
            lz1 categoryCountsState = w71.t(viewModel.getCategoryCounts(), composer);
            a43 channelTotalState = w71.t(viewModel.getLiveTotal(), composer);
            a43 loadingState = w71.t(viewModel.getLoading(), composer);
            a43 errorState = w71.t(viewModel.getErrors(), composer);
            a43 favoriteKeysState = w71.t(favorites.getKeys(), composer);
            lz1 hiddenKeysState = w71.t(hiddenCategories.getHiddenKeys(), composer);
            a43 lockedKeysState = w71.t(parentalControl.getLockedKeys(), composer);
            lz1 recentsState = w71.t(playbackProgress.getRecents(), composer);
            lz1 languageState = w71.t(settings.getLanguage(), composer);
            gc0 density = (gc0) composer.j(u00.h);
            boolean isTv = nr1.S(composer);
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean contextChanged = composer.f(context);
            Object pipSupportSlot = composer.Q();
            ph empty = qz.a;
            if (contextChanged || pipSupportSlot == empty) {
                pipSupportSlot = ta2.d(context);
                composer.o0(pipSupportSlot);
            }
            // Unboxes the value from ta2.d; the slot is recomputed only for a new Context.
            boolean supportsPip = (Boolean) pipSupportSlot;
            boolean inPip = p61.E(composer);
            // The holders from here to panelSizeState are created on the first run only.
            // selectedCategoryState starts null, and a null selection is titled with the all label
            // further down.
            Object selectedCategorySlot = composer.Q();
            if (selectedCategorySlot == empty) {
                selectedCategorySlot = l81.I(null);
                composer.o0(selectedCategorySlot);
            }
            lz1 selectedCategoryState = (lz1) selectedCategorySlot;
            Object categoryAppliedSlot = composer.Q();
            if (categoryAppliedSlot == empty) {
                categoryAppliedSlot = l81.I(Boolean.FALSE);
                composer.o0(categoryAppliedSlot);
            }
            lz1 categoryAppliedState = (lz1) categoryAppliedSlot;
            Object categoryChannelsSlot = composer.Q();
            List emptyList = kotlin.collections.CollectionsKt.emptyList();
            if (categoryChannelsSlot == empty) {
                categoryChannelsSlot = l81.I(emptyList);
                composer.o0(categoryChannelsSlot);
            }
            lz1 categoryChannelsState = (lz1) categoryChannelsSlot;
            Object recentChannelsSlot = composer.Q();
            if (recentChannelsSlot == empty) {
                recentChannelsSlot = l81.I(emptyList);
                composer.o0(recentChannelsSlot);
            }
            lz1 recentChannelsState = (lz1) recentChannelsSlot;
            // Two search holders. searchInputState is what the text field edits through nb(8,
            // ...), while searchQueryState is what the channel filter reads. SearchDebounceEffect
            // is the object that receives both.
            Object searchInputSlot = composer.Q();
            if (searchInputSlot == empty) {
                searchInputSlot = l81.I("");
                composer.o0(searchInputSlot);
            }
            lz1 searchInputState = (lz1) searchInputSlot;
            Object searchQuerySlot = composer.Q();
            if (searchQuerySlot == empty) {
                searchQuerySlot = l81.I("");
                composer.o0(searchQuerySlot);
            }
            lz1 searchQueryState = (lz1) searchQuerySlot;
            Object favoritesOnlySlot = composer.Q();
            if (favoritesOnlySlot == empty) {
                favoritesOnlySlot = l81.I(Boolean.FALSE);
                composer.o0(favoritesOnlySlot);
            }
            lz1 favoritesOnlyState = (lz1) favoritesOnlySlot;
            Object playingChannelSlot = composer.Q();
            if (playingChannelSlot == empty) {
                playingChannelSlot = l81.I(null);
                composer.o0(playingChannelSlot);
            }
            lz1 playingChannelState = (lz1) playingChannelSlot;
            Object fullscreenSlot = composer.Q();
            if (fullscreenSlot == empty) {
                fullscreenSlot = l81.I(Boolean.FALSE);
                composer.o0(fullscreenSlot);
            }
            lz1 fullscreenState = (lz1) fullscreenSlot;
            Object pendingLockedSlot = composer.Q();
            if (pendingLockedSlot == empty) {
                pendingLockedSlot = l81.I(null);
                composer.o0(pendingLockedSlot);
            }
            lz1 pendingLockedState = (lz1) pendingLockedSlot;
            Object lockPromptSlot = composer.Q();
            if (lockPromptSlot == empty) {
                lockPromptSlot = l81.I(Boolean.FALSE);
                composer.o0(lockPromptSlot);
            }
            lz1 lockPromptState = (lz1) lockPromptSlot;
            // statusState starts at PlaybackPhase.Idle. playChannel sets Opening, and buffering
            // below is true for Opening or Buffering.
            Object statusSlot = composer.Q();
            if (statusSlot == empty) {
                statusSlot = l81.I(PlaybackPhase.Idle);
                composer.o0(statusSlot);
            }
            lz1 statusState = (lz1) statusSlot;
            Object playerErrorSlot = composer.Q();
            if (playerErrorSlot == empty) {
                playerErrorSlot = l81.I(null);
                composer.o0(playerErrorSlot);
            }
            lz1 playerErrorState = (lz1) playerErrorSlot;
            // The position and size holders start at o81(0L) and y81.a(). They are written by the
            // nb(7, ...) root callback and by VideoBoxPlacement, and they are read when placing
            // the inline surface.
            Object rootPositionSlot = composer.Q();
            if (rootPositionSlot == empty) {
                rootPositionSlot = l81.I(new o81(0L));
                composer.o0(rootPositionSlot);
            }
            lz1 rootPositionState = (lz1) rootPositionSlot;
            Object panelPositionSlot = composer.Q();
            if (panelPositionSlot == empty) {
                panelPositionSlot = l81.I(new o81(0L));
                composer.o0(panelPositionSlot);
            }
            lz1 panelPositionState = (lz1) panelPositionSlot;
            Object panelSizeSlot = composer.Q();
            if (panelSizeSlot == empty) {
                panelSizeSlot = l81.I(y81.a());
                composer.o0(panelSizeSlot);
            }
            lz1 panelSizeState = (lz1) panelSizeSlot;
            // l81.O is told whether a channel is playing. The returned tr3 may be null; the
            // surface, mini controls and overlay are drawn only when it is not.
            tr3 player = l81.O(playingChannel(playingChannelState) != null, composer);
            boolean autoEnterPip;
            // Auto picture-in-picture is requested only on a non-TV device that supports it, and
            // only while a channel is playing.
            if (!isTv && supportsPip && playingChannel(playingChannelState) != null) {
                autoEnterPip = true;
            } else {
                autoEnterPip = false;
            }
            p61.d(0, 0, 0, composer, autoEnterPip);
            Boolean inPipKey = inPip;
            Channel playingKey = playingChannel(playingChannelState);
            boolean inPipChanged = composer.g(inPip);
            Object pipEffect = composer.Q();
            if (inPipChanged || pipEffect == empty) {
                // Keyed on inPip and the playing channel. The effect receives the playing channel
                // holder and fullscreenState.
                pipEffect = new PipLeavesFullscreenEffect(inPip, playingChannelState, fullscreenState, null);
                composer.o0(pipEffect);
            }
            n91.j(inPipKey, playingKey, (kv0) pipEffect, composer);
            boolean playerChanged = composer.f(player);
            Object surfaceSlot = composer.Q();
            // A new tr3 gives a new surface holder. With no player the slot stores null, and the
            // drawing code below skips the surface in that case.
            if (playerChanged || surfaceSlot == empty) {
                ty surface;
                if (player != null) {
                    surface = m71.F(nr1.q(new VideoSurfaceContent(player, 3)));
                } else {
                    surface = null;
                }
                composer.o0(surface);
                surfaceSlot = surface;
            }
            lv0 playerSurface = (lv0) surfaceSlot;
            Object coroutineScopeSlot = composer.Q();
            if (coroutineScopeSlot == empty) {
                coroutineScopeSlot = n91.w(composer);
                composer.o0(coroutineScopeSlot);
            }
            a50 coroutineScope = (a50) coroutineScopeSlot;
            boolean playerInstanceChanged = composer.h(player);
            Object listenerEffect = composer.Q();
            if (playerInstanceChanged || listenerEffect == empty) {
                // PlayerStateEffect is tied to the player instance through n91.e and receives
                // statusState and playerErrorState.
                listenerEffect = new PlayerStateEffect(player, statusState, playerErrorState, 2);
                composer.o0(listenerEffect);
            }
            n91.e(player, (wu0) listenerEffect, composer);
            Channel currentChannel = playingChannel(playingChannelState);
            String playingId = currentChannel != null ? currentChannel.getId() : null;
            boolean loadChanged = composer.h(player) | composer.h(viewModel) | composer.h(settings);
            Object loadEffect = composer.Q();
            if (loadChanged || loadEffect == empty) {
                // The object is rebuilt when the player, view model or settings change, but n91.j
                // keys the run on the playing id and the player. Switching channels with the same
                // player therefore gives a new key pair.
                sn loadTask = new sn(player, viewModel, settings, playingChannelState, playerErrorState, null, 1);
                composer.o0(loadTask);
                loadEffect = loadTask;
            }
            n91.j(playingId, player, (kv0) loadEffect, composer);
            Boolean tvKey = isTv;
            boolean tvChanged = composer.g(isTv) | composer.h(viewModel);
            Object tvEffect = composer.Q();
            if (tvChanged || tvEffect == empty) {
                tvEffect = new LiveDataLoadEffect(isTv, viewModel, null, 1);
                composer.o0(tvEffect);
            }
            n91.j(viewModel, tvKey, (kv0) tvEffect, composer);
            List categories = (List) categoriesState.getValue();
            Set hidden = hiddenKeys(hiddenKeysState);
            Language currentLanguage = language(languageState);
            // The language ordinal is a key because the recently-watched entry's label comes from
            // settings.t. Hidden categories are dropped by hiddenCategories.visible for
            // MediaKind.LIVE before sm.c0 combines the rest with that label.
            boolean categoriesChanged = composer.f(categories) | composer.f(hidden) | composer.d(currentLanguage.ordinal());
            Object categoryListSlot = composer.Q();
            UiText recentlyWatched = UiText.recentlyWatched;
            if (categoriesChanged || categoryListSlot == empty) {
                List<XtreamCategory> visible = hiddenCategories.visible((List) categoriesState.getValue(), MediaKind.LIVE);
                categoryListSlot = sm.c0(settings.t(recentlyWatched), visible);
                composer.o0(categoryListSlot);
            }
            List categoryList = (List) categoryListSlot;
            Boolean tvKeyForCategories = isTv;
            boolean initialCategoryChanged = composer.g(isTv) | composer.h(categoryList);
            Object initialCategoryEffect = composer.Q();
            if (initialCategoryChanged || initialCategoryEffect == empty) {
                // InitialCategoryEffect gets categoryAppliedState, which starts false, together
                // with the selected category holder. It is keyed on the category list and isTv.
                initialCategoryEffect = new InitialCategoryEffect(isTv, categoryList, categoryAppliedState, selectedCategoryState, null, 0);
                composer.o0(initialCategoryEffect);
            }
            n91.j(categoryList, tvKeyForCategories, (kv0) initialCategoryEffect, composer);
            String selectedCategoryKey = selectedCategory(selectedCategoryState);
            Boolean tvKeyForSelection = isTv;
            boolean selectionChanged = composer.g(isTv) | composer.h(categoryList) | composer.h(viewModel);
            Object selectionEffect = composer.Q();
            if (selectionChanged || selectionEffect == empty) {
                CategoryLoadEffect selectionTask = new CategoryLoadEffect(isTv, categoryList, viewModel, selectedCategoryState, null, 0);
                composer.o0(selectionTask);
                selectionEffect = selectionTask;
            }
            n91.k(selectedCategoryKey, categoryList, tvKeyForSelection, (kv0) selectionEffect, composer);
            // The raw input value is the key, so each edit gives n91.i a new key while the effect
            // object itself is kept.
            String searchInput = (String) searchInputState.getValue();
            Object debounceEffect = composer.Q();
            if (debounceEffect == empty) {
                debounceEffect = new SearchDebounceEffect(searchInputState, searchQueryState, null, 0);
                composer.o0(debounceEffect);
            }
            n91.i(composer, (kv0) debounceEffect, searchInput);
            List recents = recentEntries(recentsState);
            Integer channelTotal = ((Number) channelTotalState.getValue()).intValue();
            boolean recentsChanged = composer.f(recentsState) | composer.h(viewModel);
            Object recentsEffect = composer.Q();
            if (recentsChanged || recentsEffect == empty) {
                // RecentChannelsEffect is rebuilt for a new recents holder or view model, and run
                // with the recents list and channel total as keys.
                recentsEffect = new RecentChannelsEffect(viewModel, recentsState, recentChannelsState, null, 0);
                composer.o0(recentsEffect);
            }
            n91.j(recents, channelTotal, (kv0) recentsEffect, composer);
            // Five keys for n91.l: the selected id, the channel total, isTv, all channels and
            // recent channels. The object is rebuilt only for a new id, isTv, channelsState or
            // view model; a change in the total or the recents changes only the key array.
            Object[] channelKeys = new Object[5];
            String categoryId = selectedCategory(selectedCategoryState);
            channelKeys[0] = categoryId;
            channelKeys[1] = ((Number) channelTotalState.getValue()).intValue();
            channelKeys[2] = isTv;
            channelKeys[3] = allChannels(channelsState);
            channelKeys[4] = recentChannels(recentChannelsState);
            boolean channelsChanged = composer.f(categoryId) | composer.g(isTv) | composer.f(channelsState)
                    | composer.h(viewModel);
            Object channelsEffect = composer.Q();
            if (channelsChanged || channelsEffect == empty) {
                channelsEffect = new CategoryChannelsEffect(categoryId, isTv, viewModel, channelsState, recentChannelsState,
                        categoryChannelsState, null);
                composer.o0(channelsEffect);
            }
            n91.l(channelKeys, (kv0) channelsEffect, composer);
            UiText all = UiText.all;
            String categoryName;
            // Title for the search hint. A null selection gives the all label, the fixed id
            // "recently-watched" gives the recents label, and any other id is looked up as a live
            // category name.
            if (categoryId == null) {
                categoryName = settings.t(all);
            } else if (o91.p(categoryId, "recently-watched")) {
                categoryName = settings.t(recentlyWatched);
            } else {
                categoryName = viewModel.categoryName(categoryId, MediaKind.LIVE);
            }
            List categoryChannels = (List) categoryChannelsState.getValue();
            boolean favoritesOnly = (Boolean) favoritesOnlyState.getValue();
            String query = (String) searchQueryState.getValue();
            Set favoriteKeys = (Set) favoriteKeysState.getValue();
            boolean filterChanged = composer.f(categoryChannels) | composer.g(favoritesOnly) | composer.f(query)
                    | composer.f(favoriteKeys);
            Object filteredSlot = composer.Q();
            // Builds the visible channel list. With favoritesOnly, only channels for which
            // favorites.isFavorite is true stay. Then a non-blank query, trimmed by b53.E0, keeps
            // the channels whose names pass b53.f0 with true as its third argument. For example,
            // 10 channels with 3 favourites and the query " news " leave 3 after the first pass,
            // and the name test runs with "news".
            if (filterChanged || filteredSlot == empty) {
                List base;
                if ((Boolean) favoritesOnlyState.getValue()) {
                    Iterable source = (List) categoryChannelsState.getValue();
                    ArrayList favoriteChannels = new ArrayList<>();
                    base = favoriteChannels;
                    filteredSlot = base;
                    for (Object item : source) {
                        if (favorites.isFavorite((Channel) item)) {
                            favoriteChannels.add(item);
                        }
                    }
                } else {
                    base = (List) categoryChannelsState.getValue();
                    filteredSlot = base;
                }
                String trimmedQuery = b53.E0((String) searchQueryState.getValue()).toString();
                if (trimmedQuery.length() != 0) {
                    ArrayList matches = new ArrayList<>();
                    Iterator iterator = base.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (b53.f0(((Channel) item).getName(), trimmedQuery, true)) {
                            matches.add(item);
                        }
                    }
                    filteredSlot = matches;
                }
                composer.o0(filteredSlot);
            }
            List filteredChannels = (List) filteredSlot;
            Object resumeFullscreenSlot = composer.Q();
            if (resumeFullscreenSlot == empty) {
                resumeFullscreenSlot = l81.I(Boolean.FALSE);
                composer.o0(resumeFullscreenSlot);
            }
            lz1 resumeFullscreenState = (lz1) resumeFullscreenSlot;
            Channel channelForZapping = playingChannel(playingChannelState);
            String zappingId = channelForZapping != null ? channelForZapping.getId() : null;
            List channels = allChannels(channelsState);
            List categoryChannelsKey = (List) categoryChannelsState.getValue();
            boolean filteredChanged = composer.f(filteredChannels);
            boolean zappingChanged = composer.f(zappingId) | filteredChanged | composer.f(channels)
                    | composer.f(categoryChannelsKey) | composer.g(isTv);
            Object zappingSlot = composer.Q();
            // Chooses the list that previous and next step through. With nothing playing, or when
            // the playing id is in filteredChannels, the filtered list is used. Otherwise the
            // fallback is used if it contains the playing id: category channels on TV, all
            // channels elsewhere. If it does not, including when the fallback is empty, the
            // filtered list is used again. For example, a search that hides the playing channel on
            // a phone leads to all channels, since that list still holds it.
            if (zappingChanged || zappingSlot == empty) {
                Channel current = playingChannel(playingChannelState);
                resolved: {
                    useFiltered: {
                        if (current != null) {
                            notInFiltered: {
                                if (filteredChannels == null || !filteredChannels.isEmpty()) {
                                    Iterator iterator = filteredChannels.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break notInFiltered;
                                        }
                                    } while (!o91.p(((Channel) iterator.next()).getId(), current.getId()));
                                    break useFiltered;
                                }
                            }
                            List fallback;
                            if (isTv) {
                                fallback = (List) categoryChannelsState.getValue();
                                zappingSlot = fallback;
                            } else {
                                fallback = allChannels(channelsState);
                                zappingSlot = fallback;
                            }
                            if (zappingSlot == null || !fallback.isEmpty()) {
                                Iterator iterator = fallback.iterator();
                                String candidateId;
                                do {
                                    if (!iterator.hasNext()) {
                                        break useFiltered;
                                    }
                                    candidateId = ((Channel) iterator.next()).getId();
                                } while (!o91.p(candidateId, current.getId()));
                                break resolved;
                            }
                        }
                    }
                    zappingSlot = filteredChannels;
                }
                composer.o0(zappingSlot);
            }
            List zappingChannels = (List) zappingSlot;
            Channel channelForIndex = playingChannel(playingChannelState);
            String indexKey = channelForIndex != null ? channelForIndex.getId() : null;
            boolean zappingListChanged = composer.f(zappingChannels);
            boolean indexChanged = composer.f(indexKey) | zappingListChanged;
            Object indexSlot = composer.Q();
            if (indexChanged || indexSlot == empty) {
                // Position of the playing id in zappingChannels, or −1 when it is absent. It is
                // recomputed when the id or the list changes, and switchChannel does nothing for
                // an index of −1.
                Iterator iterator = zappingChannels.iterator();
                int position = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        position = -1;
                        break;
                    }
                    String candidateId = ((Channel) iterator.next()).getId();
                    Channel playing = playingChannel(playingChannelState);
                    String currentId;
                    if (playing != null) {
                        currentId = playing.getId();
                    } else {
                        currentId = null;
                    }
                    if (o91.p(candidateId, currentId)) {
                        break;
                    }
                    position++;
                }
                indexSlot = position;
                composer.o0(indexSlot);
            }
            int currentIndex = ((Number) indexSlot).intValue();
            PlaybackPhase playingStatus = PlaybackPhase.Playing;
            // Mini controls through p61.c appear only on non-TV devices, with a channel, a player
            // and not in fullscreen. hasPrevious and hasNext are both true for any list of two or
            // more, matching switchChannel, which wraps at either end.
            if (!isTv && playingChannel(playingChannelState) != null && player != null && !isFullscreen(fullscreenState)) {
                composer.d0(-776158397);
                boolean isPlaying = (PlaybackPhase) statusState.getValue() == playingStatus;
                boolean hasPrevious = zappingChannels.size() > 1;
                boolean hasNext = zappingChannels.size() > 1;
                boolean previousChanged = composer.h(zappingChannels) | composer.d(currentIndex)
                        | composer.h(parentalControl) | composer.h(viewModel) | composer.h(settings)
                        | composer.h(playbackProgress);
                Object previousSlot = composer.Q();
                if (previousChanged || previousSlot == empty) {
                    previousSlot = new SwitchChannelAction(zappingChannels, currentIndex, parentalControl, fullscreenState,
                            resumeFullscreenState, viewModel, settings, playbackProgress, pendingLockedState,
                            playerErrorState, playingChannelState, statusState, 2);
                    composer.o0(previousSlot);
                }
                uu0 onPrevious = (uu0) previousSlot;
                boolean toggleChanged = composer.h(player);
                Object toggleSlot = composer.Q();
                if (toggleChanged || toggleSlot == empty) {
                    toggleSlot = new TogglePauseAction(3, player);
                    composer.o0(toggleSlot);
                }
                uu0 onTogglePlay = (uu0) toggleSlot;
                boolean nextChanged = composer.h(zappingChannels) | composer.d(currentIndex)
                        | composer.h(parentalControl) | composer.h(viewModel) | composer.h(settings)
                        | composer.h(playbackProgress);
                Object nextSlot = composer.Q();
                if (nextChanged || nextSlot == empty) {
                    nextSlot = new SwitchChannelAction(zappingChannels, currentIndex, parentalControl, fullscreenState,
                            resumeFullscreenState, viewModel, settings, playbackProgress, pendingLockedState,
                            playerErrorState, playingChannelState, statusState, 3);
                    composer.o0(nextSlot);
                }
                p61.c(isPlaying, hasPrevious, hasNext, onPrevious, onTogglePlay, (uu0) nextSlot, composer, 0);
            } else {
                composer.d0(-788683079);
            }
            composer.t();
            String initialId;
            if (initialChannel != null) {
                initialId = initialChannel.getId();
            } else {
                initialId = null;
            }
            // (dirty & 0x380000) == 1048576 holds when initialChannel's slot reported 4, and
            // likewise 0x1c00000 == 8388608 for onInitialChannelOpened. The run itself is keyed by
            // n91.i on the initial channel's id only.
            boolean initialChanged = (dirty & 0x380000) == 1048576 | (dirty & 0x1c00000) == 8388608
                    | composer.h(parentalControl) | composer.h(viewModel) | composer.h(settings)
                    | composer.h(playbackProgress);
            Object initialEffect = composer.Q();
            if (initialChanged || initialEffect == empty) {
                initialEffect = new InitialChannelEffect(initialChannel, onInitialChannelOpened, resumeFullscreenState, parentalControl,
                        viewModel, settings, playbackProgress, pendingLockedState, playerErrorState,
                        playingChannelState, statusState, fullscreenState, null);
                composer.o0(initialEffect);
            }
            n91.i(composer, (kv0) initialEffect, initialId);
            // Buffering covers both the Opening phase set by playChannel and the Buffering phase.
            boolean buffering = (PlaybackPhase) statusState.getValue() == PlaybackPhase.Opening
                    || (PlaybackPhase) statusState.getValue() == PlaybackPhase.Buffering;
            boolean playerKeyChanged = composer.h(player);
            int backBits = dirty & 0xe000000;
            // backBits == 67108864 means onBack's slot reported 4. A new onBack or player replaces
            // BackAction variant 0 for sm.b, variant 1 for the m61.w root modifier, and the
            // five-argument BackAction passed to sm.d.
            boolean backHandlerChanged = playerKeyChanged | backBits == 67108864;
            Object backHandlerSlot = composer.Q();
            if (backHandlerChanged || backHandlerSlot == empty) {
                backHandlerSlot = new BackAction(fullscreenState, player, onBack, playingChannelState, resumeFullscreenState, 0);
                composer.o0(backHandlerSlot);
            }
            sm.b(false, (uu0) backHandlerSlot, composer, 0, 1);
            nv1 base = nv1.k;
            qv1 fillModifier = uz2.e(base);
            boolean keyHandlerChanged = composer.h(player) | backBits == 67108864;
            Object keyHandlerSlot = composer.Q();
            if (keyHandlerChanged || keyHandlerSlot == empty) {
                BackAction keyHandler = new BackAction(fullscreenState, player, onBack, playingChannelState, resumeFullscreenState, 1);
                composer.o0(keyHandler);
                keyHandlerSlot = keyHandler;
            }
            qv1 keyModifier = m61.w(fillModifier, (uu0) keyHandlerSlot);
            Object rootPlacedSlot = composer.Q();
            if (rootPlacedSlot == empty) {
                rootPlacedSlot = new nb(7, rootPositionState);
                composer.o0(rootPlacedSlot);
            }
            qv1 rootModifier = nr1.O(keyModifier, (wu0) rootPlacedSlot);
            wr1 outerPolicy = ym.c(outerAlignment, false);
            int outerHash = Long.hashCode(ot1.q(composer));
            z92 outerLocals = composer.A();
            qv1 outerNode = kv3.K(composer, rootModifier);
            nz.b.getClass();
            t00 factory = mz.b;
            composer.h0();
            if (composer.E()) {
                composer.k(factory);
            } else {
                composer.r0();
            }
            kc setPolicy = mz.f;
            y61.G(composer, setPolicy, outerPolicy);
            kc setLocals = mz.e;
            y61.G(composer, setLocals, outerLocals);
            Integer outerHashBoxed = outerHash;
            kc setHash = mz.g;
            y61.u(composer, outerHashBoxed, setHash);
            l6 updateHash = mz.h;
            y61.C(composer, updateHash);
            kc setModifier = mz.d;
            y61.G(composer, setModifier, outerNode);
            qv1 columnFill = uz2.e(base);
            qv1 columnBackground = y60.p(gw.g, columnFill);
            ww columnPolicy = vw.a(h7.d, w4.x, composer, 0);
            int columnHash = Long.hashCode(ot1.q(composer));
            z92 columnLocals = composer.A();
            qv1 columnNode = kv3.K(composer, columnBackground);
            composer.h0();
            if (composer.E()) {
                composer.k(factory);
            } else {
                composer.r0();
            }
            y61.G(composer, setPolicy, columnPolicy);
            y61.G(composer, setLocals, columnLocals);
            wn0.r(columnHash, composer, setHash, composer, updateHash);
            y61.G(composer, setModifier, columnNode);
            String searchText = (String) searchInputState.getValue();
            String searchHint = settings.format(UiText.searchIn, categoryName);
            Object searchChangeSlot = composer.Q();
            if (searchChangeSlot == empty) {
                searchChangeSlot = new nb(8, searchInputState);
                composer.o0(searchChangeSlot);
            }
            wu0 onSearchChange = (wu0) searchChangeSlot;
            boolean favoritesOnlyValue = (Boolean) favoritesOnlyState.getValue();
            boolean loading = (Boolean) loadingState.getValue();
            boolean backChanged = backBits == 67108864 | composer.h(player);
            Object backSlot = composer.Q();
            if (backChanged || backSlot == empty) {
                backSlot = new BackAction(player, onBack, playingChannelState, fullscreenState, resumeFullscreenState);
                composer.o0(backSlot);
            }
            uu0 onBackPressed = (uu0) backSlot;
            Object toggleFavoritesSlot = composer.Q();
            if (toggleFavoritesSlot == empty) {
                toggleFavoritesSlot = new i3(19, favoritesOnlyState);
                composer.o0(toggleFavoritesSlot);
            }
            uu0 onToggleFavoritesOnly = (uu0) toggleFavoritesSlot;
            boolean refreshChanged = composer.h(coroutineScope) | composer.g(isTv) | composer.h(viewModel);
            Object refreshSlot = composer.Q();
            if (refreshChanged || refreshSlot == empty) {
                refreshSlot = new gm1(coroutineScope, isTv, viewModel, selectedCategoryState, 0);
                composer.o0(refreshSlot);
            }
            sm.d(searchText, searchHint, onSearchChange, favoritesOnlyValue, loading, onBackPressed,
                    onToggleFavoritesOnly, (uu0) refreshSlot, isTv, false, null, null, null, null, composer, 1573248,
                    0, 15872);
            // The loading message and the error win only when the relevant list is empty:
            // categories on TV, all channels elsewhere. When data is already shown, a new load or
            // error leaves the browser in place.
            if ((Boolean) loadingState.getValue()
                    && (isTv ? (List) categoriesState.getValue() : allChannels(channelsState)).isEmpty()) {
                composer.d0(849052167);
                sm.c(settings.t(UiText.loadingChannels), true, null, null, composer, 48, 12);
                composer.t();
            } else if ((String) errorState.getValue() != null
                    && (isTv ? (List) categoriesState.getValue() : allChannels(channelsState)).isEmpty()) {
                composer.d0(849057835);
                String error = (String) errorState.getValue();
                error.getClass();
                String retryLabel = settings.t(UiText.retry);
                boolean retryChanged = composer.h(coroutineScope) | composer.g(isTv) | composer.h(viewModel);
                Object retrySlot = composer.Q();
                if (retryChanged || retrySlot == empty) {
                    retrySlot = new RetryLoadAction(coroutineScope, isTv, viewModel, 0);
                    composer.o0(retrySlot);
                }
                sm.c(error, false, retryLabel, (uu0) retrySlot, composer, 48, 0);
                composer.t();
            } else {
                composer.d0(849074204);
                qv1 rowFill = uz2.e(base);
                wq2 rowPolicy = vq2.a(h7.b, w4.u, composer, 0);
                int rowHash = Long.hashCode(ot1.q(composer));
                z92 rowLocals = composer.A();
                qv1 rowNode = kv3.K(composer, rowFill);
                composer.h0();
                if (composer.E()) {
                    composer.k(factory);
                } else {
                    composer.r0();
                }
                y61.G(composer, setPolicy, rowPolicy);
                y61.G(composer, setLocals, rowLocals);
                wn0.r(rowHash, composer, setHash, composer, updateHash);
                y61.G(composer, setModifier, rowNode);
                String browserCategory = selectedCategory(selectedCategoryState);
                int totalCount;
                // On TV the total sums categoryCounts over the visible categories, counting a
                // missing entry as 0, so counts 5 and absent give 5. Elsewhere it is the size of
                // the full channel list.
                if (isTv) {
                    Iterator iterator = categoryList.iterator();
                    totalCount = 0;
                    while (iterator.hasNext()) {
                        XtreamCategory category = (XtreamCategory) iterator.next();
                        Integer count = (Integer) categoryCounts(categoryCountsState).get(category.getCategoryId());
                        totalCount += count != null ? count.intValue() : 0;
                    }
                } else {
                    totalCount = allChannels(channelsState).size();
                }
                String allLabel = settings.t(all);
                boolean countsChanged = composer.f(categoryCountsState);
                Object countSlot = composer.Q();
                if (countsChanged || countSlot == empty) {
                    countSlot = new CategoryCount(recentChannelsState, categoryCountsState, 0);
                    composer.o0(countSlot);
                }
                wu0 countForCategory = (wu0) countSlot;
                Object selectCategorySlot = composer.Q();
                if (selectCategorySlot == empty) {
                    selectCategorySlot = new nb(4, selectedCategoryState);
                    composer.o0(selectCategorySlot);
                }
                wu0 onSelectCategory = (wu0) selectCategorySlot;
                // The channel list shows loading only on TV, while loading, with no filtered
                // channels, and with a real category chosen, meaning neither null nor
                // "recently-watched".
                boolean showLoading = isTv && (Boolean) loadingState.getValue() && filteredChannels.isEmpty()
                        && selectedCategory(selectedCategoryState) != null
                        && !o91.p(selectedCategory(selectedCategoryState), "recently-watched");
                Channel listPlaying = playingChannel(playingChannelState);
                String listPlayingId = listPlaying != null ? listPlaying.getId() : null;
                Set listFavoriteKeys = (Set) favoriteKeysState.getValue();
                String emptyText = settings.t(o91.p(selectedCategory(selectedCategoryState), "recently-watched")
                        ? UiText.emptyRecentlyWatched : UiText.emptyChannels);
                boolean playChanged = composer.h(parentalControl) | composer.h(viewModel) | composer.h(settings)
                        | composer.h(playbackProgress);
                Object playSlot = composer.Q();
                if (playChanged || playSlot == empty) {
                    ChannelClickAction onPlay = new ChannelClickAction(parentalControl, viewModel, settings, playbackProgress, pendingLockedState,
                            playerErrorState, playingChannelState, statusState);
                    composer.o0(onPlay);
                    playSlot = onPlay;
                }
                ChannelBrowser(isTv, categoryList, browserCategory, totalCount, allLabel, countForCategory,
                        onSelectCategory, filteredChannels, showLoading, listPlayingId, listFavoriteKeys, emptyText,
                        (wu0) playSlot, new bf1(1.0F, true), composer, 1572864);
                if (playingChannel(playingChannelState) != null) {
                    composer.d0(-1724834119);
                    qv1 dividerModifier = uz2.c(uz2.p(base, 1.0F));
                    ym.a(y60.p(ye.c, dividerModifier), composer, 6);
                    Channel panelChannel = playingChannel(playingChannelState);
                    panelChannel.getClass();
                    // In fullscreen the panel gets neither buffering nor the error; the overlay
                    // receives both instead.
                    boolean panelBuffering = buffering && !isFullscreen(fullscreenState);
                    String panelError = (String) playerErrorState.getValue();
                    if (isFullscreen(fullscreenState)) {
                        panelError = null;
                    }
                    Channel favoriteChannel = playingChannel(playingChannelState);
                    favoriteChannel.getClass();
                    String favoriteLabel = favorites.isFavorite(favoriteChannel) ? settings.t(UiText.inFavorites)
                            : settings.t(UiText.addToFavorites);
                    Set lockedKeys = (Set) lockedKeysState.getValue();
                    Channel lockLabelChannel = playingChannel(playingChannelState);
                    lockLabelChannel.getClass();
                    // The labels follow state: in favourites or not, and locked or not, with
                    // lockedKeys compared against the playing channel's id.
                    String lockLabel = lockedKeys.contains(lockLabelChannel.getId())
                            ? settings.t(UiText.parentalUnlockChannel) : settings.t(UiText.parentalLockChannel);
                    Set lockedKeysForState = (Set) lockedKeysState.getValue();
                    Channel lockedChannel = playingChannel(playingChannelState);
                    lockedChannel.getClass();
                    boolean locked = lockedKeysForState.contains(lockedChannel.getId());
                    boolean closeChanged = composer.h(player);
                    Object closeSlot = composer.Q();
                    if (closeChanged || closeSlot == empty) {
                        closeSlot = new ClosePlayerAction(player, playingChannelState, fullscreenState, 3);
                        composer.o0(closeSlot);
                    }
                    uu0 onClose = (uu0) closeSlot;
                    Object fullscreenClickSlot = composer.Q();
                    if (fullscreenClickSlot == empty) {
                        fullscreenClickSlot = new j30(playerErrorState, fullscreenState, 2);
                        composer.o0(fullscreenClickSlot);
                    }
                    uu0 onVideoClick = (uu0) fullscreenClickSlot;
                    boolean favoritesChanged = composer.h(favorites);
                    Object favoriteSlot = composer.Q();
                    if (favoritesChanged || favoriteSlot == empty) {
                        favoriteSlot = new PlayingFavoriteToggle(17, favorites, playingChannelState);
                        composer.o0(favoriteSlot);
                    }
                    uu0 onToggleFavorite = (uu0) favoriteSlot;
                    Object lockSlot = composer.Q();
                    if (lockSlot == empty) {
                        lockSlot = new i3(20, lockPromptState);
                        composer.o0(lockSlot);
                    }
                    uu0 onToggleLock = (uu0) lockSlot;
                    Object placedSlot = composer.Q();
                    if (placedSlot == empty) {
                        placedSlot = new VideoBoxPlacement(rootPositionState, panelPositionState, panelSizeState);
                        composer.o0(placedSlot);
                    }
                    kv0 onVideoPlaced = (kv0) placedSlot;
                    NowPlayingPanel(panelChannel, panelBuffering, panelError, favoriteLabel, lockLabel, locked,
                            onClose, onVideoClick, onToggleFavorite, onToggleLock, onVideoPlaced, composer, 817889280);
                } else {
                    composer.d0(-1742001640);
                }
                composer.t();
                composer.s();
                composer.t();
            }
            composer.s();
            // The packed size splits into its high and low 32-bit ints, and both must exceed 8 for
            // panelVisible to be 1. For example, 480 by 270 passes and 0 by 0 does not.
            int panelVisible = (int) (((y81) panelSizeState.getValue()).a >> 32) > 8
                    && (int) (((y81) panelSizeState.getValue()).a & 0xffffffffL) > 8 ? 1 : 0;
            int fullSize;
            // Full size is used in fullscreen and in picture-in-picture alike.
            if (!isFullscreen(fullscreenState) && !inPip) {
                fullSize = 0;
            } else {
                fullSize = 1;
            }
            // The surface needs a channel, a player and a surface holder. It is then drawn full
            // size, or at the panel's video box once that has a size, and otherwise not at all.
            if (playingChannel(playingChannelState) != null && player != null && playerSurface != null) {
                if (fullSize != 0 || panelVisible != 0) {
                    composer.d0(1182509862);
                    qv1 surfaceModifier;
                    if (fullSize != 0) {
                        composer.d0(1182487666);
                        composer.t();
                        surfaceModifier = uz2.e(base).e(new ev3(2.0F));
                    } else {
                        composer.d0(1182565507);
                        ev3 zIndex = new ev3(2.0F);
                        Object offsetSlot = composer.Q();
                        if (offsetSlot == empty) {
                            offsetSlot = new nb(5, panelPositionState);
                            composer.o0(offsetSlot);
                        }
                        // For the inline surface, the offset comes from panelPositionState through
                        // nb(5, ...). Width and height come from the two halves of panelSizeState,
                        // converted with density.t0.
                        surfaceModifier = uz2.h(
                                uz2.p(pc1.J(zIndex, (wu0) offsetSlot),
                                        density.t0((int) (((y81) panelSizeState.getValue()).a >> 32))),
                                density.t0((int) (0xffffffffL & ((y81) panelSizeState.getValue()).a)));
                        composer.t();
                    }
                    wr1 surfacePolicy = ym.c(outerAlignment, false);
                    int surfaceHash = Long.hashCode(ot1.q(composer));
                    z92 surfaceLocals = composer.A();
                    qv1 surfaceNode = kv3.K(composer, surfaceModifier);
                    nz.b.getClass();
                    t00 boxFactory = mz.b;
                    composer.h0();
                    if (composer.E()) {
                        composer.k(boxFactory);
                    } else {
                        composer.r0();
                    }
                    kc boxSetPolicy = mz.f;
                    y61.G(composer, boxSetPolicy, surfacePolicy);
                    kc boxSetLocals = mz.e;
                    y61.G(composer, boxSetLocals, surfaceLocals);
                    Integer surfaceHashBoxed = surfaceHash;
                    kc boxSetHash = mz.g;
                    y61.u(composer, surfaceHashBoxed, boxSetHash);
                    l6 boxUpdateHash = mz.h;
                    y61.C(composer, boxUpdateHash);
                    kc boxSetModifier = mz.d;
                    y61.G(composer, boxSetModifier, surfaceNode);
                    w4 boxScope = w4.B;
                    playerSurface.b(uz2.e(base), composer, 6);
                    // Extras drawn only at panel size: a full-area click that calls j30 variant 3,
                    // ni2.a at 28 units while buffering, a 22-unit close button at w4.n, and a
                    // 26-unit button at w4.t that calls j30 variant 4.
                    if (fullSize == 0) {
                        composer.d0(798521088);
                        qv1 clickArea = uz2.e(base);
                        Object enterFullscreenSlot = composer.Q();
                        if (enterFullscreenSlot == empty) {
                            enterFullscreenSlot = new j30(playerErrorState, fullscreenState, 3);
                            composer.o0(enterFullscreenSlot);
                        }
                        ym.a(i42.k(clickArea, false, null, (uu0) enterFullscreenSlot, 15), composer, 0);
                        if (buffering) {
                            composer.d0(798617560);
                            long white = gw.d;
                            ni2.a(uz2.l(boxScope.a(base, innerAlignment), 28.0F), white, 2.0F, 0L, 0, 0.0F, composer,
                                    432, 56);
                        } else {
                            composer.d0(778698386);
                        }
                        composer.t();
                        qv1 closePosition = uz2.l(kv3.Q(boxScope.a(base, w4.n), 6.0F), 22.0F);
                        pq2 circle = qq2.a;
                        qv1 closeClip = y60.t(closePosition, circle);
                        long black = gw.b;
                        qv1 closeBackground = y60.p(gw.c(0.55F, black), closeClip);
                        boolean closePlayerChanged = composer.h(player);
                        Object closeSlot = composer.Q();
                        if (closePlayerChanged || closeSlot == empty) {
                            closeSlot = new ClosePlayerAction(player, playingChannelState, fullscreenState, 4);
                            composer.o0(closeSlot);
                        }
                        qv1 closeModifier = i42.k(closeBackground, false, null, (uu0) closeSlot, 15);
                        wr1 closePolicy = ym.c(innerAlignment, false);
                        int closeHash = Long.hashCode(ot1.q(composer));
                        z92 closeLocals = composer.A();
                        qv1 closeNode = kv3.K(composer, closeModifier);
                        composer.h0();
                        if (composer.E()) {
                            composer.k(boxFactory);
                        } else {
                            composer.r0();
                        }
                        y61.G(composer, boxSetPolicy, closePolicy);
                        y61.G(composer, boxSetLocals, closeLocals);
                        wn0.r(closeHash, composer, boxSetHash, composer, boxUpdateHash);
                        y61.G(composer, boxSetModifier, closeNode);
                        y41 closeIcon = o91.M();
                        long white = gw.d;
                        qv1 closeIconSize = uz2.l(base, 12.0F);
                        w31.a(closeIcon, null, closeIconSize, white, composer, 3504);
                        composer.s();
                        qv1 expandClip = y60.t(uz2.l(kv3.Q(boxScope.a(base, w4.t), 6.0F), 26.0F), circle);
                        qv1 expandBackground = y60.p(gw.c(0.55F, black), expandClip);
                        Object expandSlot = composer.Q();
                        if (expandSlot == empty) {
                            expandSlot = new j30(playerErrorState, fullscreenState, 4);
                            composer.o0(expandSlot);
                        }
                        qv1 expandModifier = i42.k(expandBackground, false, null, (uu0) expandSlot, 15);
                        wr1 expandPolicy = ym.c(innerAlignment, false);
                        int expandHash = Long.hashCode(ot1.q(composer));
                        z92 expandLocals = composer.A();
                        qv1 expandNode = kv3.K(composer, expandModifier);
                        composer.h0();
                        if (composer.E()) {
                            composer.k(boxFactory);
                        } else {
                            composer.r0();
                        }
                        y61.G(composer, boxSetPolicy, expandPolicy);
                        y61.G(composer, boxSetLocals, expandLocals);
                        wn0.r(expandHash, composer, boxSetHash, composer, boxUpdateHash);
                        y61.G(composer, boxSetModifier, expandNode);
                        w31.a(kv3.A(), null, uz2.l(base, 14.0F), white, composer, 3504);
                        composer.s();
                    } else {
                        composer.d0(778698386);
                    }
                    composer.t();
                    composer.s();
                    composer.t();
                } else {
                    composer.d0(1163212083);
                    composer.t();
                }
            } else {
                composer.d0(1163212083);
                composer.t();
            }
            // The fullscreen overlay h7.g gets the name, live label, player, buffering flag,
            // error, play state, exit and toggle callbacks, and the SwitchChannelAction objects
            // for previous and next.
            if (isFullscreen(fullscreenState) && playingChannel(playingChannelState) != null && player != null) {
                composer.d0(1184917322);
                qv1 overlayModifier = uz2.e(base).e(new ev3(3.0F));
                wr1 overlayPolicy = ym.c(outerAlignment, false);
                int overlayHash = Long.hashCode(ot1.q(composer));
                z92 overlayLocals = composer.A();
                qv1 overlayNode = kv3.K(composer, overlayModifier);
                nz.b.getClass();
                t00 overlayFactory = mz.b;
                composer.h0();
                if (composer.E()) {
                    composer.k(overlayFactory);
                } else {
                    composer.r0();
                }
                y61.G(composer, mz.f, overlayPolicy);
                y61.G(composer, mz.e, overlayLocals);
                y61.u(composer, overlayHash, mz.g);
                y61.C(composer, mz.h);
                y61.G(composer, mz.d, overlayNode);
                Channel overlayChannel = playingChannel(playingChannelState);
                overlayChannel.getClass();
                String name = overlayChannel.getName();
                String liveLabel = settings.t(UiText.liveBadge);
                String overlayError = (String) playerErrorState.getValue();
                boolean isPlaying;
                if ((PlaybackPhase) statusState.getValue() == playingStatus) {
                    isPlaying = true;
                } else {
                    isPlaying = false;
                }
                boolean hasPrevious = zappingChannels.size() > 1;
                boolean hasNext = zappingChannels.size() > 1;
                Object exitFullscreenSlot = composer.Q();
                if (exitFullscreenSlot == empty) {
                    exitFullscreenSlot = new i3(21, fullscreenState);
                    composer.o0(exitFullscreenSlot);
                }
                uu0 onExitFullscreen = (uu0) exitFullscreenSlot;
                boolean toggleChanged = composer.h(player);
                Object toggleSlot = composer.Q();
                if (toggleChanged || toggleSlot == empty) {
                    toggleSlot = new TogglePauseAction(2, player);
                    composer.o0(toggleSlot);
                }
                uu0 onTogglePlay = (uu0) toggleSlot;
                boolean previousChanged = composer.h(zappingChannels) | composer.d(currentIndex)
                        | composer.h(parentalControl) | composer.h(viewModel) | composer.h(settings)
                        | composer.h(playbackProgress);
                Object previousSlot = composer.Q();
                if (previousChanged || previousSlot == empty) {
                    previousSlot = new SwitchChannelAction(zappingChannels, currentIndex, parentalControl, fullscreenState,
                            resumeFullscreenState, viewModel, settings, playbackProgress, pendingLockedState,
                            playerErrorState, playingChannelState, statusState, 0);
                    composer.o0(previousSlot);
                }
                uu0 onPrevious = (uu0) previousSlot;
                boolean nextChanged = composer.h(zappingChannels) | composer.d(currentIndex)
                        | composer.h(parentalControl) | composer.h(viewModel) | composer.h(settings)
                        | composer.h(playbackProgress);
                Object nextSlot = composer.Q();
                if (nextChanged || nextSlot == empty) {
                    SwitchChannelAction onNext = new SwitchChannelAction(zappingChannels, currentIndex, parentalControl, fullscreenState,
                            resumeFullscreenState, viewModel, settings, playbackProgress, pendingLockedState,
                            playerErrorState, playingChannelState, statusState, 1);
                    composer.o0(onNext);
                    nextSlot = onNext;
                }
                h7.g(name, liveLabel, player, buffering, overlayError, isPlaying, false, onExitFullscreen,
                        onTogglePlay, false, onPrevious, (uu0) nextSlot, hasPrevious, hasNext, composer, 819462144, 0);
                composer.s();
                composer.t();
            } else {
                composer.d0(1163212083);
                composer.t();
            }
            // A pending locked channel opens a71.l. j30 variant 5 receives pendingLockedState and
            // resumeFullscreenState, while LockedChannelUnlock receives the stores and holders
            // that playback needs.
            if (pendingLockedChannel(pendingLockedState) != null) {
                composer.d0(1185774441);
                Object dismissSlot = composer.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new j30(pendingLockedState, resumeFullscreenState, 5);
                    composer.o0(dismissSlot);
                }
                uu0 onDismiss = (uu0) dismissSlot;
                boolean unlockChanged = composer.h(parentalControl) | composer.h(viewModel) | composer.h(settings)
                        | composer.h(playbackProgress);
                Object unlockSlot = composer.Q();
                if (unlockChanged || unlockSlot == empty) {
                    LockedChannelUnlock onUnlocked = new LockedChannelUnlock(pendingLockedState, parentalControl, viewModel, settings,
                            playbackProgress, playerErrorState, playingChannelState, statusState,
                            resumeFullscreenState, fullscreenState);
                    composer.o0(onUnlocked);
                    unlockSlot = onUnlocked;
                }
                // The flags move slots into a71.l's order. dirty >> 3 & 0xe brings settings' slot
                // (bits 4 to 6) to slot 0, dirty >> 9 & 0x70 brings parentalControl's slot (bits
                // 13 to 15) to slot 1, and 0x180 presets slot 2.
                a71.l(settings, parentalControl, onDismiss, (uu0) unlockSlot, composer,
                        dirty >> 3 & 0xe | 0x180 | dirty >> 9 & 0x70);
            } else {
                composer.d0(1163212083);
            }
            composer.t();
            // The lock prompt shows while its flag is set and a channel plays. h3 receives
            // parentalControl, the prompt flag and the playing channel holder; i3(22, ...)
            // receives the flag alone.
            if (isLockPromptVisible(lockPromptState) && playingChannel(playingChannelState) != null) {
                composer.d0(1186325590);
                Object dismissSlot = composer.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new i3(22, lockPromptState);
                    composer.o0(dismissSlot);
                }
                uu0 onDismiss = (uu0) dismissSlot;
                boolean parentalChanged = composer.h(parentalControl);
                Object confirmSlot = composer.Q();
                if (parentalChanged || confirmSlot == empty) {
                    confirmSlot = new h3(parentalControl, lockPromptState, playingChannelState, 5);
                    composer.o0(confirmSlot);
                }
                a71.l(settings, parentalControl, onDismiss, (uu0) confirmSlot, composer,
                        dirty >> 3 & 0xe | 0x180 | dirty >> 9 & 0x70);
            } else {
                composer.d0(1163212083);
            }
            composer.t();
            composer.s();
        } else {
            composer.Y();
        }
        vk2 scope = composer.u();
        if (scope != null) {
            // Unlike the other composables here, the restarter goes through scope.e(...) rather
            // than into scope.d.
            scope.e(new LiveTvScreenRestarter(viewModel, settings, favorites, hiddenCategories, parentalControl, playbackProgress,
                    initialChannel, onInitialChannelOpened, onBack, changed));
        }
    }

    /**
     * Passes to yv.s0 the index range u81.X(0, d()), the separator ", ", the descriptor name plus
     * "(" as prefix, ")" as suffix, and z(descriptor, 28) for each item.
     */
    public static final String descriptorToString(SerialDescriptor descriptor) {
        return yv.s0(u81.X(0, descriptor.d()), ", ", descriptor.b() + "(", ")", new z(descriptor, 28), 24);
    }

    public static final List recentEntries(lz1 state) {
        return (List) state.getValue();
    }

    /**
     * Parses an unsigned decimal int. A leading '+' is allowed if more text follows; any other
     * first character ordered below '0', and any later non-digit, gives null. Overflow is caught
     * in two steps. Once result passes the first limit, the exact limit divideUnsigned(-1, 10) =
     * 429496729 is checked; then the multiply-add must not wrap. "4294967295" parses, while
     * "4294967296" reaches 4294967290 + 6, wraps below scaled, and gives null. Empty text gives
     * null.
     */
    public static final gm3 toUIntOrNull(String text) {
        kv3.o(10);
        int length = text.length();
        if (length != 0) {
            int result = 0;
            char firstChar = text.charAt(0);
            int start;
            if (o91.y(firstChar, 48) < 0) {
                start = 1;
                if (length == 1 || firstChar != '+') {
                    return null;
                }
            } else {
                start = 0;
            }
            int limitForMaxRadix = 119304647;
            for (; start < length; start++) {
                int digit = Character.digit((int) text.charAt(start), 10);
                if (digit < 0) {
                    return null;
                }
                if (Integer.compareUnsigned(result, limitForMaxRadix) > 0) {
                    // The limit is replaced at most once. If it was already tightened, exceeding
                    // it means overflow.
                    if (limitForMaxRadix != 119304647) {
                        return null;
                    }
                    limitForMaxRadix = Integer.divideUnsigned(-1, 10);
                    if (Integer.compareUnsigned(result, limitForMaxRadix) > 0) {
                        return null;
                    }
                }
                int scaled = result * 10;
                result = digit + scaled;
                if (Integer.compareUnsigned(result, scaled) < 0) {
                    return null;
                }
            }
            return new gm3(result);
        }
        return null;
    }

    public static final Language language(lz1 state) {
        return (Language) state.getValue();
    }

    /**
     * Long version of the same parse. The limit tightens to divideUnsigned(-1L, 10L) =
     * 1844674407370955161, and "18446744073709551615" is the largest accepted value.
     * "18446744073709551616" wraps on its last add and gives null. text must not be null, since
     * getClass() throws first.
     */
    public static final lm3 toULongOrNull(String text) {
        text.getClass();
        kv3.o(10);
        int length = text.length();
        if (length != 0) {
            int start = 0;
            char firstChar = text.charAt(0);
            if (o91.y(firstChar, 48) < 0) {
                start = 1;
                if (length == 1 || firstChar != '+') {
                    return null;
                }
            }
            long result = 0L;
            long limitForMaxRadix = 512409557603043100L;
            for (; start < length; start++) {
                int digit = Character.digit((int) text.charAt(start), 10);
                if (digit < 0) {
                    return null;
                }
                if (Long.compareUnsigned(result, limitForMaxRadix) > 0) {
                    if (limitForMaxRadix != 512409557603043100L) {
                        return null;
                    }
                    limitForMaxRadix = Long.divideUnsigned(-1L, 10L);
                    if (Long.compareUnsigned(result, limitForMaxRadix) > 0) {
                        return null;
                    }
                }
                long scaled = result * 10L;
                result = (digit & 0xffffffffL) + scaled;
                if (Long.compareUnsigned(result, scaled) < 0) {
                    return null;
                }
            }
            return new lm3(result);
        }
        return null;
    }

    public static final String selectedCategory(lz1 state) {
        return (String) state.getValue();
    }

    /**
     * Rewrites each 3-bit slot so that a 4 becomes 2 while 0, 2 and 6 keep their value. Bit 0,
     * each slot's third bit and bits 30 to 31 pass through. Example: 0x26, where slot 0 holds 6
     * and slot 1 holds 4, gives 0x16.
     */
    public static final int updateChangedFlags(int bits) {
        int lowBits = 0x12492492 & bits;
        int highBits = 0x24924924 & bits;
        return bits & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits;
    }

    public static final List recentChannels(lz1 state) {
        return (List) state.getValue();
    }

    /**
     * If the intercepted continuation is a kd0, sets its p to unit and m to 1 and hands it to its
     * dispatcher n through h0. The original context is used when kv3.W(dispatcher, context) holds;
     * otherwise the context is extended by dv3(dv3.l). It then returns COROUTINE_SUSPENDED. Any
     * other continuation gets unit back at once. e71.A(context) is called first in both cases.
     */
    public static final Object suspendUntilResumed(f30 continuation) {
        r40 context = continuation.getContext();
        e71.A(context);
        e30 intercepted = m61.D(continuation);
        kd0 dispatched;
        if (intercepted instanceof kd0) {
            dispatched = (kd0) intercepted;
        } else {
            dispatched = null;
        }
        b50 suspended = b50.COROUTINE_SUSPENDED;
        Object unit = cn3.a;
        Object result;
        if (dispatched == null) {
            result = unit;
        } else {
            t40 dispatcher = dispatched.n;
            if (kv3.W(dispatcher, context)) {
                dispatched.p = unit;
                dispatched.m = 1;
                dispatcher.h0(context, dispatched);
            } else {
                r40 yieldContext = context.x(new dv3(dv3.l));
                dispatched.p = unit;
                dispatched.m = 1;
                dispatcher.h0(yieldContext, dispatched);
            }
            result = suspended;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    public static final List allChannels(lz1 state) {
        return (List) state.getValue();
    }

    public static final Channel playingChannel(lz1 state) {
        return (Channel) state.getValue();
    }

    public static final boolean isFullscreen(lz1 state) {
        return (Boolean) state.getValue();
    }

    public static final Map categoryCounts(lz1 state) {
        return (Map) state.getValue();
    }

    public static final void setFlag(lz1 state, boolean value) {
        state.setValue(value);
    }

    public static final Channel pendingLockedChannel(lz1 state) {
        return (Channel) state.getValue();
    }

    public static final boolean isLockPromptVisible(lz1 state) {
        return (Boolean) state.getValue();
    }

    public static final Set hiddenKeys(lz1 state) {
        return (Set) state.getValue();
    }

    /**
     * Also works without a player: only w() is skipped. The channel is cleared and the fullscreen
     * and resume flags are set false before onClosed runs.
     */
    public static final void closePlayer(tr3 player, uu0 onClosed, lz1 channelState, lz1 fullscreenState,
            lz1 resumeFullscreenState) {
        if (player != null) {
            player.w();
        }
        channelState.setValue(null);
        setFlag(fullscreenState, false);
        resumeFullscreenState.setValue(Boolean.FALSE);
        onClosed.a();
    }

    /**
     * Three outcomes. A locked channel without unlocked goes into pendingLockedState, and nothing
     * else changes. A channel with no stream URL from viewModel.api sets the errorStreamURL text
     * and leaves channelState as it was. Otherwise the channel becomes current, the error is
     * cleared, status becomes Opening, and the channel is marked watched.
     */
    public static final void playChannel(ParentalControlStore parentalControl, ContentRepository viewModel,
            AppSettingsStore settings, PlaybackProgressStore playbackProgress, lz1 pendingLockedState,
            lz1 errorState, lz1 channelState, lz1 statusState, Channel channel, boolean unlocked) {
        if (parentalControl.isLocked(channel) && !unlocked) {
            pendingLockedState.setValue(channel);
            return;
        }
        viewModel.getClass();
        channel.getClass();
        if (viewModel.api.streamUrl(channel) == null) {
            errorState.setValue(settings.t(UiText.errorStreamURL));
            return;
        }
        channelState.setValue(channel);
        errorState.setValue(null);
        statusState.setValue(PlaybackPhase.Opening);
        playbackProgress.markWatched(channel);
    }

    public static final void switchChannel(List channels, int currentIndex, ParentalControlStore parentalControl,
            lz1 fullscreenState, lz1 resumeFullscreenState, ContentRepository viewModel, AppSettingsStore settings,
            PlaybackProgressStore playbackProgress, lz1 pendingLockedState, lz1 errorState, lz1 channelState,
            lz1 statusState, int step) {
        // Needs at least two channels and a known index; with one channel or an index of −1
        // nothing happens.
        if (channels.size() >= 2 && currentIndex >= 0) {
            int size = channels.size();
            // remainder keeps the sign of the dividend. Size 5, index 0 and step −1 give −1, which
            // the next line turns into 4; index 4 with step 1 gives 0.
            int remainder = (currentIndex + step) % size;
            // Wraps a negative remainder into [0, size).
            Channel channel = (Channel) channels.get(remainder + (size & ((remainder ^ size) & (-remainder | remainder)) >> 31));
            // For a locked target, the current fullscreen flag is saved into resumeFullscreenState
            // before playChannel stores the channel in pendingLockedState.
            if (parentalControl.isLocked(channel)) {
                Boolean fullscreen = (Boolean) fullscreenState.getValue();
                fullscreen.booleanValue();
                resumeFullscreenState.setValue(fullscreen);
            }
            playChannel(parentalControl, viewModel, settings, playbackProgress, pendingLockedState, errorState,
                    channelState, statusState, channel, false);
        }
    }

    /**
     * An empty list shows sm.c with emptyText and showLoading, then returns early after storing
     * restarter variant 0. Otherwise it keeps a list state from xh1.a, a scroll effect keyed on
     * isTv and the list size, and a ChannelListItems content object, and passes them to
     * ListColumn.
     */
    public static final void ChannelList(List channels, String playingId, Set favoriteKeys, String emptyText,
            boolean showLoading, wu0 onChannelClick, boolean isTv, h82 focusIndex, uu0 onFocusCategories,
            qv1 modifier, yz composer, int changed) {
        composer.f0(-731985130);
        int dirtyBase;
        if ((changed & 6) == 0) {
            dirtyBase = (composer.h(channels) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyBase |= composer.f(playingId) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirtyBase |= composer.h(favoriteKeys) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirtyBase |= composer.f(emptyText) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirtyBase |= composer.g(showLoading) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirtyBase |= composer.h(onChannelClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirtyBase |= composer.g(isTv) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirtyBase |= composer.f(focusIndex) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirtyBase |= composer.h(onFocusCategories) ? 67108864 : 33554432;
        }
        int dirty = (changed & 0x30000000) == 0 ? dirtyBase | (composer.f(modifier) ? 536870912 : 268435456) : dirtyBase;
        boolean clickKnown = true;
        vk2 scope;
        ChannelListRestarter update;
        if (composer.V(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            if (channels.isEmpty()) {
                composer.d0(-1019648926);
                // dirty >> 9 & 0x7e moves emptyText's slot (bits 10 to 12) and showLoading's slot
                // (bits 13 to 15) into slots 0 and 1 for sm.c.
                sm.c(emptyText, showLoading, null, null, composer, dirty >> 9 & 0x7e, 12);
                composer.q(false);
                scope = composer.u();
                if (scope != null) {
                    update = new ChannelListRestarter(channels, playingId, favoriteKeys, emptyText, showLoading, onChannelClick, isTv,
                            focusIndex, onFocusCategories, modifier, changed, 0);
                    scope.d = update;
                    return;
                }
                return;
            }
            composer.d0(-1046678260);
            composer.q(false);
            wh1 listState = xh1.a(composer);
            Boolean tvKey = isTv;
            Integer sizeKey = channels.size();
            int tvBits = dirty & 0x380000;
            int focusBits = dirty & 0x1c00000;
            boolean scrollChanged = focusBits == 8388608 | tvBits == 1048576 | composer.f(listState)
                    | composer.h(channels);
            Object scrollEffect = composer.Q();
            ph empty = qz.a;
            if (scrollChanged || scrollEffect == empty) {
                // The scroll task is rebuilt for a new focusIndex or isTv (slots reporting 4),
                // list state or list. n91.j runs it with isTv and the list size as keys, so
                // swapping in a list of the same size keeps the key pair.
                v scrollTask = new v(isTv, focusIndex, listState, channels, null, 2);
                composer.o0(scrollTask);
                scrollEffect = scrollTask;
            }
            n91.j(tvKey, sizeKey, (kv0) scrollEffect, composer);
            // The last term is clickKnown, which is true, only when onChannelClick's slot reported
            // 4. Any listed input change rebuilds the content object.
            boolean contentChanged = composer.h(channels) | (dirty & 0x70) == 32 | composer.h(favoriteKeys)
                    | tvBits == 1048576 | (dirty & 0xe000000) == 67108864 | focusBits == 8388608
                    | ((dirty & 0x70000) != 131072 ? false : clickKnown);
            Object contentSlot = composer.Q();
            if (contentChanged || contentSlot == empty) {
                ChannelListItems content = new ChannelListItems(channels, playingId, favoriteKeys, isTv, onFocusCategories, focusIndex,
                        onChannelClick);
                composer.o0(content);
                contentSlot = content;
            }
            // The real LazyColumn, with the modifier, list state and content of this call.
            LazyListsKt.ListColumn(modifier, listState, (wu0) contentSlot, composer.c, 0);
        } else {
            composer.Y();
        }
        scope = composer.u();
        if (scope == null) {
            return;
        }
        update = new ChannelListRestarter(channels, playingId, favoriteKeys, emptyText, showLoading, onChannelClick, isTv, focusIndex,
                onFocusCategories, modifier, changed, 1);
        scope.d = update;
    }

    /**
     * The row background picks focus first, then selection: focused gives gw.c(0.2F, ye.e),
     * selected gives ye.h, and anything else gw.g. A selected row that is not focused also gets
     * gl3.g with width 1.5. The number shown is index + 1. TV rows use y61.T with the focus
     * callback; other rows use i42.k and add n91.c with logoUrl at 20 units.
     */
    public static final void ChannelRow(int index, String name, String logoUrl, boolean selected, boolean favorite,
            boolean isTv, uu0 isFocused, uu0 onClick, yz composer, int changed) {
        composer.f0(-1907622999);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.d(index) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(name) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(logoUrl) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(selected) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(favorite) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.g(isTv) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(isFocused) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.h(onClick) ? 8388608 : 4194304;
        }
        // 0x492493 covers bit 0 plus slots 0 to 7, all eight parameters; 4793490 is the same
        // pattern without bit 0.
        if (composer.V(dirty & 1, (0x492493 & dirty) != 4793490)) {
            Object focusedSlot = composer.Q();
            if (focusedSlot == qz.a) {
                // focusedState is created once, from t13.b(isFocused), on the first run of this
                // slot.
                focusedSlot = t13.b(isFocused);
                composer.o0(focusedSlot);
            }
            a43 focusedState = (a43) focusedSlot;
            pq2 shape = qq2.b(6.0F);
            long background;
            if ((Boolean) focusedState.getValue()) {
                background = gw.c(0.2F, ye.e);
            } else if (selected) {
                background = ye.h;
            } else {
                background = gw.g;
            }
            nv1 base = nv1.k;
            qv1 widthModifier = uz2.f(base, 1.0F);
            qv1 clickModifier;
            if (isTv) {
                clickModifier = y61.T(base, shape, isFocused, onClick, gw.g);
            } else {
                clickModifier = i42.k(base, false, null, onClick, 15);
            }
            qv1 rowModifier = kv3.R(y60.o(widthModifier.e(clickModifier), background, h7.m)
                    .e(!((Boolean) focusedState.getValue()).booleanValue() && selected
                            ? gl3.g(base, 1.5F, h7.e(3019228440L), shape) : base),
                    8.0F, 4.0F);
            hl rowAlignment = w4.v;
            wq2 rowPolicy = vq2.a(h7.b, rowAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            z92 locals = composer.l();
            qv1 rowNode = kv3.K(composer, rowModifier);
            nz.b.getClass();
            t00 factory = mz.b;
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.r0();
            }
            y61.G(composer, mz.f, rowPolicy);
            y61.G(composer, mz.e, locals);
            y61.u(composer, keyHash, mz.g);
            y61.C(composer, mz.h);
            y61.G(composer, mz.d, rowNode);
            String number = String.valueOf(index + 1);
            long white = gw.d;
            long numberColor = gw.c(0.35F, white);
            long numberSize = intToPacked(10);
            jc3.b(number, uz2.p(base, 28.0F), numberColor, numberSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 25008, 0, 262120);
            if (!isTv) {
                composer.d0(863649880);
                CatalogImageSize size = CatalogImageSize.Logo;
                n91.c(logoUrl, null, y60.t(uz2.l(base, 20.0F), qq2.b(4.0F)), s20.b, 80, 80, size, null, composer,
                        dirty >> 6 & 0xe | 0x1b6c30, 128);
                m61.f(composer, uz2.p(base, 6.0F));
            } else {
                composer.d0(834229237);
            }
            composer.q(false);
            // TV rows pass a null font, all others hl3.a.
            ds0 font = isTv ? null : hl3.a;
            long nameSize = intToPacked(12);
            jc3.b(name, new bf1(1.0F, true), white, nameSize, null, font, 0L, null, 0L, 2, false, 1, 0, null, composer,
                    dirty >> 3 & 0xe | 0x6180, 24960, 241512);
            if (favorite) {
                composer.d0(864415177);
                y41 favoriteIcon = m71.v();
                long accent = ye.e;
                w31.a(favoriteIcon, null, uz2.l(base, 12.0F), accent, composer, 3504);
            } else {
                composer.d0(834229237);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.Y();
        }
        vk2 scope = composer.u();
        if (scope != null) {
            scope.d = new ChannelRowRestarter(index, name, logoUrl, selected, favorite, isTv, isFocused, onClick, changed);
        }
    }

    /**
     * A column 280 units wide, built with uz2.p, holding the video box, the channel name, and a
     * row with the favourite and lock buttons. The video box takes sm.p with 1.7777778F, which is
     * 16/9, clipped with qq2.b(12.0F). It reports its placement through z(onVideoPlaced, 21) and
     * calls onVideoClick on click. Inside it, ni2.a appears while buffering, error text when error
     * is non-null, and an o91.M icon at w4.n that calls onClose.
     */
    public static final void NowPlayingPanel(Channel channel, boolean buffering, String error, String favoriteLabel,
            String lockLabel, boolean locked, uu0 onClose, uu0 onVideoClick, uu0 onToggleFavorite, uu0 onToggleLock,
            kv0 onVideoPlaced, yz composer, int changed) {
        il innerAlignment = w4.p;
        composer.f0(528366289);
        int dirty = changed | (composer.f(channel) ? 4 : 2) | (composer.g(buffering) ? 32 : 16)
                | (composer.f(error) ? 256 : 128) | (composer.f(favoriteLabel) ? 2048 : 1024)
                | (composer.f(lockLabel) ? 16384 : 8192) | (composer.g(locked) ? 131072 : 65536)
                | (composer.h(onClose) ? 1048576 : 524288) | (composer.h(onToggleFavorite) ? 67108864 : 33554432);
        if (composer.V(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            nv1 base = nv1.k;
            qv1 panelModifier = kv3.Q(uz2.b(uz2.p(base, 280.0F), 1.0F), 10.0F);
            gl columnAlignment = w4.y;
            gf columnArrangement = h7.d;
            ww columnPolicy = vw.a(columnArrangement, columnAlignment, composer, 48);
            int columnHash = Long.hashCode(composer.T);
            z92 columnLocals = composer.l();
            qv1 columnNode = kv3.K(composer, panelModifier);
            nz.b.getClass();
            t00 factory = mz.b;
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.r0();
            }
            kc setPolicy = mz.f;
            y61.G(composer, setPolicy, columnPolicy);
            kc setLocals = mz.e;
            y61.G(composer, setLocals, columnLocals);
            Integer columnHashBoxed = columnHash;
            kc setHash = mz.g;
            y61.u(composer, columnHashBoxed, setHash);
            l6 updateHash = mz.h;
            y61.C(composer, updateHash);
            kc setModifier = mz.d;
            y61.G(composer, setModifier, columnNode);
            qv1 videoClip = y60.t(sm.p(uz2.f(base, 1.0F), 1.7777778F), qq2.b(12.0F));
            long black = gw.b;
            i11 rectangle = h7.m;
            qv1 videoBackground = y60.o(videoClip, black, rectangle);
            long borderColor = ye.c;
            qv1 videoBorder = gl3.g(videoBackground, 1.0F, borderColor, qq2.b(12.0F));
            Object placedSlot = composer.Q();
            if (placedSlot == qz.a) {
                // The wrapper around onVideoPlaced is created on the first run of this slot only.
                placedSlot = new z(onVideoPlaced, 21);
                composer.o0(placedSlot);
            }
            qv1 videoModifier = i42.k(nr1.O(videoBorder, (wu0) placedSlot), false, null, onVideoClick, 15);
            wr1 videoPolicy = ym.c(w4.l, false);
            int videoHash = Long.hashCode(composer.T);
            z92 videoLocals = composer.l();
            qv1 videoNode = kv3.K(composer, videoModifier);
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.r0();
            }
            y61.G(composer, setPolicy, videoPolicy);
            y61.G(composer, setLocals, videoLocals);
            wn0.r(videoHash, composer, setHash, composer, updateHash);
            y61.G(composer, setModifier, videoNode);
            w4 boxScope = w4.B;
            if (buffering) {
                composer.d0(-202717621);
                long white = gw.d;
                ni2.a(uz2.l(boxScope.a(base, innerAlignment), 28.0F), white, 2.0F, 0L, 0, 0.0F, composer, 432, 56);
            } else {
                composer.d0(-234105803);
            }
            composer.q(false);
            if (error != null) {
                composer.d0(-202450463);
                long white = gw.d;
                ds0 font = hl3.a;
                long errorSize = intToPacked(10);
                jc3.b(error, kv3.Q(boxScope.a(base, innerAlignment), 8.0F), white, errorSize, null, font, 0L,
                        new e93(3), 0L, 0, false, 0, 0, null, composer, dirty >> 6 & 0xe | 0xc06180, 0, 260968);
            } else {
                composer.d0(-234105803);
            }
            composer.q(false);
            qv1 closeModifier = i42.k(y60.o(y60.t(uz2.l(kv3.Q(boxScope.a(base, w4.n), 6.0F), 22.0F), qq2.a),
                    gw.c(0.55F, black), rectangle), false, null, onClose, 15);
            wr1 closePolicy = ym.c(innerAlignment, false);
            int closeHash = Long.hashCode(composer.T);
            z92 closeLocals = composer.l();
            qv1 closeNode = kv3.K(composer, closeModifier);
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.r0();
            }
            y61.G(composer, setPolicy, closePolicy);
            y61.G(composer, setLocals, closeLocals);
            wn0.r(closeHash, composer, setHash, composer, updateHash);
            y61.G(composer, setModifier, closeNode);
            y41 closeIcon = o91.M();
            long white = gw.d;
            w31.a(closeIcon, null, uz2.l(base, 12.0F), white, composer, 3504);
            composer.q(true);
            composer.q(true);
            m61.f(composer, uz2.h(base, 10.0F));
            String name = channel.getName();
            ds0 font = hl3.a;
            at0 titleWeight = at0.q;
            jc3.b(name, null, white, intToPacked(12), titleWeight, font, 0L, new e93(3), 0L, 0, false, 2, 0, null,
                    composer, 14180736, 24576, 244522);
            m61.f(composer, uz2.h(base, 10.0F));
            qv1 actionsModifier = uz2.f(base, 1.0F);
            wq2 actionsPolicy = vq2.a(new jf(8.0F, new ef(0, (byte) 0)), w4.u, composer, 6);
            int actionsHash = Long.hashCode(composer.T);
            z92 actionsLocals = composer.l();
            qv1 actionsNode = kv3.K(composer, actionsModifier);
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.r0();
            }
            y61.G(composer, setPolicy, actionsPolicy);
            y61.G(composer, setLocals, actionsLocals);
            wn0.r(actionsHash, composer, setHash, composer, updateHash);
            y61.G(composer, setModifier, actionsNode);
            qv1 favoriteClip = y60.t(xq2.a(1.0F), qq2.b(10.0F));
            long buttonColor = ye.b;
            qv1 favoriteModifier = kv3.S(i42.k(gl3.g(y60.o(favoriteClip, buttonColor, rectangle), 1.0F, borderColor,
                    qq2.b(10.0F)), false, null, onToggleFavorite, 15), 0.0F, 10.0F, 1);
            ww favoritePolicy = vw.a(columnArrangement, columnAlignment, composer, 48);
            int favoriteHash = Long.hashCode(composer.T);
            z92 favoriteLocals = composer.l();
            qv1 favoriteNode = kv3.K(composer, favoriteModifier);
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.r0();
            }
            y61.G(composer, setPolicy, favoritePolicy);
            y61.G(composer, setLocals, favoriteLocals);
            wn0.r(favoriteHash, composer, setHash, composer, updateHash);
            y61.G(composer, setModifier, favoriteNode);
            y41 favoriteIcon = m71.v();
            long accent = ye.e;
            w31.a(favoriteIcon, null, uz2.l(base, 16.0F), accent, composer, 3504);
            m61.f(composer, uz2.h(base, 4.0F));
            long labelSize = intToPacked(10);
            at0 labelWeight = at0.r;
            // dirty >> 9 & 0xe moves favoriteLabel's slot (bits 10 to 12) to slot 0. The lock
            // label below uses dirty >> 12 & 0xe for lockLabel's slot (bits 13 to 15).
            jc3.b(favoriteLabel, null, accent, labelSize, labelWeight, font, 0L, new e93(3), 0L, 0, false, 0, 0, null,
                    composer, dirty >> 9 & 0xe | 0xd86180, 0, 260906);
            composer.q(true);
            qv1 lockModifier = kv3.S(i42.k(gl3.g(y60.o(y60.t(xq2.a(1.0F), qq2.b(10.0F)), buttonColor, rectangle),
                    1.0F, borderColor, qq2.b(10.0F)), false, null, onToggleLock, 15), 0.0F, 10.0F, 1);
            ww lockPolicy = vw.a(columnArrangement, columnAlignment, composer, 48);
            int lockHash = Long.hashCode(composer.T);
            z92 lockLocals = composer.l();
            qv1 lockNode = kv3.K(composer, lockModifier);
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.r0();
            }
            y61.G(composer, setPolicy, lockPolicy);
            y61.G(composer, setLocals, lockLocals);
            wn0.r(lockHash, composer, setHash, composer, updateHash);
            y61.G(composer, setModifier, lockNode);
            // The lock button shows p61.r() when locked and y61.o() otherwise.
            w31.a(locked ? p61.r() : y61.o(), null, uz2.l(base, 16.0F), accent, composer, 3504);
            m61.f(composer, uz2.h(base, 4.0F));
            jc3.b(lockLabel, null, accent, intToPacked(10), labelWeight, font, 0L, new e93(3), 0L, 0, false, 0, 0,
                    null, composer, dirty >> 12 & 0xe | 0xd86180, 0, 260906);
            composer.q(true);
            composer.q(true);
            composer.q(true);
        } else {
            composer.Y();
        }
        vk2 scope = composer.u();
        if (scope != null) {
            scope.d = new NowPlayingPanelRestarter(channel, buffering, error, favoriteLabel, lockLabel, locked, onClose, onVideoClick,
                    onToggleFavorite, onToggleLock, onVideoPlaced, changed);
        }
    }

    /**
     * A row holding the category column from sm.g, a ym.a element and ChannelList. Focus state
     * lives here: focusAreaState starts at FocusArea.Content, channelFocusIndex at 0, and
     * categoryFocusIndex at the sm.Z position of the selected id, or of sm.w(categories) when none
     * is selected. One gr0 requester goes with them. On TV a BrowserKeyHandler is attached through
     * a71.U with the requester. FocusChannelsAction and i3(23, ...) both receive focusAreaState.
     */
    public static final void ChannelBrowser(boolean isTv, List categories, String selectedCategoryId, int totalCount,
            String allLabel, wu0 countForCategory, wu0 onSelectCategory, List channels, boolean showLoading,
            String playingId, Set favoriteKeys, String emptyText, wu0 onChannelClick, qv1 modifier, yz composer,
            int changed) {
        String initialCategoryId = selectedCategoryId;
        composer.f0(2037696228);
        int tvDirty = changed | (composer.g(isTv) ? 4 : 2);
        int dirty = tvDirty | (composer.h(categories) ? 32 : 16) | (composer.f(selectedCategoryId) ? 256 : 128)
                | (composer.d(totalCount) ? 2048 : 1024) | (composer.f(allLabel) ? 16384 : 8192)
                | (composer.h(countForCategory) ? 131072 : 65536) | (composer.h(channels) ? 8388608 : 4194304)
                | (composer.g(showLoading) ? 67108864 : 33554432) | (composer.f(playingId) ? 536870912 : 268435456);
        int dirty1 = (composer.h(favoriteKeys) ? 4 : 2) | (composer.f(emptyText) ? 32 : 16)
                | (composer.h(onChannelClick) ? 256 : 128) | (!composer.f(modifier) ? 1024 : 2048);
        if (composer.V(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            Object focusAreaSlot = composer.Q();
            ph empty = qz.a;
            if (focusAreaSlot == empty) {
                focusAreaSlot = l81.I(FocusArea.Content);
                composer.o0(focusAreaSlot);
            }
            lz1 focusAreaState = (lz1) focusAreaSlot;
            Object channelIndexSlot = composer.Q();
            if (channelIndexSlot == empty) {
                channelIndexSlot = new h82(0);
                composer.o0(channelIndexSlot);
            }
            h82 channelFocusIndex = (h82) channelIndexSlot;
            Object categoryIndexSlot = composer.Q();
            if (categoryIndexSlot == empty) {
                // Computed once from the first selectedCategoryId. CategoryFocusEffect below also
                // receives categoryFocusIndex.
                int startIndex = sm.Z(selectedCategoryId == null ? sm.w(categories) : initialCategoryId, categories);
                h82 startFocus = new h82(startIndex);
                composer.o0(startFocus);
                categoryIndexSlot = startFocus;
            }
            h82 categoryFocusIndex = (h82) categoryIndexSlot;
            Object requesterSlot = composer.Q();
            if (requesterSlot == empty) {
                requesterSlot = new gr0();
                composer.o0(requesterSlot);
            }
            gr0 focusRequester = (gr0) requesterSlot;
            int tvBits = dirty & 0xe;
            boolean focusedKeysChanged = tvBits == 4 | composer.f(categories);
            int categoryBits = dirty & 0x380;
            boolean focusedChanged = focusedKeysChanged | categoryBits == 256;
            Object focusedSlot = composer.Q();
            if (focusedChanged || focusedSlot == empty) {
                focusedSlot = t13.b(new gm1(isTv, categoryFocusIndex, categories, selectedCategoryId));
                composer.o0(focusedSlot);
            }
            a43 focusedCategoryState = (a43) focusedSlot;
            Object resetSlot = composer.Q();
            if (resetSlot == empty) {
                resetSlot = new ChannelFocusResetEffect(channelFocusIndex, null, 1);
                composer.o0(resetSlot);
            }
            // ChannelFocusResetEffect is keyed on the selected id alone, so each category change
            // gives n91.i a new key while the object is kept.
            n91.i(composer, (kv0) resetSlot, selectedCategoryId);
            Boolean tvKey = isTv;
            int tvChanged = tvBits == 4 ? 1 : 0;
            Object requestFocusSlot = composer.Q();
            if (tvChanged != 0 || requestFocusSlot == empty) {
                requestFocusSlot = new BrowserFocusEffect(isTv, focusRequester, null, 0);
                composer.o0(requestFocusSlot);
            }
            n91.i(composer, (kv0) requestFocusSlot, tvKey);
            Boolean syncTvKey = isTv;
            boolean syncChanged = tvBits == 4 | composer.h(categories) | categoryBits == 256;
            Object syncSlot = composer.Q();
            if (syncChanged || syncSlot == empty) {
                CategoryFocusEffect syncTask = new CategoryFocusEffect(isTv, categoryFocusIndex, categories, selectedCategoryId, onSelectCategory, null);
                composer.o0(syncTask);
                syncSlot = syncTask;
            }
            n91.k(syncTvKey, categories, selectedCategoryId, (kv0) syncSlot, composer);
            nv1 base = nv1.k;
            qv1 keyModifier;
            if (isTv) {
                composer.d0(-57832660);
                // (dirty1 & 0x380) == 256 is onChannelClick's slot reporting 4. The handler is
                // rebuilt for new categories, new channels or that callback.
                boolean keysChanged = composer.h(categories) | composer.h(channels) | (dirty1 & 0x380) == 256;
                Object keySlot = composer.Q();
                if (keysChanged || keySlot == empty) {
                    BrowserKeyHandler keyHandler = new BrowserKeyHandler(focusAreaState, categories, categoryFocusIndex, channels, channelFocusIndex,
                            onChannelClick, 1);
                    composer.o0(keyHandler);
                    keySlot = keyHandler;
                }
                keyModifier = a71.U(focusRequester, (wu0) keySlot);
                composer.q(false);
            } else {
                composer.d0(-278934676);
                composer.q(false);
                keyModifier = base;
            }
            qv1 rowModifier = modifier.e(keyModifier);
            wq2 rowPolicy = vq2.a(h7.b, w4.u, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            z92 locals = composer.l();
            qv1 rowNode = kv3.K(composer, rowModifier);
            nz.b.getClass();
            t00 factory = mz.b;
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.r0();
            }
            y61.G(composer, mz.f, rowPolicy);
            y61.G(composer, mz.e, locals);
            y61.u(composer, keyHash, mz.g);
            y61.C(composer, mz.h);
            y61.G(composer, mz.d, rowNode);
            String focusedCategory = (String) focusedCategoryState.getValue();
            int tvChangedForMove = tvBits == 4 ? 1 : 0;
            Object moveSlot = composer.Q();
            if (tvChangedForMove != 0 || moveSlot == empty) {
                moveSlot = new FocusChannelsAction(isTv, focusAreaState, 0);
                composer.o0(moveSlot);
            }
            // dirty >> 3 & 0x7fffe moves slots 1 to 5 (categories through countForCategory) down
            // by one to match sm.g's first five arguments. dirty << 21 & 0x1c00000 moves isTv's
            // slot 0 to bits 22 to 24, matching isTv as sm.g's eighth argument.
            sm.g(categories, selectedCategoryId, totalCount, allLabel, countForCategory, onSelectCategory, null, isTv,
                    focusedCategory, (uu0) moveSlot, composer, dirty >> 3 & 0x7fffe | dirty << 21 & 0x1c00000, 64);
            ym.a(y60.o(uz2.b(uz2.p(base, 1.0F), 1.0F), ye.c, h7.m), composer, 6);
            Object focusCategoriesSlot = composer.Q();
            if (focusCategoriesSlot == empty) {
                focusCategoriesSlot = new i3(23, focusAreaState);
                composer.o0(focusCategoriesSlot);
            }
            uu0 onFocusCategories = (uu0) focusCategoriesSlot;
            bf1 weight = new bf1(1.0F, true);
            int shifted1 = dirty1 << 6;
            // Each slot is moved into ChannelList's order. channels goes from bits 22 to 24 down
            // to 1 to 3 (>> 21), and playingId from 28 to 30 to 4 to 6 (>> 24). favoriteKeys and
            // emptyText move up from dirty1 by 6. showLoading goes from 25 to 27 to 13 to 15 (>>
            // 12), onChannelClick from dirty1 bits 7 to 9 to 16 to 18 (<< 9), and isTv to 19 to 21
            // (<< 18). 0x6c00000 presets the focusIndex and onFocusCategories slots.
            ChannelList(channels, playingId, favoriteKeys, emptyText, showLoading, onChannelClick, isTv,
                    channelFocusIndex, onFocusCategories, weight, composer,
                    dirty >> 21 & 0xe | 0x6c00000 | dirty >> 24 & 0x70 | shifted1 & 0x380 | shifted1 & 0x1c00
                            | dirty >> 12 & 0xe000 | dirty1 << 9 & 0x70000 | dirty << 18 & 0x380000);
            composer.q(true);
        } else {
            composer.Y();
        }
        vk2 scope = composer.u();
        if (scope != null) {
            scope.d = new ChannelBrowserRestarter(isTv, categories, selectedCategoryId, totalCount, allLabel, countForCategory,
                    onSelectCategory, channels, showLoading, playingId, favoriteKeys, emptyText, onChannelClick,
                    modifier, changed);
        }
    }

    /**
     * Fills the four optional arguments and calls VideoPlayer inside the Z group keyed on url.
     * defaults 0x20 and 0x40 make onPrevious and onNext null; 0x80 and 0x100 make hasPrevious and
     * hasNext false. For example, defaults 0x1e0 gives a player without previous and next buttons.
     */
    public static final void KeyedVideoPlayer(String url, long startPositionMs, String hint, uu0 onClose,
            kv0 onRelease, uu0 onPrevious, uu0 onNext, boolean hasPrevious, boolean hasNext, yz composer, int changed,
            int defaults) {
        hint.getClass();
        onClose.getClass();
        composer.f0(353248408);
        int dirty = changed | (composer.f(url) ? 4 : 2) | (composer.e(startPositionMs) ? 32 : 16)
                | (composer.f(hint) ? 256 : 128) | (composer.h(onRelease) ? 16384 : 8192);
        int previousDefault = defaults & 0x20;
        int dirtyPrevious;
        uu0 previousValue;
        if (previousDefault != 0) {
            dirtyPrevious = dirty | 0x30000;
            previousValue = onPrevious;
        } else {
            previousValue = onPrevious;
            dirtyPrevious = dirty | (composer.h(onPrevious) ? 131072 : 65536);
        }
        int nextDefault = defaults & 0x40;
        int dirtyNext;
        uu0 nextValue;
        if (nextDefault != 0) {
            dirtyNext = dirtyPrevious | 0x180000;
            nextValue = onNext;
        } else {
            nextValue = onNext;
            dirtyNext = dirtyPrevious | (composer.h(onNext) ? 1048576 : 524288);
        }
        int hasPreviousDefault = defaults & 0x80;
        int dirtyHasPrevious;
        if (hasPreviousDefault != 0) {
            dirtyHasPrevious = dirtyNext | 0xc00000;
        } else {
            dirtyHasPrevious = dirtyNext | (composer.g(hasPrevious) ? 8388608 : 4194304);
        }
        int hasNextDefault = defaults & 0x100;
        int dirtyAll;
        if (hasNextDefault != 0) {
            dirtyAll = dirtyHasPrevious | 0x6000000;
        } else {
            dirtyAll = dirtyHasPrevious | (composer.g(hasNext) ? 67108864 : 33554432);
        }
        if (composer.V(dirtyAll & 1, (dirtyAll & 0x2492493) != 38347922)) {
            if (previousDefault != 0) {
                previousValue = null;
            }
            if (nextDefault != 0) {
                nextValue = null;
            }
            if (hasPreviousDefault != 0) {
                hasPrevious = false;
            }
            if (hasNextDefault != 0) {
                hasNext = false;
            }
            // Keys the player on the stream URL so a new URL gets a fresh player.
            composer.Z(169316072, 0, url, null);
            // dirtyAll & 0xffffffe clears bit 0 and bits 28 to 31 before the flags go to
            // VideoPlayer.
            VideoPlayer(url, startPositionMs, hint, onClose, onRelease, previousValue, nextValue, hasPrevious, hasNext,
                    composer, dirtyAll & 0xffffffe);
            composer.q(false);
        } else {
            composer.Y();
        }
        vk2 scope = composer.u();
        if (scope != null) {
            scope.d = new VideoPlayerRestarter(url, startPositionMs, hint, onClose, onRelease, previousValue, nextValue, hasPrevious,
                    hasNext, changed, defaults);
        }
    }

    /**
     * Plays url in an ExoPlayer built on the first run of this slot and kept afterwards, so a new
     * url alone does not reload it; KeyedVideoPlayer supplies the url key for that. Playback
     * starts at startPositionMs when it is positive, with playWhenReady set. Outside
     * picture-in-picture the box adds an o91.L icon calling onClose, a PiP button when PiP is
     * supported and an Activity exists, optional previous and next buttons, and the hint text.
     */
    public static final void VideoPlayer(String url, long startPositionMs, String hint, uu0 onClose, kv0 onRelease,
            uu0 onPrevious, uu0 onNext, boolean hasPrevious, boolean hasNext, yz composer, int changed) {
        il controlsAlignment = w4.s;
        composer.f0(-222852285);
        int dirtyBase;
        if ((changed & 6) == 0) {
            dirtyBase = (composer.f(url) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyBase |= composer.e(startPositionMs) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirtyBase |= composer.f(hint) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirtyBase |= composer.h(onClose) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirtyBase |= composer.h(onRelease) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirtyBase |= composer.h(onPrevious) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirtyBase |= composer.h(onNext) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirtyBase |= composer.g(hasPrevious) ? 8388608 : 4194304;
        }
        int dirty = (changed & 0x6000000) == 0 ? dirtyBase | (composer.g(hasNext) ? 67108864 : 33554432) : dirtyBase;
        if (composer.V(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.getLocalContext());
            ok1 lifecycleOwner = (ok1) composer.j(sn1.a);
            boolean contextChanged = composer.f(context);
            Object activitySlot = composer.Q();
            ph empty = qz.a;
            if (contextChanged || activitySlot == empty) {
                // p61.o(context) may yield null; the PiP button below requires a non-null
                // activity.
                activitySlot = p61.o(context);
                composer.o0(activitySlot);
            }
            Activity activity = (Activity) activitySlot;
            boolean contextChangedForPip = composer.f(context);
            Object pipSupportSlot = composer.Q();
            if (contextChangedForPip || pipSupportSlot == empty) {
                pipSupportSlot = ta2.d(context);
                composer.o0(pipSupportSlot);
            }
            boolean supportsPip = (Boolean) pipSupportSlot;
            boolean inPip = p61.E(composer);
            p61.d(0, 0, 0, composer, supportsPip);
            boolean contextChangedForStore = composer.f(context);
            Object storeSlot = composer.Q();
            if (contextChangedForStore || storeSlot == empty) {
                // A new AppSettingsStore over the application context is kept per Context; here it
                // supplies the PiP label text.
                storeSlot = new AppSettingsStore(Objects.requireNonNull(context.getApplicationContext()));
                composer.o0(storeSlot);
            }
            AppSettingsStore store = (AppSettingsStore) storeSlot;
            Object playerSlot = composer.Q();
            if (playerSlot == empty) {
                ExoPlayer playerImpl = new ExoPlayer.Builder(context).build();
                // Counted until PlayerReleaseEffect releases it: an active player enters picture-in-picture on leave.
                ActivityTracker.activeCount.incrementAndGet();
                playerImpl.setMediaItem(androidx.media3.common.MediaItem.fromUri(url));
                playerSlot = playerImpl;
                playerImpl.prepare();
                // A start position of 0 or less skips the seek.
                if (startPositionMs > 0L) {
                    playerImpl.seekTo(startPositionMs);
                }
                playerImpl.setPlayWhenReady(true);
                composer.o0(playerSlot);
            }
            ExoPlayer player = (ExoPlayer) playerSlot;
            player.getClass();
            Object isPlayingSlot = composer.Q();
            if (isPlayingSlot == empty) {
                // isPlayingState starts TRUE, matching setPlayWhenReady(true). o(19, ...) receives
                // the player and this holder.
                isPlayingSlot = l81.I(Boolean.TRUE);
                composer.o0(isPlayingSlot);
            }
            a43 isPlayingState = (lz1) isPlayingSlot;
            boolean playerChanged = composer.h(player);
            Object listenerEffect = composer.Q();
            if (playerChanged || listenerEffect == empty) {
                listenerEffect = new o(19, player, isPlayingState);
                composer.o0(listenerEffect);
            }
            n91.e(player, (wu0) listenerEffect, composer);
            boolean isPlaying = (Boolean) isPlayingState.getValue();
            boolean playerChangedForToggle = composer.h(player);
            Object toggleSlot = composer.Q();
            if (playerChangedForToggle || toggleSlot == empty) {
                toggleSlot = new ExoPlayPauseAction(player, 0);
                composer.o0(toggleSlot);
            }
            int shiftedDirty;
            // The flags move slots into p61.c's order. dirty >> 18 & 0x3f0 brings hasPrevious and
            // hasNext to slots 1 and 2, shiftedDirty & 0x1c00 brings onPrevious to slot 3, and
            // dirty >> 3 & 0x70000 brings onNext to slot 5.
            p61.c(isPlaying, hasPrevious, hasNext, onPrevious, (uu0) toggleSlot, onNext, composer,
                    dirty >> 18 & 0x3f0 | (shiftedDirty = dirty >> 6) & 0x1c00 | dirty >> 3 & 0x70000);
            // (dirty & 0xe000) == 16384 is onRelease's slot reporting 4. PlayerReleaseEffect
            // receives the lifecycle owner, activity, player and onRelease, and is tied to the
            // player through n91.e.
            boolean releaseChanged = composer.h(activity) | composer.h(player) | composer.h(lifecycleOwner)
                    | (dirty & 0xe000) == 16384;
            Object releaseEffect = composer.Q();
            if (releaseChanged || releaseEffect == empty) {
                releaseEffect = new PlayerReleaseEffect(lifecycleOwner, activity, player, onRelease, 6);
                composer.o0(releaseEffect);
            }
            n91.e(player, (wu0) releaseEffect, composer);
            boolean playerChangedForPause = composer.h(player);
            Object pauseSlot = composer.Q();
            if (playerChangedForPause || pauseSlot == empty) {
                pauseSlot = new ExoPlayPauseAction(player, 1);
                composer.o0(pauseSlot);
            }
            p61.e((uu0) pauseSlot, composer, 0);
            Boolean inPipKey = inPip;
            boolean pipChanged = composer.g(inPip) | composer.h(player);
            Object pipEffect = composer.Q();
            if (pipChanged || pipEffect == empty) {
                // PipPlayEffect is keyed on inPip, so entering or leaving picture-in-picture gives
                // it a new key.
                pipEffect = new PipPlayEffect(inPip, player, null);
                composer.o0(pipEffect);
            }
            n91.i(composer, (kv0) pipEffect, inPipKey);
            // shiftedDirty & 0x70 moves onClose's slot (bits 10 to 12) down to bits 4 to 6, for
            // sm.b's second argument; sm.b gets !inPip as its first.
            sm.b(!inPip, onClose, composer, shiftedDirty & 0x70, 0);
            nv1 base = nv1.k;
            qv1 fillModifier = uz2.d(base, 1.0F);
            long black = gw.b;
            i11 rectangle = h7.m;
            // Outside PiP the root also gets m61.v(base, true, onClose).
            qv1 rootModifier = y60.o(fillModifier, black, rectangle).e(inPip ? base : m61.v(base, true, onClose));
            il boxAlignment = w4.l;
            wr1 boxPolicy = ym.c(boxAlignment, false);
            int boxHash = Long.hashCode(composer.T);
            z92 boxLocals = composer.l();
            qv1 boxNode = kv3.K(composer, rootModifier);
            nz.b.getClass();
            t00 factory = mz.b;
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.r0();
            }
            kc setPolicy = mz.f;
            y61.G(composer, setPolicy, boxPolicy);
            kc setLocals = mz.e;
            y61.G(composer, setLocals, boxLocals);
            Integer boxHashBoxed = boxHash;
            kc setHash = mz.g;
            y61.u(composer, boxHashBoxed, setHash);
            l6 updateHash = mz.h;
            y61.C(composer, updateHash);
            kc setModifier = mz.d;
            y61.G(composer, setModifier, boxNode);
            w4 boxScope = w4.B;
            qv1 surfaceModifier = uz2.d(base, 1.0F);
            boolean playerChangedForView = composer.h(player);
            Object viewFactorySlot = composer.Q();
            if (playerChangedForView || viewFactorySlot == empty) {
                viewFactorySlot = new z(player, 26);
                composer.o0(viewFactorySlot);
            }
            wu0 viewFactory = (wu0) viewFactorySlot;
            boolean pipChangedForView = composer.g(inPip);
            Object viewUpdateSlot = composer.Q();
            if (pipChangedForView || viewUpdateSlot == empty) {
                viewUpdateSlot = new PlayerViewUpdate(inPip);
                composer.o0(viewUpdateSlot);
            }
            // ot1.a receives the z(player, 26) factory and the PlayerViewUpdate(inPip) updater;
            // the updater is rebuilt when inPip flips.
            ot1.a(viewFactory, surfaceModifier, (wu0) viewUpdateSlot, composer, 48);
            // In picture-in-picture only the video is drawn, with no buttons or hint.
            if (!inPip) {
                composer.d0(628478562);
                y41 backIcon = o91.L();
                long accent = ye.e;
                qv1 backPosition = kv3.Q(boxScope.a(base, boxAlignment), 16.0F);
                pq2 circle = qq2.a;
                w31.a(backIcon, null, kv3.Q(i42.k(y60.o(y60.t(backPosition, circle), gw.c(0.55F, black), rectangle),
                        false, null, onClose, 15), 10.0F), accent, composer, 3120);
                if (supportsPip && activity != null) {
                    composer.d0(628923629);
                    y41 pipIcon = y61.r();
                    String pipLabel = store.t(UiText.pictureInPicture);
                    long white = gw.d;
                    qv1 pipBackground = y60.o(y60.t(kv3.Q(boxScope.a(base, w4.n), 16.0F), circle), gw.c(0.55F, black),
                            rectangle);
                    boolean activityChanged = composer.h(activity);
                    Object enterPipSlot = composer.Q();
                    if (activityChanged || enterPipSlot == empty) {
                        enterPipSlot = new EnterPipAction(activity, 24);
                        composer.o0(enterPipSlot);
                    }
                    w31.a(pipIcon, pipLabel,
                            uz2.l(kv3.Q(i42.k(pipBackground, false, null, (uu0) enterPipSlot, 15), 10.0F), 22.0F),
                            white, composer, 3072);
                    composer.q(false);
                } else {
                    composer.d0(621306309);
                    composer.q(false);
                }
                // The controls row appears if at least one of onPrevious or onNext is non-null,
                // and a missing side is left out.
                if (onPrevious == null && onNext == null) {
                    composer.d0(621306309);
                    composer.q(false);
                } else {
                    composer.d0(629667939);
                    qv1 controlsPosition = kv3.T(boxScope.a(base, controlsAlignment), 0.0F, 0.0F, 0.0F, 48.0F, 7);
                    wq2 controlsPolicy = vq2.a(new jf(24.0F, new ef(0, (byte) 0)), w4.u, composer, 6);
                    int controlsHash = Long.hashCode(composer.T);
                    z92 controlsLocals = composer.l();
                    qv1 controlsNode = kv3.K(composer, controlsPosition);
                    composer.h0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.r0();
                    }
                    y61.G(composer, setPolicy, controlsPolicy);
                    y61.G(composer, setLocals, controlsLocals);
                    wn0.r(controlsHash, composer, setHash, composer, updateHash);
                    y61.G(composer, setModifier, controlsNode);
                    if (onPrevious != null) {
                        composer.d0(-730462486);
                        y41 previousIcon = m61.B();
                        // An unavailable side is tinted with gw.c(0.28F, gw.d) and passes
                        // hasPrevious or hasNext, false here, to i42.k.
                        long tint = hasPrevious ? gw.d : gw.c(0.28F, gw.d);
                        w31.a(previousIcon, null,
                                kv3.Q(i42.k(y60.o(y60.t(uz2.l(base, 48.0F), circle), gw.c(0.45F, black), rectangle),
                                        hasPrevious, null, onPrevious, 14), 8.0F),
                                tint, composer, 48);
                    } else {
                        composer.d0(-739095242);
                    }
                    composer.q(false);
                    if (onNext != null) {
                        composer.d0(-729775526);
                        y41 nextIcon = getSkipNextIcon();
                        long tint = hasNext ? gw.d : gw.c(0.28F, gw.d);
                        w31.a(nextIcon, null,
                                kv3.Q(i42.k(y60.o(y60.t(uz2.l(base, 48.0F), circle), gw.c(0.45F, black), rectangle),
                                        hasNext, null, onNext, 14), 8.0F),
                                tint, composer, 48);
                    } else {
                        composer.d0(-739095242);
                    }
                    composer.q(false);
                    composer.q(true);
                    composer.q(false);
                }
                long hintColor = gw.c(0.7F, gw.d);
                ds0 font = hl3.a;
                // shiftedDirty & 0xe passes the hint's slot on as slot 0.
                jc3.b(hint, kv3.Q(boxScope.a(base, controlsAlignment), 12.0F), hintColor, 0L, null, font, 0L, null,
                        0L, 0, false, 0, 0, null, composer, shiftedDirty & 0xe | 0xc00180, 0, 262008);
            } else {
                composer.d0(621306309);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.Y();
        }
        vk2 scope = composer.u();
        if (scope != null) {
            scope.d = new VideoPlayerRestarter(url, startPositionMs, hint, onClose, onRelease, onPrevious, onNext, hasPrevious, hasNext,
                    changed);
        }
    }
}
