/*
 * Builds the pieces of the live TV screen: icon getters, key and focus modifiers, a television
 * check, and the logo, message box, top bar and category column composables. None of them holds
 * state. Each composable draws what its parameters say and reports taps only through the uu0 and
 * wu0 callbacks (through a() or invoke), so selection, search text and loading state all live with
 * the caller. The top bar takes its labels from the settings store of the application's container,
 * translated through UiText keys.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.PictureInPicture
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.platform.LocalContext
import com.dalretra.app.DalreTraApp
import com.dalretra.app.data.model.XtreamCategory

/** Icons and modifiers of the live TV screen that the compiled code asks for by R8 names (y61, m61, a71, ...). */
object LiveTvUi {
    /**
     * Each getter below passes one Material icon vector to y41 and returns the result; only the
     * icon differs between them.
     */
    @JvmStatic fun favoriteIcon() = y41(Icons.Filled.Star)
    @JvmStatic fun lockIcon() = y41(Icons.Filled.Lock)
    @JvmStatic fun lockOpenIcon() = y41(Icons.Filled.LockOpen)
    @JvmStatic fun pipIcon() = y41(Icons.Filled.PictureInPicture)
    @JvmStatic fun closeIcon() = y41(Icons.Filled.Close)
    @JvmStatic fun backIcon() = y41(Icons.AutoMirrored.Filled.ArrowBack)
    @JvmStatic fun fullscreenIcon() = y41(Icons.Filled.Fullscreen)
    @JvmStatic fun skipPreviousIcon() = y41(Icons.Filled.SkipPrevious)

    /** A released back key runs [onKey]; the key is consumed when it returns true. */
    @JvmStatic fun backKeyHandler(modifier: Modifier, onKey: uu0): Modifier = modifier.onKeyEvent { event ->
        event.key == Key.Back && event.type == KeyEventType.KeyUp && onKey.a() == true
    }

    /** Takes focus from [requester] and gives every key event to [onKey] (true consumes it). */
    @JvmStatic fun keyHandler(requester: FocusRequester, onKey: wu0): Modifier =
        Modifier.focusRequester(requester).onKeyEvent { onKey.invoke(it) == true }

    /** A TV row: focusable, clickable, drawn with [unfocusedColor] while [focused] is false. */
    @JvmStatic fun tvFocusClick(modifier: Modifier, shape: Shape, focused: uu0, onClick: uu0, unfocusedColor: Long): Modifier =
        modifier.clip(shape).background(if (focused.a() == true) AppColors.Accent.copy(alpha = 0.2f) else color(unfocusedColor))
            .clickable { onClick.a() }
}

/** Whether the app runs as a television (leanback feature or TV UI mode). */
fun isTelevision(context: Context): Boolean =
    context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
        (context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION

/** The app logo: an accent tile with the initial, and the name beside it when [withName]. */
@Composable
fun AppLogo(size: Float, corner: Float, withName: Boolean, modifier: Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // The tile is clipped before the background is drawn, so the accent fills only the rounded
        // square of side size and corner radius corner.
        Box(
            Modifier.size(size.dp).clip(RoundedCornerShape(corner.dp)).background(AppColors.Accent),
            contentAlignment = Alignment.Center
        ) {
            // The initial's font size is half the tile size, so a size of 40 gives 20 sp; it is
            // scaled by the user's font scale while the tile in dp is not.
            Text("D", color = Color.Black, fontSize = (size / 2).sp, fontWeight = FontWeight.Bold, fontFamily = AppFontFamily)
        }
        // When withName is false, only the tile is drawn and the row is as wide as the tile.
        if (withName) {
            Spacer(Modifier.width(12.dp))
            Text("DalreTra", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = AppFontFamily)
        }
    }
}

/** A centred message; a spinner while [loading], and an action button when [actionLabel] is given. */
@Composable
fun MessageBox(text: String, loading: Boolean, actionLabel: String?, onAction: uu0?) {
    // The column fills all the space it is given, inset by 24 dp, and centres the spinner, text
    // and button both ways.
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spinner sits above the text, so a loading message and a finished one share the same
        // layout below it.
        if (loading) {
            CircularProgressIndicator(Modifier.size(28.dp), AppColors.Accent, 2.dp)
            Spacer(Modifier.height(12.dp))
        }
        Text(text, color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp, fontFamily = AppFontFamily, textAlign = TextAlign.Center)
        // The button needs both a label and a callback; a label with a null onAction shows no
        // button.
        if (actionLabel != null && onAction != null) {
            Spacer(Modifier.height(12.dp))
            // The callback's return value is ignored here.
            TextButton({ onAction.a() }) { Text(actionLabel, color = AppColors.Accent, fontFamily = AppFontFamily) }
        }
    }
}

