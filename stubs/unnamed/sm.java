// Stand-in for R8-renamed names of PlayerUiHelpers.java (sm), not a library: b is the real BackHandler and p the
// real aspectRatio; a (logo), c (message), d (top bar), g (category list), c0, Z and w (category helpers) are the
// app's own (LiveTvWidgets.kt).
package unnamed;

import com.dalretra.app.data.local.PlaybackProgressStore;
import com.dalretra.app.data.model.XtreamCategory;
import java.util.ArrayList;
import java.util.List;

public final class sm {
    /** BackHandler(enabled, onBack); bit 0 of defaults leaves it enabled. */
    public static void b(boolean enabled, uu0 onBack, yz composer, int changed, int defaults) {
        androidx.activity.compose.BackHandlerKt.BackHandler((defaults & 1) != 0 || enabled, () -> {
            onBack.a();
            return kotlin.Unit.INSTANCE;
        }, composer.c, 0, 0);
    }

    public static qv1 p(qv1 modifier, float ratio) {
        return Mods.aspect(modifier, ratio);
    }

    /** The app logo; bit 3 of defaults leaves the modifier out. */
    public static void a(float size, float corner, boolean withName, qv1 modifier, yz composer, int changed, int defaults) {
        LiveTvWidgetsKt.AppLogo(size, corner, withName, qv1.of(modifier), composer.c, 0);
    }

    /** A centred message, with a spinner while loading and a retry button when given. */
    public static void c(String text, boolean loading, String actionLabel, uu0 onAction, yz composer, int changed, int defaults) {
        LiveTvWidgetsKt.MessageBox(text, loading, actionLabel, onAction, composer.c, 0);
    }

    /** The live TV top bar: back, search field, favourites filter and refresh. */
    public static void d(String searchText, String searchHint, wu0 onSearchChange, boolean favoritesOnly, boolean loading,
            uu0 onBack, uu0 onToggleFavoritesOnly, uu0 onRefresh, boolean isTv, boolean unused, Object a, Object b, Object c,
            Object d, yz composer, int changed, int changed1, int defaults) {
        LiveTvWidgetsKt.LiveTopBar(searchText, searchHint, onSearchChange, favoritesOnly, loading, onBack, onToggleFavoritesOnly,
                onRefresh, isTv, composer.c, 0);
    }

    /** The category column: all, then the categories with their counts; on TV the focused one is outlined. */
    public static void g(List categories, String selectedId, int totalCount, String allLabel, wu0 countForCategory,
            wu0 onSelect, qv1 modifier, boolean isTv, String focusedCategory, uu0 onMove, yz composer, int changed, int defaults) {
        LiveTvWidgetsKt.CategoryList(categories, selectedId, totalCount, allLabel, countForCategory, onSelect, qv1.of(modifier),
                isTv, focusedCategory, composer.c, 0);
    }

    /** The recently-watched pseudo-category first, then the visible categories. */
    public static List c0(String recentLabel, List<XtreamCategory> visible) {
        List<XtreamCategory> list = new ArrayList<>();
        list.add(new XtreamCategory(PlaybackProgressStore.RECENT_CATEGORY_ID, recentLabel, ""));
        list.addAll(visible);
        return list;
    }

    /** The index of the category with id in categories, counting "all" as 0. */
    public static int Z(String id, List<XtreamCategory> categories) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getCategoryId().equals(id)) return i + 1;
        }
        return 0;
    }

    /** The first real category's id, or null. */
    public static String w(List<XtreamCategory> categories) {
        for (XtreamCategory category : categories) {
            if (!category.getCategoryId().equals(PlaybackProgressStore.RECENT_CATEGORY_ID)) return category.getCategoryId();
        }
        return null;
    }
}
