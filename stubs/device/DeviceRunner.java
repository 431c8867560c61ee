// Stand-in for the device: runs the program (MainActivity) in Robolectric as a TV or a phone, feeds it
// input steps from a file and prints what the screen shows after each step. Compiled with the tests only.
package device;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.platform.app.InstrumentationRegistry;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import server.XtreamStandInServer;

/**
 * The device. Run by name through surefire (not part of the normal test run):
 * {@code mvn -B test -Dtest=DeviceRunner -Dsurefire.failIfNoSpecifiedTests=false -Ddevice.form=tv|phone
 * -Ddevice.steps=<file>}; {@code -Ddevice.server=true} also starts the stand-in server on the port of the
 * app's resolver setting ({@code code_resolver_base_url}; 8080 without it), and {@code -Ddevice.bandwidth=<bytes/s>}
 * gives its media files at that rate, as a slow network does. Steps, one a line, {@code #}
 * starts a comment: {@code type <id> <text>}, {@code key <KEYCODE_...>}, {@code tap <id>},
 * {@code tap-text <text>}, {@code tap-at <x> <y>} (dp from the top window's top left), {@code wait <ms>},
 * {@code screenshot <file.png>}, {@code stop}, {@code start}, {@code back}, {@code restart} (the activity destroyed
 * and {@code MainActivity} launched anew, the app data kept). The phone has a 411 x 891 dp screen. An id is a
 * view's id entry name or, in Compose content, a test tag (for {@code type} also the field's label or placeholder,
 * in double quotes where it has spaces).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DeviceRunner.RecreatedActivity.class)
public final class DeviceRunner {
    private static final SemanticsProperties P = SemanticsProperties.INSTANCE;
    private static ActivityController<? extends Activity> controller;
    private String lastToast;

    /**
     * An activity that the app recreates (Activity.recreate) gets its new window as on a device: frames run while the
     * new activity is built, so its window is attached when it takes the focus.
     */
    @Implements(Activity.class)
    public static final class RecreatedActivity extends ShadowActivity {
        @Implementation
        @Override
        protected void recreate() {
            new Handler(Looper.getMainLooper()).post(() -> {
                ShadowChoreographer.setPaused(false);
                try {
                    // The frame already asked for comes first; the new window's frame then comes as soon as it asks.
                    ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay());
                    controller.recreate();
                } finally {
                    ShadowChoreographer.setPaused(true);
                }
            });
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        boolean tv = "tv".equals(System.getProperty("device.form", "phone"));
        // Frames come as the clock passes each vsync (every 15 ms of it), as on a display, not at once when asked for:
        // otherwise an endless animation asks for frames faster than the looper can ever finish a slice.
        ShadowChoreographer.setPaused(true);
        if (tv) {
            RuntimeEnvironment.setQualifiers("+w960dp-h540dp-land-television");
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        } else {
            RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        }
        Context app = RuntimeEnvironment.getApplication();
        int resolver = app.getResources().getIdentifier("code_resolver_base_url", "string", app.getPackageName());
        XtreamStandInServer server = !Boolean.getBoolean("device.server") ? null : XtreamStandInServer.start(
                resolver != 0 ? Uri.parse(app.getString(resolver)).getPort() : 8080, Path.of("stubs/server/catalog.json"));
        if (server != null) server.bytesPerSecond = Integer.getInteger("device.bandwidth", 0);
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName("com.dalretra.app.MainActivity");
            controller = Robolectric.buildActivity(type).setup();
            idle(200);
            System.out.println("== step 0: start as a " + (tv ? "TV" : "phone") + (server != null ? ", stand-in server " + server.baseUrl() : "") + " ==");
            show();
            int n = 0;
            for (String raw : Files.readAllLines(Path.of(System.getProperty("device.steps")))) {
                String line = raw.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("== step " + ++n + ": " + line + " ==");
                String[] w = line.split("\\s+", 2);
                String arg = w.length > 1 ? w[1] : "";
                switch (w[0]) {
                    case "type" -> type(arg);
                    case "key" -> key(arg);
                    case "tap" -> tap(arg, true);
                    case "tap-text" -> tap(arg, false);
                    case "tap-at" -> tapAt(arg);
                    case "wait" -> idle(Long.parseLong(arg));
                    case "screenshot" -> screenshot(arg);
                    case "stop" -> controller.pause().stop();
                    case "start" -> controller.restart().resume();
                    case "back" -> key("KEYCODE_BACK");
                    case "restart" -> {
                        // As a new process: the application starts again (new in-memory state) on the same app data.
                        controller.close();
                        RuntimeEnvironment.getApplication().onCreate();
                        controller = Robolectric.buildActivity(type).setup();
                    }
                    default -> throw new IllegalArgumentException("unknown step: " + line);
                }
                idle(200);
                System.out.print(controller.get().isFinishing() ? "(activity finished)\n" : "");
                show();
            }
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    /**
     * Runs the main looper for {@code ms} of its clock, sleeping as long so that background threads run too; after
     * each slice the display draws the windows, gives shown video surfaces their surface and takes it from the others.
     */
    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            List<View> roots = windows();
            if (!roots.isEmpty()) {
                draw(roots).recycle();
            }
            Set<SurfaceView> shown = Collections.newSetFromMap(new IdentityHashMap<>());
            for (View root : roots) {
                findSurfaces(root, shown);
            }
            for (SurfaceView view : new ArrayList<>(surfaces)) {
                if (!shown.contains(view)) {
                    surfaces.remove(view);
                    surfaceChange(view, false);
                }
            }
            for (SurfaceView view : shown) {
                if (surfaces.add(view)) {
                    surfaceChange(view, true);
                }
            }
        }
    }

    /** The video surfaces that have their surface, as the display gave it. */
    private static final Set<SurfaceView> surfaces = Collections.newSetFromMap(new IdentityHashMap<>());

    /** The SurfaceViews shown (visible, in a shown window). */
    private static void findSurfaces(View view, Set<SurfaceView> shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof SurfaceView) {
            shown.add((SurfaceView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findSurfaces(group.getChildAt(i), shown);
            }
        }
    }

    /**
     * The display's part: a SurfaceView shown in a window gets its surface (its callbacks hear surfaceCreated); one
     * that leaves the window or is hidden loses it (surfaceDestroyed), as on Android.
     */
    private static void surfaceChange(SurfaceView view, boolean created) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            if (created) {
                callback.surfaceCreated(holder);
            } else {
                callback.surfaceDestroyed(holder);
            }
        }
    }

    /** The root views of all windows shown, bottom first (activity, then dialogs and popups). */
    private static List<View> windows() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root != null && root.isShown()) {
                roots.add(root);
            }
        }
        return roots;
    }

    private void show() {
        List<View> roots = windows();
        if (roots.isEmpty()) {
            System.out.println("(nothing shown)");
        }
        for (View root : roots) {
            System.out.println("window " + root.getClass().getSimpleName() + " " + root.getWidth() + "x" + root.getHeight());
            print(root, 1);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("toast \"" + toast + "\"");
        }
        lastToast = toast;
    }

    private static void print(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v);
        String kind = v.getClass().getSimpleName().isEmpty() ? v.getClass().getSuperclass().getSimpleName() : v.getClass().getSimpleName();
        String line = null;
        if (v instanceof TextView && (v instanceof EditText || id != null || ((TextView) v).length() > 0)) {
            TextView t = (TextView) v;
            String text = t.getTransformationMethod() instanceof PasswordTransformationMethod ? "*".repeat(t.length()) : t.getText().toString();
            line = kind + (id != null ? "#" + id : "") + " \"" + text + "\"" + (v instanceof EditText && t.getHint() != null ? " hint \"" + t.getHint() + "\"" : "");
        } else if (id != null && v.getId() >>> 24 == 0x7f) {
            line = kind + "#" + id;
        } else if (v instanceof SurfaceView) {
            line = kind + " " + v.getWidth() + "x" + v.getHeight();
        }
        if (line != null) {
            System.out.println("  ".repeat(depth) + line + (v.isFocused() ? " (focused)" : ""));
            depth++;
        }
        if (v instanceof ViewRootForTest) {
            print(((ViewRootForTest) v).getSemanticsOwner().getRootSemanticsNode(), depth);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), depth);
            }
        }
    }

    /** One Compose semantics node (merged tree): its texts, field text, description, tag and role. */
    private static void print(SemanticsNode node, int depth) {
        SemanticsConfiguration c = node.getConfig();
        StringBuilder s = new StringBuilder();
        if (get(c, P.getEditableText()) != null) {
            s.append(" field \"").append(get(c, P.getEditableText())).append('"');
        }
        for (AnnotatedString t : get(c, P.getText()) != null ? get(c, P.getText()) : List.<AnnotatedString>of()) {
            s.append(" \"").append(t).append('"');
        }
        if (get(c, P.getContentDescription()) != null) {
            s.append(" desc ").append(get(c, P.getContentDescription()));
        }
        if (get(c, P.getTestTag()) != null) {
            s.append(" #").append(get(c, P.getTestTag()));
        }
        ProgressBarRangeInfo progress = get(c, P.getProgressBarRangeInfo());
        if (progress != null) {
            s.append(" progress ").append(progress.equals(ProgressBarRangeInfo.Companion.getIndeterminate()) ? "busy" : progress.getCurrent());
        }
        if (s.length() > 0) {
            Object role = get(c, P.getRole());
            System.out.println("  ".repeat(depth) + (role != null ? role : "Node") + s
                    + (c.contains(SemanticsActions.INSTANCE.getOnClick()) ? " [click]" : "")
                    + (Boolean.TRUE.equals(get(c, P.getFocused())) ? " (focused)" : ""));
            depth++;
        }
        for (SemanticsNode child : node.getChildren()) {
            print(child, depth);
        }
    }

    private static <T> T get(SemanticsConfiguration c, SemanticsPropertyKey<T> key) {
        return c.contains(key) ? c.get(key) : null;
    }

    private static String idName(View v) {
        try {
            return v.getId() == View.NO_ID ? null : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Every view shown, windows from the top, each depth first. */
    private static List<View> views() {
        List<View> all = new ArrayList<>();
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            addViews(roots.get(i), all);
        }
        return all;
    }

    private static void addViews(View v, List<View> all) {
        if (v.getVisibility() == View.VISIBLE) {
            all.add(v);
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                addViews(((ViewGroup) v).getChildAt(i), all);
            }
        }
    }

    private static View findView(Predicate<View> match) {
        return views().stream().filter(match).findFirst().orElse(null);
    }

    /** The first Compose node (merged tree, top window first, breadth first) that {@code match} accepts, or null. */
    private static SemanticsNode findNode(Predicate<SemanticsConfiguration> match) {
        for (View v : views()) {
            List<SemanticsNode> nodes = new ArrayList<>();
            if (v instanceof ViewRootForTest) {
                nodes.add(((ViewRootForTest) v).getSemanticsOwner().getRootSemanticsNode());
            }
            while (!nodes.isEmpty()) {
                SemanticsNode node = nodes.remove(0);
                if (match.test(node.getConfig())) {
                    return node;
                }
                nodes.addAll(node.getChildren());
            }
        }
        return null;
    }

    private static boolean hasText(SemanticsConfiguration c, String text) {
        List<AnnotatedString> texts = get(c, P.getText());
        return texts != null && texts.stream().anyMatch(t -> t.getText().equals(text))
                || get(c, P.getEditableText()) != null && get(c, P.getEditableText()).getText().equals(text)
                || get(c, P.getContentDescription()) != null && get(c, P.getContentDescription()).contains(text);
    }

    /** {@code <id> <text>}; an id with spaces (a Compose field's label) is written in double quotes. */
    private static void type(String arg) {
        int cut = arg.startsWith("\"") ? arg.indexOf('"', 1) + 1 : arg.indexOf(' ');
        cut = cut > 0 ? cut : arg.length();
        String id = arg.substring(0, cut).replace("\"", "");
        String text = arg.substring(cut).trim();
        View view = findView(v -> v instanceof EditText && id.equals(idName(v)));
        if (view != null) {
            view.requestFocus();
            ((EditText) view).setText(text);
            ((EditText) view).setSelection(text.length());
            return;
        }
        SemanticsNode node = findNode(c -> c.contains(SemanticsActions.INSTANCE.getSetText())
                && (id.equals(get(c, P.getTestTag())) || hasText(c, id)));
        if (node == null) {
            throw new IllegalStateException("no text field " + id);
        }
        node.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(text, List.of(), List.of()));
    }

    private static void tap(String key, boolean byId) {
        View view = findView(v -> byId ? key.equals(idName(v)) : v instanceof TextView && ((TextView) v).getText().toString().equals(key));
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view != null) {
            view.performClick();
            return;
        }
        SemanticsNode node = findNode(c -> c.contains(SemanticsActions.INSTANCE.getOnClick())
                && (byId ? key.equals(get(c, P.getTestTag())) : hasText(c, key)));
        if (node == null) {
            throw new IllegalStateException("nothing to tap: " + key);
        }
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    /** {@code <x> <y>} in dp from the top window's top left: a finger pressed and lifted there, through the window's input. */
    private static void tapAt(String arg) {
        String[] xy = arg.split("\\s+");
        List<View> roots = windows();
        View top = roots.get(roots.size() - 1);
        float density = top.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, Float.parseFloat(xy[0]) * density, Float.parseFloat(xy[1]) * density, 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            top.getViewRootImpl().dispatchInputEvent(event);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Presses and releases a key in the top window, as the input system does: it has the window focus, leaves touch mode, D-pad keys move the focus. */
    private static void key(String name) {
        int code = KeyEvent.keyCodeFromString(name);
        if (code == KeyEvent.KEYCODE_UNKNOWN) {
            throw new IllegalArgumentException("unknown key: " + name);
        }
        List<View> roots = windows();
        View top = roots.get(roots.size() - 1);
        top.getViewRootImpl().windowFocusChanged(true);
        top.getViewRootImpl().touchModeChanged(false);
        shadowOf(getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            top.getViewRootImpl().dispatchInputEvent(
                    new KeyEvent(now, now, action, code, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, InputDevice.SOURCE_DPAD));
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Draws every window shown, placed by its gravity (dimming what lies below where it asks), into one PNG. */
    private static void screenshot(String file) throws Exception {
        Bitmap bitmap = draw(windows());
        Path path = Path.of(file).toAbsolutePath();
        Files.createDirectories(path.getParent());
        try (OutputStream out = new FileOutputStream(path.toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + path);
    }

    /** What the display shows: the windows drawn into one bitmap (drawing also lays out what Compose measures late, such as lazy list rows). */
    private static Bitmap draw(List<View> roots) {
        Bitmap bitmap = Bitmap.createBitmap(roots.get(0).getWidth(), roots.get(0).getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect screen = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect at = new Rect();
        for (View root : roots) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawARGB((int) (lp.dimAmount * 255), 0, 0, 0);
            }
            Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), screen, lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