/** The live TV top bar: back, the search field, the favourites filter and refresh (a spinner while loading). */
@Composable
fun LiveTopBar(
    searchText: String, searchHint: String, onSearchChange: wu0, favoritesOnly: Boolean, loading: Boolean, onBack: uu0,
    onToggleFavoritesOnly: uu0, onRefresh: uu0, isTv: Boolean
) {
    // The cast needs the application context to be DalreTraApp; any other application class throws
    // ClassCastException during composition.
    val settings = (LocalContext.current.applicationContext as DalreTraApp).container.settingsStore
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Clipping comes before clickable, so the ripple stays in the circle. Padding comes after
        // it, so the 36 dp touch area draws a 24 dp glyph (36 − 2 × 6).
        Icon(Icons.AutoMirrored.Filled.ArrowBack, settings.t(UiText.commonBack), Modifier.size(36.dp).clip(RoundedCornerShape(18.dp)).clickable { onBack.a() }.padding(6.dp), Color.White)
        // The field shows only searchText and reports each edit through onSearchChange. The caller
        // must feed the new text back, or typing has no visible effect. Weight 1 gives it all the
        // width the icons leave.
        BasicTextField(
            searchText, { onSearchChange.invoke(it) },
            Modifier.weight(1f).clip(RoundedCornerShape(10.dp)).background(AppColors.Chip).padding(horizontal = 12.dp, vertical = 8.dp),
            singleLine = true, textStyle = TextStyle(color = Color.White, fontSize = 14.sp, fontFamily = AppFontFamily),
            cursorBrush = SolidColor(AppColors.Accent),
            decorationBox = { field ->
                if (searchText.isEmpty()) Text(searchHint, color = Color.White.copy(alpha = 0.4f), fontSize = 14.sp, fontFamily = AppFontFamily, maxLines = 1)
                field()
            }
        )
        // The filled heart marks favoritesOnly as on and the outline marks it as off; a tap only
        // calls the toggle callback and leaves the flag to the caller.
        Icon(
            if (favoritesOnly) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, settings.t(UiText.favorites),
            Modifier.size(36.dp).clip(RoundedCornerShape(18.dp)).clickable { onToggleFavoritesOnly.a() }.padding(6.dp), AppColors.Accent
        )
        // While loading, the spinner takes the refresh button's place, so refresh cannot be tapped
        // again until loading ends.
        if (loading) CircularProgressIndicator(Modifier.size(24.dp), AppColors.Accent, 2.dp)
        else Icon(Icons.Filled.Refresh, settings.t(UiText.refresh), Modifier.size(36.dp).clip(RoundedCornerShape(18.dp)).clickable { onRefresh.a() }.padding(6.dp), Color.White)
    }
}

/** The category column: "all" with the total, then each category with its count; the selected one is marked. */
@Composable
fun CategoryList(
    categories: List<*>, selectedId: String?, totalCount: Int, allLabel: String, countForCategory: wu0, onSelect: wu0,
    modifier: Modifier, isTv: Boolean, focusedCategory: String?
) {
    // A leading null stands for the "all" row, so index 0 is always "all" and the categories
    // follow in their given order. An element that is not an XtreamCategory throws
    // ClassCastException.
    val rows = listOf<XtreamCategory?>(null) + categories.map { it as XtreamCategory }
    // The column is 240 dp wide on a television and 150 dp otherwise.
    LazyColumn(modifier.width(if (isTv) 240.dp else 150.dp).fillMaxHeight()) {
        itemsIndexed(rows) { index, category ->
            val id = category?.categoryId
            // The "all" row has a null id, so it is the selected one exactly when selectedId is
            // null.
            val selected = id == selectedId
            // The focus border is drawn only on a television and never on the "all" row, since
            // focusedCategory is compared only with a real category's id.
            val focused = isTv && category != null && category.categoryId == focusedCategory
            // Clipping comes before the background and border so both follow the rounded shape.
            // The inner padding comes after clickable, so the whole row, padding included, takes
            // the tap, which passes the row's id (null for "all") to onSelect.
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 6.dp, vertical = 2.dp).clip(RoundedCornerShape(8.dp))
                    .background(if (selected) AppColors.Accent.copy(alpha = 0.2f) else Color.Transparent)
                    .then(if (focused) Modifier.border(1.5.dp, AppColors.Accent, RoundedCornerShape(8.dp)) else Modifier)
                    .clickable { onSelect.invoke(id) }.padding(horizontal = 10.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The name gets the row's free width and is cut with an ellipsis on one line, so
                // the count on the right stays visible.
                Text(
                    category?.categoryName ?: allLabel, Modifier.weight(1f), color = if (selected) AppColors.Accent else Color.White,
                    fontSize = 13.sp, fontFamily = AppFontFamily, maxLines = 1, overflow = TextOverflow.Ellipsis
                )
                // The "all" row shows totalCount. Other rows ask countForCategory for their id,
                // and any result that is not an Int becomes null and hides the count.
                val count = if (category == null) totalCount else countForCategory.invoke(id) as? Int
                // The count is turned into text before localizedDigits; for example, 12 is passed
                // as "12".
                if (count != null) Text(localizedDigits(count.toString()), color = Color.White.copy(alpha = 0.4f), fontSize = 11.sp, fontFamily = AppFontFamily)
            }
        }
    }
}
