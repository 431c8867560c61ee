/*
 * Collects helpers for the app's UI and data layers: text measurement and StaticLayout building,
 * SQLite row-id and schema reads over prepared statements, cached vector icons, JSON error
 * messages, list scrollbar math, and several composable functions. The composables, chiefly
 * ChannelDetailContent, share one pattern. Each opens a restart group and builds a dirty mask from
 * per-parameter change checks, which decides whether the body runs or is skipped. Values live in
 * composer slots that are read with rememberedValue in a fixed order, and a restarter is
 * registered with updateScope when the group ends. The detail screen keeps its state in remembered
 * MutableState objects, which handlePlaybackStart, startPlayback and handleDownloadAction write
 * from click and PIN callbacks. The statement helpers close each statement they prepare, both on
 * success and on failure.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.Layout
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.MetricAffectingSpan
import android.view.View
import android.view.inputmethod.ExtractedText

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalretra.app.data.local.AppSettingsStore
import com.dalretra.app.data.local.DownloadCoordinator
import com.dalretra.app.data.local.DownloadRecord
import com.dalretra.app.data.local.DownloadStatus
import com.dalretra.app.data.local.FavoritesStore
import com.dalretra.app.data.local.ParentalControlStore
import com.dalretra.app.data.local.PlaybackProgress
import com.dalretra.app.data.local.PlaybackProgressStore
import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.model.MediaKind
import com.dalretra.app.data.model.PlayerEngineChoice
import com.dalretra.app.data.model.XtreamVodDetail
import com.dalretra.app.data.remote.CatalogImageSize

import con.hulkplayerpro.app.R

import java.util.ArrayList
import java.util.WeakHashMap

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.descriptors.SerialDescriptor

var cachedVector: ImageVector? = null
/**
 * Set by replay10Icon on its first call and returned by later calls, so the path data below is
 * built into a vector only when nothing has been cached yet.
 */
var replay10Cache: ImageVector? = null
/**
 * Set by shieldIcon on its first call and returned by later calls instead of building the shield
 * path again.
 */
var shieldCache: ImageVector? = null

@Volatile
var volatileStamp: Long = 0L
/**
 * Set by visibilityOffIcon on its first call and returned by later calls instead of building the
 * crossed-eye path again.
 */
var visibilityOffCache: ImageVector? = null

/** Measures text bounds, honouring metric-affecting spans when present. */
fun measureTextBounds(paint: TextPaint, text: CharSequence, start: Int, end: Int): Rect {
    // A transition found before end means at least one metric-affecting span starts or ends inside
    // the range. The search starts at start - 1 so that a span beginning exactly at start is also
    // found. Without such spans, the fast path further down measures the whole range with the
    // given paint unchanged.
    if (text is Spanned && text.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
        val accumulatedRect = Rect()
        val tempRect = Rect()
        val tempPaint = TextPaint()
        var offset = start
        // Measures the text run by run. Each run lies between two consecutive span transitions, so
        // the set of spans covering it does not change inside the run and one adjusted paint fits
        // the whole run.
        while (offset < end) {
            val nextTransition = text.nextSpanTransition(offset, end, MetricAffectingSpan::class.java)
            val spans = text.getSpans(offset, nextTransition, MetricAffectingSpan::class.java)
            // Resets the scratch paint from the caller's paint for every run, so size or typeface
            // changes applied for the previous run do not carry over into this one.
            tempPaint.set(paint)
            for (span in spans) {
                // A span whose start equals its end covers no characters, so it must not alter the
                // paint used for the neighbouring text.
                if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                    span.updateMeasureState(tempPaint)
                }
            }
            // The CharSequence overload of getTextBounds exists only from API 29; older releases
            // take the String path, which copies the text with toString before measuring.
            if (Build.VERSION.SDK_INT >= 29) {
                tempPaint.getTextBounds(text, offset, nextTransition, tempRect)
            } else {
                tempPaint.getTextBounds(text.toString(), offset, nextTransition, tempRect)
            }
            // Run widths are added side by side, while top and bottom widen to the highest and
            // lowest extent seen. Example: runs 40 px and 25 px wide give right = 65, and tops of
            // -12 and -18 give top = -18.
            accumulatedRect.right += tempRect.width()
            accumulatedRect.top = minOf(accumulatedRect.top, tempRect.top)
            accumulatedRect.bottom = maxOf(accumulatedRect.bottom, tempRect.bottom)
            offset = nextTransition
        }
        return accumulatedRect
    }
    // Fast path for plain text or a range with no span transitions: one measurement with the
    // caller's paint.
    val rect = Rect()
    if (Build.VERSION.SDK_INT >= 29) {
        paint.getTextBounds(text, start, end, rect)
        return rect
    }
    paint.getTextBounds(text.toString(), start, end, rect)
    return rect
}

/** Returns the last inserted row id, or -1 when the previous statement changed nothing. */
fun lastInsertedRowId(connection: SqlConnection): Long {
    // changes() is read before the row id so that, when the previous statement touched no rows, a
    // row id left over from some earlier insert on this connection is not returned.
    val changesStatement = connection.prepare("SELECT changes()")
    // If stepping or reading fails, the statement is closed together with the exception before the
    // exception is rethrown, so the statement does not stay open on the failure path.
    val changes = try {
        changesStatement.step()
        changesStatement.getLong(0)
    } catch (e: Throwable) {
        try {
            throw e
        } finally {
            CommonUtils.closeFinally(changesStatement, e)
        }
    }
    // Success path: the statement is closed with no pending exception before the second query is
    // prepared.
    CommonUtils.closeFinally(changesStatement, null)
    // Example: an INSERT OR IGNORE that skipped its row leaves changes() at 0, so the caller gets
    // -1 instead of a stale id.
    if (changes.toInt() == 0) {
        return -1L
    }
    // Same prepare, step, read and close sequence as above, this time for the id of the last
    // inserted row.
    val rowIdStatement = connection.prepare("SELECT last_insert_rowid()")
    val rowId = try {
        rowIdStatement.step()
        rowIdStatement.getLong(0)
    } catch (e: Throwable) {
        try {
            throw e
        } finally {
            CommonUtils.closeFinally(rowIdStatement, e)
        }
    }
    CommonUtils.closeFinally(rowIdStatement, null)
    return rowId
}

/**
 * One holder is kept per view in a shared WeakHashMap. The lock makes the lookup and the insert a
 * single step, so two threads asking for the same view get the same holder. The weak keys let an
 * entry go once its view is no longer referenced elsewhere.
 */
fun insetsHolderFor(view: View): ViewInsetsHolder {
    val holders: WeakHashMap<View, ViewInsetsHolder> = ViewInsetsHolder.viewMap
    synchronized(holders) {
        var holder = holders[view]
        if (holder == null) {
            holder = ViewInsetsHolder(view)
            holders[view] = holder
        }
        return holder
    }
}

/**
 * The holder is stored in the view's own tag slot and created on first request. Later calls for
 * the same view return the same object, which is how releasePoolingContainer reaches listeners
 * that were registered earlier.
 */
fun poolingListenerHolder(view: View): PoolingListenerHolder {
    var tag = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingListenerHolder?
    if (tag == null) {
        tag = PoolingListenerHolder()
        view.setTag(R.id.pooling_container_listener_holder_tag, tag)
    }
    return tag
}

/**
 * Builds the icon from three filled paths on a 24 by 24 viewport and stores it in replay10Cache;
 * once cached, the cached instance is returned without building again.
 */
fun replay10Icon(): ImageVector {
    val cached = replay10Cache
    if (cached != null) {
        return cached
    }
    val builder = VectorIconBuilder("Filled.Replay10", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fillType = VectorDefaults.defaultFillType
    val black = Color.Black
    val arrowFill = SolidColor(black)
    // Circular arrow: the arrowhead points left at the top, and the ring is drawn as one closed
    // outline with an inner and an outer edge.
    val arrow = PathNodeBuilder(1)
    arrow.moveTo(11.99f, 5.0f)
    arrow.verticalLineTo(1.0f)
    arrow.lineToRelative(-5.0f, 5.0f)
    arrow.lineToRelative(5.0f, 5.0f)
    arrow.verticalLineTo(7.0f)
    arrow.curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f)
    arrow.reflectiveCurveToRelative(-2.69f, 6.0f, -6.0f, 6.0f)
    arrow.reflectiveCurveToRelative(-6.0f, -2.69f, -6.0f, -6.0f)
    arrow.horizontalLineToRelative(-2.0f)
    arrow.curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f)
    arrow.reflectiveCurveToRelative(8.0f, -3.58f, 8.0f, -8.0f)
    arrow.reflectiveCurveTo(16.41f, 5.0f, 11.99f, 5.0f)
    arrow.close()
    VectorIconBuilder.addPath(builder, arrow.nodes, 0, arrowFill)
    val oneFill = SolidColor(black)
    // First digit of the label: a closed polygon below the centre of the ring.
    val one = PathNodeBuilder(1)
    one.moveTo(10.89f, 16.0f)
    one.horizontalLineToRelative(-0.85f)
    one.verticalLineToRelative(-3.26f)
    one.lineToRelative(-1.01f, 0.31f)
    one.verticalLineToRelative(-0.69f)
    one.lineToRelative(1.77f, -0.63f)
    one.horizontalLineToRelative(0.09f)
    one.verticalLineTo(16.0f)
    one.close()
    VectorIconBuilder.addPath(builder, one.nodes, 0, oneFill)
    val zeroFill = SolidColor(black)
    // Second digit: an outer rounded outline followed by a separate subpath for its inner hole.
    // Both go into one path, so the fill type decides how the hole is left empty.
    val zero = CommonHelpers.pathStartingAt(15.17f, 14.24f)
    zero.curveToRelative(0.0f, 0.32f, -0.03f, 0.6f, -0.1f, 0.82f)
    zero.reflectiveCurveToRelative(-0.17f, 0.42f, -0.29f, 0.57f)
    zero.reflectiveCurveToRelative(-0.28f, 0.26f, -0.45f, 0.33f)
    zero.reflectiveCurveToRelative(-0.37f, 0.1f, -0.59f, 0.1f)
    zero.reflectiveCurveToRelative(-0.41f, -0.03f, -0.59f, -0.1f)
    zero.reflectiveCurveToRelative(-0.33f, -0.18f, -0.46f, -0.33f)
    zero.reflectiveCurveToRelative(-0.23f, -0.34f, -0.3f, -0.57f)
    zero.reflectiveCurveToRelative(-0.11f, -0.5f, -0.11f, -0.82f)
    zero.verticalLineTo(13.5f)
    zero.curveToRelative(0.0f, -0.32f, 0.03f, -0.6f, 0.1f, -0.82f)
    zero.reflectiveCurveToRelative(0.17f, -0.42f, 0.29f, -0.57f)
    zero.reflectiveCurveToRelative(0.28f, -0.26f, 0.45f, -0.33f)
    zero.reflectiveCurveToRelative(0.37f, -0.1f, 0.59f, -0.1f)
    zero.reflectiveCurveToRelative(0.41f, 0.03f, 0.59f, 0.1f)
    zero.curveToRelative(0.18f, 0.07f, 0.33f, 0.18f, 0.46f, 0.33f)
    zero.reflectiveCurveToRelative(0.23f, 0.34f, 0.3f, 0.57f)
    zero.reflectiveCurveToRelative(0.11f, 0.5f, 0.11f, 0.82f)
    zero.verticalLineTo(14.24f)
    zero.close()
    // Second subpath of the same digit, tracing the inner counter at a smaller size.
    zero.moveTo(14.32f, 13.38f)
    zero.curveToRelative(0.0f, -0.19f, -0.01f, -0.35f, -0.04f, -0.48f)
    zero.reflectiveCurveToRelative(-0.07f, -0.23f, -0.12f, -0.31f)
    zero.reflectiveCurveToRelative(-0.11f, -0.14f, -0.19f, -0.17f)
    zero.reflectiveCurveToRelative(-0.16f, -0.05f, -0.25f, -0.05f)
    zero.reflectiveCurveToRelative(-0.18f, 0.02f, -0.25f, 0.05f)
    zero.reflectiveCurveToRelative(-0.14f, 0.09f, -0.19f, 0.17f)
    zero.reflectiveCurveToRelative(-0.09f, 0.18f, -0.12f, 0.31f)
    zero.reflectiveCurveToRelative(-0.04f, 0.29f, -0.04f, 0.48f)
    zero.verticalLineToRelative(0.97f)
    zero.curveToRelative(0.0f, 0.19f, 0.01f, 0.35f, 0.04f, 0.48f)
    zero.reflectiveCurveToRelative(0.07f, 0.24f, 0.12f, 0.32f)
    zero.reflectiveCurveToRelative(0.11f, 0.14f, 0.19f, 0.17f)
    zero.reflectiveCurveToRelative(0.16f, 0.05f, 0.25f, 0.05f)
    zero.reflectiveCurveToRelative(0.18f, -0.02f, 0.25f, -0.05f)
    zero.reflectiveCurveToRelative(0.14f, -0.09f, 0.19f, -0.17f)
    zero.reflectiveCurveToRelative(0.09f, -0.19f, 0.11f, -0.32f)
    zero.reflectiveCurveToRelative(0.04f, -0.29f, 0.04f, -0.48f)
    zero.verticalLineTo(13.38f)
    zero.close()
    VectorIconBuilder.addPath(builder, zero.nodes, 0, zeroFill)
    val icon = builder.build()
    replay10Cache = icon
    return icon
}

/** Walks up to the outermost node and returns its coordinator. */
fun rootCoordinatorNode(node: CoordinatorNode): CoordinatorNode {
    // Starts at the layout node that owns this coordinator and climbs as long as the parent
    // reports a root, so the loop ends at the topmost node it can reach.
    var current = node.owner.layoutNode
    while (current.parent()?.root != null) {
        current = current.parent()!!.root!!
    }
    // Returns the outer coordinator of that node's delegate. The non-null assertion throws if
    // asCoordinatorNode yields null.
    return current.delegate.outer.asCoordinatorNode()!!
}

/**
 * Builds a filled shield once from raw path nodes instead of a path builder, and stores it in
 * shieldCache for later calls.
 */
fun shieldIcon(): ImageVector {
    val cached = shieldCache
    if (cached != null) {
        return cached
    }
    val builder = VectorIconBuilder("Filled.Shield", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fillType = VectorDefaults.defaultFillType
    val fill = SolidColor(Color.Black)
    val nodes = ArrayList<PathNodeBase>(32)
    nodes.add(MoveToNode(12.0f, 1.0f))
    nodes.add(LineToNode(3.0f, 5.0f))
    nodes.add(RelativeVerticalToNode(6.0f))
    // The two relative curves form the pointed lower half. The first runs from (3, 11) down to the
    // tip at (12, 23), and the second climbs back up to (21, 11).
    nodes.add(RelativeCurveToNode(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f))
    nodes.add(RelativeCurveToNode(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f))
    // The right edge goes back up to y = 5, and the relative line returns to the top point (12, 1)
    // before the path is closed.
    nodes.add(VerticalToNode(5.0f))
    nodes.add(RelativeLineToNode(-9.0f, -4.0f))
    nodes.add(PathNodeBase.CLOSE)
    VectorIconBuilder.addPath(builder, nodes, 0, fill)
    val icon = builder.build()
    shieldCache = icon
    return icon
}

/**
 * Builds a crossed-eye icon once from one path with four closed subpaths and stores it in
 * visibilityOffCache.
 */
fun visibilityOffIcon(): ImageVector {
    val cached = visibilityOffCache
    if (cached != null) {
        return cached
    }
    val builder = VectorIconBuilder("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fillType = VectorDefaults.defaultFillType
    val fill = SolidColor(Color.Black)
    // First subpath: the upper part of the eye outline, which ends where the slash would cross it.
    val path = CommonHelpers.pathStartingAt(12.0f, 7.0f)
    path.curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
    path.curveToRelative(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f)
    path.lineToRelative(2.92f, 2.92f)
    path.curveToRelative(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f)
    path.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
    path.curveToRelative(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f)
    path.lineToRelative(2.16f, 2.16f)
    path.curveTo(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f)
    path.close()
    // Second subpath: the diagonal slash from (2, 4.27) to (21, 20.73), joined with the lower part
    // of the eye outline.
    path.moveTo(2.0f, 4.27f)
    path.lineToRelative(2.28f, 2.28f)
    path.lineToRelative(0.46f, 0.46f)
    path.curveTo(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f)
    path.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
    path.curveToRelative(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f)
    path.lineToRelative(0.42f, 0.42f)
    path.lineTo(19.73f, 22.0f)
    path.lineTo(21.0f, 20.73f)
    path.lineTo(3.27f, 3.0f)
    path.lineTo(2.0f, 4.27f)
    path.close()
    // Third and fourth subpaths: the parts of the pupil that remain on either side of the slash.
    path.moveTo(7.53f, 9.8f)
    path.lineToRelative(1.55f, 1.55f)
    path.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
    path.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
    path.curveToRelative(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f)
    path.lineToRelative(1.55f, 1.55f)
    path.curveToRelative(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f)
    path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
    path.curveToRelative(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f)
    path.close()
    path.moveTo(11.84f, 9.02f)
    path.lineToRelative(3.15f, 3.15f)
    path.lineToRelative(0.02f, -0.16f)
    path.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
    path.lineToRelative(-0.17f, 0.01f)
    path.close()
    VectorIconBuilder.addPath(builder, path.nodes, 0, fill)
    val icon = builder.build()
    visibilityOffCache = icon
    return icon
}

/**
 * Builds the trailing-comma message with the entity name and reports it one position before the
 * reader's current position, together with a hint naming the builder option that allows trailing
 * commas.
 */
fun failTrailingComma(lexer: JsonTextReader, entity: String) {
    val message = "Trailing comma before the end of JSON " + entity
    lexer.failAt(
        lexer.currentPosition - 1, message,
        "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them."
    )
    throw NullPointerException()
}

/** Whether the selection handle lies inside the visible bounds of the text field. */
fun isHandleVisible(controller: TextSelectionController, isStart: Boolean): Boolean {
    // Returns false as soon as there is no layout state or no inner coordinates, because the
    // visible bounds cannot be known without them.
    val layoutState = controller.layoutState
    if (layoutState != null) {
        val coordinates = layoutState.innerCoordinates()
        if (coordinates != null) {
            val bounds = MiscHelpers.visibleBounds(coordinates)
            val position = controller.handlePosition(isStart)
            val left = bounds.left
            val right = bounds.right
            // The handle position is packed into one Long, with x as float bits in the upper 32
            // bits and y in the lower 32. Example: x = 10f and y = 20f arrive as
            // 0x41200000_41A00000.
            val x = Float.fromBits((position shr 32).toInt())
            // Both edges are inclusive, so a handle lying exactly on the border of the visible
            // area counts as visible.
            if (left <= x && x <= right) {
                val top = bounds.top
                val bottom = bounds.bottom
                val y = Float.fromBits((position and 0xffffffffL).toInt())
                if (top <= y && y <= bottom) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Shortens JSON text for error messages. Input shorter than 200 characters is returned unchanged;
 * longer input is cut to a window of about 60 characters, and "....." marks each cut side.
 */
fun abbreviateAround(json: CharSequence, current: Int): CharSequence {
    if (json.length < 200) {
        return json
    }
    // A position of -1 means none is known, so the tail is shown instead. Example: for 300
    // characters the result is "....." followed by the last 60 characters.
    if (current == -1) {
        val length = json.length - 60
        return if (length > 0) {
            ".....${json.subSequence(length, json.length)}"
        } else json
    }
    // Otherwise the window spans 30 characters on each side of current. Example: length 300 and
    // current 100 give "....." + characters 70..129 + "....."; current 10 gives begin -20, which
    // drops the prefix and keeps characters 0..39 with the suffix.
    val begin = current - 30
    val end = current + 30
    val prefix = if (begin <= 0) "" else "....."
    val postfix = if (end >= json.length) "" else "....."
    val result = StringBuilder(prefix)
    return result.append(json.subSequence(begin.coerceAtLeast(0), end.coerceAtMost(json.length)))
        .append(postfix)
        .toString()
}

/**
 * Attaches an observer scope to the node the first time it is needed and stores it there for
 * reuse. Then it runs block through the owner's snapshot observer, with ON_READS_CHANGED as the
 * change callback for the reads recorded in that scope.
 */
fun observeNodeReads(node: ModifierNodeBase, block: () -> Unit) {
    var scope = node.observerScope
    if (scope == null) {
        scope = ObserverScopeHolder(node as ObserverScopeOwner)
        node.observerScope = scope
    }
    // The cast throws if the node's owner is not a ComposeViewOwner.
    val snapshotObserver = (NodeHelpers.requireOwner(node) as ComposeViewOwner).snapshotObserver
    val onChanged = CallbackLambda.ON_READS_CHANGED
    snapshotObserver.observer.observeReads(scope, onChanged, block)
}

/** Reads columns, foreign keys and indices of a table through PRAGMA queries. */
fun readTableInfo(connection: SqlConnection, tableName: String): TableInfoData {
    val columnsStatement = connection.prepare("PRAGMA table_info(`$tableName`)")
    val columns = try {
        // A table with no rows in table_info, which includes a table that does not exist, yields
        // an empty column map rather than an error.
        if (!columnsStatement.step()) {
            EmptyMapValue.INSTANCE
        } else {
            // Result column indices are looked up by name once and then reused for every row of
            // the result.
            val nameColumn = ColumnLookup.indexOf(columnsStatement, "name")
            val typeColumn = ColumnLookup.indexOf(columnsStatement, "type")
            val notNullColumn = ColumnLookup.indexOf(columnsStatement, "notnull")
            val primaryKeyColumn = ColumnLookup.indexOf(columnsStatement, "pk")
            val defaultColumn = ColumnLookup.indexOf(columnsStatement, "dflt_value")
            val builder = MapBuilderImpl()
            do {
                val name = columnsStatement.getText(nameColumn)
                val type = columnsStatement.getText(typeColumn)
                // notnull is stored as an integer flag; any non-zero value is taken as NOT NULL.
                val notNull = columnsStatement.getLong(notNullColumn) != 0L
                val primaryKeyPosition = columnsStatement.getLong(primaryKeyColumn).toInt()
                // dflt_value is SQL NULL when the column declares no default, and that is kept as
                // null instead of being read as text.
                val defaultValue = if (columnsStatement.isNull(defaultColumn)) null else columnsStatement.getText(defaultColumn)
                // The built map is keyed by column name, and each entry carries the primary-key
                // position, type, default value and not-null flag.
                builder.put(name, TableColumn(primaryKeyPosition, 2, name, type, defaultValue, notNull))
            } while (columnsStatement.step())
            builder.build()
        }
    } catch (e: Throwable) {
        try {
            throw e
        } finally {
            CommonUtils.closeFinally(columnsStatement, e)
        }
    }
    CommonUtils.closeFinally(columnsStatement, null)

    val foreignKeyStatement = connection.prepare("PRAGMA foreign_key_list(`$tableName`)")
    val foreignKeys = try {
        val idColumn = ColumnLookup.indexOf(foreignKeyStatement, "id")
        val seqColumn = ColumnLookup.indexOf(foreignKeyStatement, "seq")
        val tableColumn = ColumnLookup.indexOf(foreignKeyStatement, "table")
        val onDeleteColumn = ColumnLookup.indexOf(foreignKeyStatement, "on_delete")
        val onUpdateColumn = ColumnLookup.indexOf(foreignKeyStatement, "on_update")
        // All key-column rows are read in one pass first. The statement is then reset, so the loop
        // below walks the same rows again to build one entry per constraint.
        val keyColumns: Iterable<*> = MiscHelpers.readForeignKeyColumns(foreignKeyStatement)
        foreignKeyStatement.reset()
        val keys = SetBuilderImpl()
        while (foreignKeyStatement.step()) {
            // A composite key spans several rows with seq 0, 1, 2 and so on. Only the seq 0 row
            // creates an entry, and that entry's columns come from the pre-read list filtered by
            // the same id. Example: id 0 with rows seq 0 and 1 gives one key with two from columns
            // and two to columns.
            if (foreignKeyStatement.getLong(seqColumn) != 0L) {
                continue
            }
            val id = foreignKeyStatement.getLong(idColumn).toInt()
            val fromColumns = ArrayList<Any?>()
            val toColumns = ArrayList<Any?>()
            val matching = ArrayList<Any?>()
            for (item in keyColumns) {
                if ((item as ForeignKeyColumn).id == id) {
                    matching.add(item)
                }
            }
            for (item in matching) {
                val column = item as ForeignKeyColumn
                fromColumns.add(column.from)
                toColumns.add(column.to)
            }
            // Target table and ON DELETE and ON UPDATE actions are read from the seq 0 row of the
            // constraint.
            keys.add(
                TableForeignKey(
                    foreignKeyStatement.getText(tableColumn),
                    foreignKeyStatement.getText(onDeleteColumn),
                    foreignKeyStatement.getText(onUpdateColumn),
                    fromColumns,
                    toColumns
                )
            )
        }
        SharedHelpers.finishSet(keys)
    } catch (e: Throwable) {
        try {
            throw e
        } finally {
            CommonUtils.closeFinally(foreignKeyStatement, e)
        }
    }
    CommonUtils.closeFinally(foreignKeyStatement, null)

    val indexStatement = connection.prepare("PRAGMA index_list(`$tableName`)")
    val indices = try {
        run readIndices@{
            val nameColumn = ColumnLookup.indexOf(indexStatement, "name")
            val originColumn = ColumnLookup.indexOf(indexStatement, "origin")
            val uniqueColumn = ColumnLookup.indexOf(indexStatement, "unique")
            // If the result lacks any of the three expected columns, indices are reported as null
            // instead of as a partial set.
            if (nameColumn == -1 || originColumn == -1 || uniqueColumn == -1) {
                return@readIndices null
            }
            val builder = SetBuilderImpl()
            while (indexStatement.step()) {
                // Only indices with origin 'c', those made by CREATE INDEX, are kept. Indices that
                // SQLite creates for UNIQUE or PRIMARY KEY constraints are skipped here.
                if ("c" != indexStatement.getText(originColumn)) {
                    continue
                }
                // If any single index cannot be read, the whole indices value becomes null instead
                // of a set that leaves that index out.
                val index = MiscHelpers.readIndex(
                    connection,
                    indexStatement.getText(nameColumn),
                    indexStatement.getLong(uniqueColumn) == 1L
                ) ?: return@readIndices null
                builder.add(index)
            }
            SharedHelpers.finishSet(builder)
        }
    } catch (e: Throwable) {
        try {
            throw e
        } finally {
            CommonUtils.closeFinally(indexStatement, e)
        }
    }
    CommonUtils.closeFinally(indexStatement, null)
    return TableInfoData(tableName, columns, foreignKeys, indices)
}

fun wrapBlock(block: () -> Unit): SuspendingFlow {
    val task = BlockTask(block, null)
    return SuspendingFlow(task, 21)
}

/**
 * Reports a NaN or infinite number with a hint naming the builder option that accepts such values.
 */
fun failSpecialFloat(lexer: JsonTextReader, number: Number) {
    lexer.fail(
        "Unexpected special floating-point value " + number +
            ". By default, non-finite floating point values are prohibited because they do not conform JSON specification",
        hint = "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'"
    )
    throw NullPointerException()
}

fun toExtractedText(value: EditorValue): ExtractedText {
    // Describes the whole text as one snapshot. startOffset 0 and partialStartOffset -1 tell the
    // input method that this is a full replacement, not a changed range.
    val extracted = ExtractedText()
    val text = value.annotated.text
    extracted.text = text
    extracted.startOffset = 0
    extracted.partialEndOffset = text.length
    extracted.partialStartOffset = -1
    val selection = value.selection
    // The selection is copied from the editor value as its start and end offsets.
    extracted.selectionStart = TextRangeUtil.start(selection)
    extracted.selectionEnd = TextRangeUtil.end(selection)
    // Flag value 1 (single line) is set only when the text contains no line break; text with a
    // newline sends no flags.
    extracted.flags = if (!StringHelpers.containsChar(value.annotated.text, '\n')) 1 else 0
    return extracted
}

/**
 * Returns insets of zero on every side, labelled with name.
 */
fun namedZeroInsets(type: Int, name: String): InsetsValue {
    return InsetsValue(IntInsets(0, 0, 0, 0), name)
}

/**
 * Passes offset -1 so that jsonError returns the message without an offset prefix. The output is
 * shown in full when shorter than 200 characters, and otherwise as only its last 60.
 */
fun specialFloatKeyError(number: Number, key: String, output: String): JsonFormatError {
    return jsonError(
        -1,
        "Unexpected special floating-point value $number with key $key" +
            ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
            abbreviateAround(output, -1)
    )
}

/**
 * Same message as the keyed variant, without the key, built directly rather than through
 * jsonError.
 */
fun specialFloatError(number: Number, output: String): JsonFormatError {
    return JsonFormatError(
        "Unexpected special floating-point value $number" +
            ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
            abbreviateAround(output, -1)
    )
}

/**
 * Names the serial name and kind of the rejected key type, and the builder option that turns such
 * maps into flat key/value arrays.
 */
fun invalidMapKeyError(descriptor: SerialDescriptor): JsonFormatError {
    return JsonFormatError(
        "Value of type '" + descriptor.serialName +
            "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" +
            descriptor.kind +
            "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
    )
}

/**
 * Example: offset 12 gives "Unexpected JSON token at offset 12: " followed by message; a negative
 * offset leaves message unchanged.
 */
fun jsonError(offset: Int, message: String): JsonFormatError {
    return JsonFormatError(if (offset >= 0) "Unexpected JSON token at offset $offset: $message" else message)
}

/**
 * Adds an excerpt of the input, centred on offset by abbreviateAround, on a new line below the
 * message.
 */
fun jsonErrorWithInput(offset: Int, message: String, input: CharSequence): JsonFormatError {
    return jsonError(offset, StringBuilder(message).append("\nJSON input: ").append(abbreviateAround(input, offset)).toString())
}

/** Rounded chip with a circular icon slot followed by a label. */
fun IconChip(icon: ComposableContent, label: String, onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-646395072)
    // Combines the caller's change bits with this composer's own checks of label and onClick. icon
    // is not compared here, so only changes the caller reports in changed can make it count.
    val dirty = changed or (if (composer.changed(label)) 32 else 16) or (if (composer.changedInstance(onClick)) 256 else 128)
    // The body runs when a parameter changed or skipping is not allowed; otherwise skipToGroupEnd
    // keeps the previous output.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // Clipping comes before background so the fill follows the rounded shape. Padding comes
        // after clickable, so the whole padded area reacts to clicks.
        val chipShape = RoundedCornerShape(20.0f.dp)
        val root = Modifier
        val clipped = root.clip(chipShape)
        val chipColor = AppColors.Chip.copy(alpha = 0.85f)
        val rectangle = CommonUtils.rectangleShape
        val chipModifier = clipped.background(chipColor, rectangle).clickable(onClick = onClick).padding(horizontal = 12.0f.dp, vertical = 8.0f.dp)
        val centerVertically = Alignment.CenterVertically
        val rowPolicy = RowPolicies.rowMeasurePolicy(
            SpacedArrangement(8.0f, ArrangementAnchor(0, 0.toByte())), centerVertically, composer, 54
        )
        val rowHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = UiExt.materialize(composer, chipModifier)
        val factory = UiNodeOps.CONSTRUCTOR
        // The row node is created on first composition and reused afterwards. Its measure policy,
        // locals, key hash and modifier are then applied in that order on every pass.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = UiNodeOps.SET_MEASURE_POLICY
        UiUtils.setNodeValue(composer, setPolicy, rowPolicy)
        val setLocals = UiNodeOps.SET_LOCALS
        UiUtils.setNodeValue(composer, setLocals, rowLocals)
        val setHash = UiNodeOps.SET_KEY_HASH
        UiUtils.setKeyHashIfChanged(composer, rowHash, setHash)
        val nodeCheck = UiNodeOps.NODE_CHECK
        UiUtils.runNodeCheck(composer, nodeCheck)
        val setModifier = UiNodeOps.SET_MODIFIER
        UiUtils.setNodeValue(composer, setModifier, rowModifier)
        // A 26 dp accent circle, with its content centred by the box policy; the caller's icon is
        // drawn inside it.
        val iconModifier = root.size(26.0f.dp).clip(CircleShape).background(AppColors.Accent, rectangle)
        val boxPolicy = BoxHelpers.boxPolicy(Alignment.Center, false)
        val iconHash = composer.compoundKeyHash.hashCode()
        val iconLocals = composer.currentCompositionLocalMap
        val iconNodeModifier = UiExt.materialize(composer, iconModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        UiUtils.setNodeValue(composer, setPolicy, boxPolicy)
        UiUtils.setNodeValue(composer, setLocals, iconLocals)
        CommonHelpers.applyKeyHash(iconHash, composer, setHash, composer, nodeCheck)
        UiUtils.setNodeValue(composer, setModifier, iconNodeModifier)
        icon.invoke(composer, 6)
        // Closes the icon box, so the label that follows becomes the row's next child, 8 dp to the
        // right.
        composer.endNode()
        val highlight = AppColors.Accent
        val fontFamily = AppFontFamily
        val emphasis = FontWeight.SemiBold
        Texts.text(
            label, null, highlight, 12.sp, emphasis, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer,
            ((dirty shr 3) and 0xe) or 0xd86180, 0, 261930
        )
        // Closes the row node opened for the chip.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    // The restarter lets this chip recompose on its own, with the same arguments, when state read
    // inside it changes.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ChipRestarter(icon, label, onClick, changed))
    }
}

/** Detail screen of a movie: backdrop, header actions, metadata, player and PIN dialogs. */
fun ChannelDetailContent(
    channel: Channel,
    environment: ContentRepository,
    settings: AppSettingsStore,
    favorites: FavoritesStore,
    progressStore: PlaybackProgressStore,
    parental: ParentalControlStore,
    coordinator: DownloadCoordinator,
    onBack: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1890257738)
    // dirty collects a change status for each parameter. A parameter is compared here only when
    // the caller's changed bits leave its status open; otherwise the caller's value is kept.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(channel)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(environment)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedInstance(settings)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changedInstance(favorites)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changedInstance(progressStore)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (composer.changedInstance(parental)) 131072 else 65536
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or if (composer.changedInstance(coordinator)) 1048576 else 524288
    }
    val dirty2 = if ((0xc00000 and changed) == 0) dirty or (if (composer.changedInstance(onBack)) 8388608 else 4194304) else dirty
    // When no parameter changed and skipping is allowed, the whole screen is skipped and its
    // previous output kept.
    if (composer.shouldExecute(dirty2 and 1, (dirty2 and 0x492493) != 4793490)) {
        val favoriteKeys = collectState(favorites.keys, composer)
        val context = composer.consume(LocalContext) as Context
        // The kind is fixed to MOVIE, so useVlc is true only when the settings choose VLC; the
        // LIVE override never applies on this screen.
        val kind = MediaKind.MOVIE
        val playerEngine = settings.playerEngine
        val useVlc = (if (kind == MediaKind.LIVE) PlayerEngineChoice.VLC else playerEngine) == PlayerEngineChoice.VLC
        val empty = Composer.Empty

        // Each remembered value takes the next composer slot. These calls must run in the same
        // order on every composition, or stored states would be handed to the wrong variables.
        var remembered = composer.rememberedValue()
        if (remembered === empty) {
            remembered = mutableStateOf(false)
            composer.updateRememberedValue(remembered)
        }
        val showPlayer = remembered as MutableState<Boolean>
        // The flag passed for the VLC player is true only while the player is shown and VLC is the
        // chosen engine.
        val player = StateHelpers.rememberVlcPlayer(getBooleanState(showPlayer) && useVlc, composer)
        remembered = composer.rememberedValue()
        if (remembered === empty) {
            remembered = mutableStateOf(null)
            composer.updateRememberedValue(remembered)
        }
        // The detail loaded for this item; it stays null until the loader succeeds.
        val vodDetail = remembered as MutableState<XtreamVodDetail?>
        remembered = composer.rememberedValue()
        if (remembered === empty) {
            remembered = mutableStateOf(true)
            composer.updateRememberedValue(remembered)
        }
        val loadingDetail = remembered as MutableState<Boolean>
        remembered = composer.rememberedValue()
        if (remembered === empty) {
            remembered = mutableStateOf(null)
            composer.updateRememberedValue(remembered)
        }
        val detailError = remembered as MutableState<String?>
        remembered = composer.rememberedValue()
        if (remembered === empty) {
            remembered = mutableStateOf(PlaybackPhase.Idle)
            composer.updateRememberedValue(remembered)
        }
        val playbackPhase = remembered as MutableState<PlaybackPhase>
        remembered = composer.rememberedValue()
        if (remembered === empty) {
            remembered = mutableStateOf(null)
            composer.updateRememberedValue(remembered)
        }
        val playerError = remembered as MutableState<String?>
        remembered = composer.rememberedValue()
        if (remembered === empty) {
            remembered = mutableStateOf(0L)
            composer.updateRememberedValue(remembered)
        }
        // Start position in milliseconds for the next playback, written by startPlayback.
        val startPositionMs = remembered as MutableState<Long>
        remembered = composer.rememberedValue()
        if (remembered === empty) {
            remembered = mutableStateOf(null)
            composer.updateRememberedValue(remembered)
        }
        val playbackUrl = remembered as MutableState<String?>
        remembered = composer.rememberedValue()
        if (remembered === empty) {
            remembered = mutableStateOf(false)
            composer.updateRememberedValue(remembered)
        }
        val showResumeDialog = remembered as MutableState<Boolean>
        remembered = composer.rememberedValue()
        if (remembered === empty) {
            remembered = mutableStateOf(false)
            composer.updateRememberedValue(remembered)
        }
        val showPinForPlay = remembered as MutableState<Boolean>
        remembered = composer.rememberedValue()
        if (remembered === empty) {
            remembered = mutableStateOf(false)
            composer.updateRememberedValue(remembered)
        }
        val showPinForLock = remembered as MutableState<Boolean>
        remembered = composer.rememberedValue()
        if (remembered === empty) {
            remembered = mutableStateOf(false)
            composer.updateRememberedValue(remembered)
        }
        val showPinForDownload = remembered as MutableState<Boolean>

        // Lock, download and progress data come from the stores' flows through collectState, so a
        // change in any store recomposes this screen.
        val lockedKeys = collectState(parental.lockedKeys, composer)
        val downloads = collectState(coordinator.store.items, composer)
        // Saved progress for this item, or null when none has been recorded.
        val progress = (collectState(progressStore.items, composer).value as Map<*, *>)[channel.id] as PlaybackProgress?
        val isLocked = (lockedKeys.value as Set<*>).contains(channel.id)
        // The first download record with this item's id, or null when it has never been queued.
        var record: DownloadRecord? = null
        for (item in downloads.value as List<*>) {
            if ((item as DownloadRecord).id == channel.id) {
                record = item
                break
            }
        }
        val streamId = channel.streamId
        val channelDirty = dirty2 and 0xe
        // channelDirty equals 4 when the channel was seen as changed (see how dirty is built). The
        // loader is then rebuilt for the new channel, and likewise when the repository instance
        // changes.
        val loadKeyChanged = composer.changedInstance(environment) or (channelDirty == 4)
        var loadTask = composer.rememberedValue()
        if (loadKeyChanged || loadTask === empty) {
            loadTask = LoadVodDetailTask(loadingDetail, detailError, environment, channel, vodDetail, null)
            composer.updateRememberedValue(loadTask)
        }
        // The load effect is keyed by streamId, so it restarts when the stream changes and not on
        // every recomposition.
        EffectsUi.launched(composer, loadTask as (Any?, Any?) -> Any?, streamId)
        var playerListener = composer.rememberedValue()
        if (composer.changedInstance(player) || playerListener === empty) {
            // The listener is rebuilt for each player instance. The disposable effect is keyed by
            // player, so its setup and cleanup run again when a different instance arrives.
            playerListener = ConfigLambda(player, playbackPhase, playerError, 3)
            composer.updateRememberedValue(playerListener)
        }
        EffectsUi.disposable(player, playerListener as (Any?) -> Any?, composer)
        val playerShown = getBooleanState(showPlayer)
        val trackedChannel = if (getBooleanState(showPlayer)) channel else null
        val dirtyShifted = dirty2 shr 3
        // Progress tracking gets the channel only while the player is shown, and null otherwise.
        SupportFunctions.trackProgress(playerShown, trackedChannel, player, progressStore, composer, dirtyShifted and 0x1c00)
        val shown = getBooleanState(showPlayer)
        val currentUrl = playbackUrl.value
        var urlTask = composer.rememberedValue()
        // The URL task is rebuilt when the player or the engine choice changes. The effect
        // restarts when visibility, the URL or the player changes.
        if ((composer.changedInstance(player) or composer.changed(useVlc)) || urlTask === empty) {
            urlTask = NativeUrlTask(player, useVlc, playbackUrl, showPlayer, null, 0)
            composer.updateRememberedValue(urlTask)
        }
        EffectsUi.launched3(shown, currentUrl, player, urlTask as (Any?, Any?) -> Any?, composer)
        // A change to phase, start position, visibility or player restarts the sync coroutine. The
        // MutableRef wrappers let it write to the same states this screen reads.
        val stateKeys = arrayOf<Any?>(playbackPhase.value, startPositionMs.value.toLong(), getBooleanState(showPlayer), player)
        var stateTask = composer.rememberedValue()
        if (composer.changedInstance(player) || stateTask === empty) {
            stateTask = PlaybackSyncCoroutine(player, MutableRef(showPlayer as MutableState<Any?>), MutableRef(startPositionMs as MutableState<Any?>), MutableRef(playbackPhase as MutableState<Any?>), null, 2)
            composer.updateRememberedValue(stateTask)
        }
        EffectsUi.launchedMany(stateKeys, stateTask as (Any?, Any?) -> Any?, composer)
        val backdropUrl: String?
        if (loadingDetail.value && getVodDetailState(vodDetail) == null) {
            backdropUrl = null
        } else {
            backdropUrl = getVodDetailState(vodDetail)?.backdropUrl
                ?: getVodDetailState(vodDetail)?.posterUrl
                ?: channel.iconUrl
        }
        val isFavorite = (favoriteKeys.value as Set<*>).contains(channel.id)
        // A missing trailer reference is replaced before it keys the remembered Uri, so the Uri is
        // recomputed only when the reference text changes.
        var trailerRef = getVodDetailState(vodDetail)?.trailerRef
        if (trailerRef == null) {
            trailerRef = ""
        }
        var trailerUri = composer.rememberedValue()
        if (composer.changed(trailerRef) || trailerUri === empty) {
            trailerUri = UriHelpers.trailerUri(trailerRef)
            composer.updateRememberedValue(trailerUri)
        }
        val uri = trailerUri as Uri?
        SharedHelpers.backHandler(!getBooleanState(showPlayer), onBack, composer, (dirty2 shr 18) and 0x70, 0)
        val root = Modifier
        val fillModifier = root.fillMaxSize()
        // Tapping the backdrop calls onBack only while the player is hidden; the back handler
        // above is enabled under the same condition.
        val boxModifier = SharedHelpers.clickableWhen(
            fillModifier.background(Color.Black), !getBooleanState(showPlayer), onBack
        )
        val boxPolicy = BoxHelpers.boxPolicy(Alignment.TopStart, false)
        val boxHash = composer.compositeKeyHashCode.hashCode()
        val boxLocals = composer.currentCompositionLocalMap
        val boxNodeModifier = UiExt.materialize(composer, boxModifier)
        val factory = UiNodeOps.CONSTRUCTOR
        // Outer box node. Its children are stacked in order: backdrop, gradient, content column,
        // then any player overlay and dialogs on top.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = UiNodeOps.SET_MEASURE_POLICY
        UiUtils.setNodeValue(composer, setPolicy, boxPolicy)
        val setLocals = UiNodeOps.SET_LOCALS
        UiUtils.setNodeValue(composer, setLocals, boxLocals)
        val setHash = UiNodeOps.SET_KEY_HASH
        UiUtils.setKeyHashIfChanged(composer, boxHash, setHash)
        val nodeCheck = UiNodeOps.NODE_CHECK
        UiUtils.runNodeCheck(composer, nodeCheck)
        val setModifier = UiNodeOps.SET_MODIFIER
        UiUtils.setNodeValue(composer, setModifier, boxNodeModifier)
        // Each branch opens a replace group with its own key, so switching between image and
        // placeholder replaces the content instead of reusing the wrong slots.
        if (backdropUrl != null) {
            composer.startReplaceGroup(1301469691)
            val name = channel.name
            val size = CatalogImageSize.Wide
            EffectsUi.remoteImage(backdropUrl, name, root.fillMaxSize(), ContentScale.Crop, 0, 0, size, null, composer, 1576320, 176)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1301746087)
            val placeholderModifier = root.fillMaxSize()
            BoxHelpers.emptyBox(placeholderModifier.background(Color.Black), composer, 6)
            composer.endReplaceGroup()
        }
        val gradientModifier = root.fillMaxSize()
        val black = Color.Black
        // Gradient alpha runs 0.35 at the top, 0.25 at 45 percent of the height, and 0.88 at the
        // bottom.
        val stops = arrayOf(
            0.0f to black.copy(alpha = 0.35f),
            0.45f to black.copy(alpha = 0.25f),
            1.0f to black.copy(alpha = 0.88f)
        )
        BoxHelpers.emptyBox(gradientModifier.background(Brush.verticalGradient(*stops)), composer, 6)

        // Content column with 16 dp padding; its children are the top bar, a weighted spacer,
        // genre, info row, action buttons, status and details.
        val columnModifier = root.fillMaxSize().padding(16.0f.dp)
        val topArrangement = CommonUtils.topArrangement
        val startAlign = Alignment.Start
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlign, composer, 0)
        val columnHash = composer.compositeKeyHashCode.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val columnNodeModifier = UiExt.materialize(composer, columnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        UiUtils.setNodeValue(composer, setPolicy, columnPolicy)
        UiUtils.setNodeValue(composer, setLocals, columnLocals)
        CommonHelpers.applyKeyHash(columnHash, composer, setHash, composer, nodeCheck)
        UiUtils.setNodeValue(composer, setModifier, columnNodeModifier)

        val centerVertically = Alignment.CenterVertically
        val startArrangement = CommonUtils.startArrangement
        val topBarPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, composer, 48)
        val topBarHash = composer.compositeKeyHashCode.hashCode()
        val topBarLocals = composer.currentCompositionLocalMap
        val topBarModifier = UiExt.materialize(composer, root)
        // Top bar row: back button, then a weighted spacer that pushes the lock and favourite
        // buttons to the end.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        UiUtils.setNodeValue(composer, setPolicy, topBarPolicy)
        UiUtils.setNodeValue(composer, setLocals, topBarLocals)
        CommonHelpers.applyKeyHash(topBarHash, composer, setHash, composer, nodeCheck)
        UiUtils.setNodeValue(composer, setModifier, topBarModifier)
        val backIcon = Icons.AutoMirrored.Filled.ArrowBack
        val backLabel = settings.t(UiText.commonBack)
        val highlight = AppColors.Accent
        val circle = CircleShape
        val backClip = root.clip(circle)
        IconViews.icon(
            backIcon, backLabel,
            backClip.background(black.copy(alpha = 0.4f)).clickable(onClick = onBack).padding(10.0f.dp),
            highlight, composer, 3072
        )
        SharedHelpers.spacer(composer, Weights.weight(1.0f))
        val lockIcon = if (isLocked) Icons.Filled.Lock else Icons.Filled.LockOpen
        val lockClip = root.clip(circle)
        val lockBackground = lockClip.background(black.copy(alpha = 0.4f))
        // The lock button's action is a StateToggle over showPinForLock, created once and never
        // rebuilt. The PIN dialog for locking is shown below while that state is true.
        var lockToggle = composer.rememberedValue()
        if (lockToggle === empty) {
            lockToggle = StateToggle(2, showPinForLock)
            composer.updateRememberedValue(lockToggle)
        }
        IconViews.icon(
            lockIcon, null,
            lockBackground.clickable(onClick = (lockToggle as () -> Unit)).padding(10.0f.dp),
            highlight, composer, 3120
        )
        SharedHelpers.spacer(composer, root.width(8.0f.dp))
        val favoriteIcon = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder
        val favoriteClip = root.clip(circle)
        val favoriteBackground = favoriteClip.background(black.copy(alpha = 0.4f))
        var favoriteToggle = composer.rememberedValue()
        // Rebuilt when the favourites store or the channel changes, so the toggle always acts on
        // the item now shown.
        if ((composer.changedInstance(favorites) or (channelDirty == 4)) || favoriteToggle === empty) {
            favoriteToggle = FavoriteToggle(19, favorites, channel)
            composer.updateRememberedValue(favoriteToggle)
        }
        IconViews.icon(
            favoriteIcon, null,
            favoriteBackground.clickable(onClick = (favoriteToggle as () -> Unit)).padding(10.0f.dp),
            highlight, composer, 3120
        )
        // Closes the top bar. The weighted spacer after it pushes the rest of the column toward
        // the bottom.
        composer.endNode()
        SharedHelpers.spacer(composer, LayoutWeight(1.0f, true))
        val genre = getVodDetailState(vodDetail)?.genre
        // A blank or missing genre skips the text and its spacer. The other branch opens an empty
        // group, and the single endReplaceGroup after the if closes whichever group was opened.
        if (genre != null && !genre.isBlank()) {
            composer.startReplaceGroup(-1717653442)
            val genreText = getVodDetailState(vodDetail)!!.genre!!
            val genreColor = Color.White.copy(alpha = 0.55f)
            val genreFont = AppFontFamily
            Texts.text(genreText, null, genreColor, 12.sp, null, genreFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 12607872, 0, 261994)
            SharedHelpers.spacer(composer, root.height(8.0f.dp))
        } else {
            composer.startReplaceGroup(-1728802468)
        }
        composer.endReplaceGroup()

        // Info row: poster on the left, then a weighted column holding title, progress bar,
        // duration and rating.
        val infoRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, Alignment.Top, composer, 48)
        val infoRowHash = composer.compositeKeyHashCode.hashCode()
        val infoRowLocals = composer.currentCompositionLocalMap
        val infoRowModifier = UiExt.materialize(composer, root)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        UiUtils.setNodeValue(composer, setPolicy, infoRowPolicy)
        UiUtils.setNodeValue(composer, setLocals, infoRowLocals)
        CommonHelpers.applyKeyHash(infoRowHash, composer, setHash, composer, nodeCheck)
        UiUtils.setNodeValue(composer, setModifier, infoRowModifier)
        // The poster falls back to the channel icon while the detail is missing or has no poster.
        var posterUrl = getVodDetailState(vodDetail)?.posterUrl
        if (posterUrl == null) {
            posterUrl = channel.iconUrl
        }
        PosterViews.poster(posterUrl, channel.name, composer, 0)
        SharedHelpers.spacer(composer, root.width(14.0f.dp))
        val infoModifier = Weights.weight(1.0f)
        val infoPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlign, composer, 0)
        val infoHash = composer.compositeKeyHashCode.hashCode()
        val infoLocals = composer.currentCompositionLocalMap
        val infoNodeModifier = UiExt.materialize(composer, infoModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        UiUtils.setNodeValue(composer, setPolicy, infoPolicy)
        UiUtils.setNodeValue(composer, setLocals, infoLocals)
        CommonHelpers.applyKeyHash(infoHash, composer, setHash, composer, nodeCheck)
        UiUtils.setNodeValue(composer, setModifier, infoNodeModifier)
        val title = channel.name
        val white = Color.White
        val fontFamily = AppFontFamily
        val emphasis = FontWeight.SemiBold
        Texts.text(title, null, white, 22.sp, emphasis, fontFamily, 0L, null, 0L, 2, false, 2, 0, null, composer, 14180736, 24960, 241450)
        val fraction: Double? = progress?.fractionComplete
        // The bar is shown only when saved progress is above zero and the item is not nearly
        // finished. Example: a fraction of 0.4 draws the bar, while 0 or a nearly finished item
        // draws nothing.
        if (fraction != null && fraction > 0.0 && (progress == null || !progress.isNearlyFinished)) {
            composer.startReplaceGroup(1486906088)
            SharedHelpers.spacer(composer, root.height(8.0f.dp))
            var fractionSupplier = composer.rememberedValue()
            // The supplier is rebuilt only when the fraction itself changes.
            if (composer.changed(fraction) || fractionSupplier === empty) {
                fractionSupplier = ProgressSupplier(fraction, 23)
                composer.updateRememberedValue(fractionSupplier)
            }
            ProgressViews.linear(
                fractionSupplier as () -> Unit,
                root.fillMaxWidth().height(3.0f.dp).clip(RoundedCornerShape(2.0f.dp)),
                highlight, white.copy(alpha = 0.12f), 0, 0.0f, null, composer, 3456
            )
        } else {
            composer.startReplaceGroup(1474620075)
        }
        composer.endReplaceGroup()
        val duration = getVodDetailState(vodDetail)?.duration
        if (duration != null && !duration.isBlank()) {
            composer.startReplaceGroup(1487501071)
            val durationDetail = getVodDetailState(vodDetail)!!
            Texts.text(
                UiUtils.displayText(durationDetail.duration), null, white.copy(alpha = 0.5f), 12.sp, null,
                fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer, 12607872, 0, 261994
            )
        } else {
            composer.startReplaceGroup(1474620075)
        }
        composer.endReplaceGroup()
        val rating = getVodDetailState(vodDetail)?.rating
        if (rating != null && !rating.isBlank()) {
            // A rating of "0" is handled like a missing rating and is not shown.
            if (getVodDetailState(vodDetail)?.rating != "0") {
                composer.startReplaceGroup(1487898088)
                val ratingDetail = getVodDetailState(vodDetail)!!
                Texts.text(
                    UiUtils.displayText(ratingDetail.rating), null, highlight, 13.sp, emphasis, fontFamily, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 14180736, 0, 261930
                )
            } else {
                composer.startReplaceGroup(1474620075)
            }
        } else {
            composer.startReplaceGroup(1474620075)
        }
        composer.endReplaceGroup()
        // The first endNode closes the info column and the second closes the info row.
        composer.endNode()
        composer.endNode()
        SharedHelpers.spacer(composer, root.height(12.0f.dp))
        // Action buttons wrap onto new lines as needed, with 10 dp horizontal and 8 dp vertical
        // gaps. The button content receives every store and state it may change, including the PIN
        // flags.
        FlowRows.flowRow(
            null,
            SpacedArrangement(10.0f, ArrangementAnchor(0, 0.toByte())),
            SpacedArrangement(8.0f, ArrangementAnchor(0, 0.toByte())),
            null, 0, 0,
            Lambdas.composable(
                1032615979,
                ActionButtonsContent(
                    settings, isLocked, progressStore, channel, coordinator, environment, record, uri, context,
                    trailerRef, showPinForPlay, showResumeDialog, playerError, playbackUrl, startPositionMs,
                    playbackPhase, showPlayer, showPinForDownload
                ),
                composer
            ),
            composer, 1573296
        )
        // The status row is shown for any existing download whose status is not Completed; no
        // record or a completed one shows nothing.
        if (record != null && record.status != DownloadStatus.Completed) {
            composer.startReplaceGroup(-1712224598)
            SharedHelpers.spacer(composer, root.height(10.0f.dp))
            UiBlocks.downloadStatusRow(record, settings, null, composer, dirtyShifted and 0x70, 4)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1728802468)
            composer.endReplaceGroup()
        }
        SharedHelpers.spacer(composer, root.height(10.0f.dp))
        // Order of precedence: a spinner while loading with no detail, then the error text when
        // loading failed with no detail, otherwise plot and cast when present. Once a detail
        // exists, it stays visible.
        if (loadingDetail.value && getVodDetailState(vodDetail) == null) {
            composer.startReplaceGroup(-1711971576)
            ProgressViews.circular(root.size(22.0f.dp), highlight, 2.0f, 0L, 0, 0.0f, composer, 438, 56)
            composer.endReplaceGroup()
        } else if (detailError.value != null && getVodDetailState(vodDetail) == null) {
            composer.startReplaceGroup(-1711743881)
            val errorText = detailError.value!!
            Texts.text(errorText, null, white.copy(alpha = 0.5f), 13.sp, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer, 12607872, 0, 261994)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1711591547)
            val plot = getVodDetailState(vodDetail)?.plot
            if (plot != null && !plot.isBlank()) {
                composer.startReplaceGroup(-1711553107)
                val plotDetail = getVodDetailState(vodDetail)!!
                Texts.text(
                    plotDetail.plot!!, null, white.copy(alpha = 0.85f), 13.sp, null, fontFamily, 0L, null, 0L,
                    2, false, 2, 0, null, composer, 12607872, 24960, 241514
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1728802468)
                composer.endReplaceGroup()
            }
            val cast = getVodDetailState(vodDetail)?.cast
            if (cast != null && !cast.isBlank()) {
                composer.startReplaceGroup(-1711100073)
                SharedHelpers.spacer(composer, root.height(4.0f.dp))
                val castDetail = getVodDetailState(vodDetail)!!
                Texts.text(
                    castDetail.cast!!, null, white.copy(alpha = 0.55f), 12.sp, null, fontFamily, 0L, null, 0L,
                    2, false, 1, 0, null, composer, 12607872, 24960, 241514
                )
            } else {
                composer.startReplaceGroup(-1728802468)
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
        // Closes the content column. The player and dialogs below are drawn over it inside the
        // outer box.
        composer.endNode()
        // The overlay needs both the shown flag and a URL. The native player is used when VLC is
        // not chosen; with VLC it also needs a player instance, or nothing is drawn.
        if (getBooleanState(showPlayer) && playbackUrl.value != null) {
            composer.startReplaceGroup(1311004020)
            if (!useVlc) {
                composer.startReplaceGroup(1311008670)
                val nativeUrl = playbackUrl.value!!
                val startMs = startPositionMs.value.toLong()
                val hint = settings.t(UiText.nativePlayerHint)
                var closeAction = composer.rememberedValue()
                if (closeAction === empty) {
                    closeAction = StateToggle(3, showPlayer)
                    composer.updateRememberedValue(closeAction)
                }
                var saveProgress = composer.rememberedValue()
                // Rebuilt when the progress store or the channel changes, so progress is saved
                // under the item now shown.
                if ((composer.changedInstance(progressStore) or (channelDirty == 4)) || saveProgress === empty) {
                    saveProgress = ProgressSaver(progressStore, channel, 2)
                    composer.updateRememberedValue(saveProgress)
                }
                MediaUi.nativePlayer(nativeUrl, startMs, hint, closeAction as () -> Unit, saveProgress as (Any?, Any?) -> Any?, null, null, false, false, composer, 3072, 480)
                composer.endReplaceGroup()
            } else if (player != null) {
                composer.startReplaceGroup(1311412135)
                val playerTitle = channel.name
                // Opening and Buffering both show the buffering indicator; only Playing counts as
                // playing.
                val buffering = playbackPhase.value == PlaybackPhase.Opening || playbackPhase.value == PlaybackPhase.Buffering
                val errorMessage = playerError.value
                val playing = playbackPhase.value == PlaybackPhase.Playing
                var closePlayer = composer.rememberedValue()
                // The close and play/pause actions are rebuilt for each new player instance, so
                // they never refer to a released one.
                if (composer.changedInstance(player) || closePlayer === empty) {
                    closePlayer = PlayerCloseAction(player, showPlayer, 2)
                    composer.updateRememberedValue(closePlayer)
                }
                var togglePlayer = composer.rememberedValue()
                if (composer.changedInstance(player) || togglePlayer === empty) {
                    togglePlayer = PlayerToggleAction(4, player)
                    composer.updateRememberedValue(togglePlayer)
                }
                CommonUtils.vlcPlayerView(
                    playerTitle, null, player, buffering, errorMessage, playing, true, closePlayer as () -> Unit,
                    togglePlayer as () -> Unit, false, null, null, false, false, composer, 1572912, 15872
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1292749298)
                composer.endReplaceGroup()
            }
        } else {
            composer.startReplaceGroup(1292749298)
        }
        composer.endReplaceGroup()
        // Resume dialog: both buttons use ResumeDialogContent with the same states and stores and
        // differ only in its first argument. Dismissing clears the dialog flag through the
        // remembered StateToggle.
        if (showResumeDialog.value) {
            composer.startReplaceGroup(1312097328)
            var dismissResume = composer.rememberedValue()
            if (dismissResume === empty) {
                dismissResume = StateToggle(4, showResumeDialog)
                composer.updateRememberedValue(dismissResume)
            }
            val resumeContent = Lambdas.composable(
                -1304325221,
                ResumeDialogContent(
                    0, environment, showResumeDialog, playerError, playbackUrl, startPositionMs, playbackPhase,
                    showPlayer, settings, coordinator, progressStore, channel
                ),
                composer
            )
            val restartContent = ResumeDialogContent(
                1, environment, showResumeDialog, playerError, playbackUrl, startPositionMs, playbackPhase,
                showPlayer, settings, coordinator, progressStore, channel
            )
            ModifierExt.confirmDialog(
                dismissResume as () -> Unit, resumeContent, null, Lambdas.composable(2049721433, restartContent, composer),
                Lambdas.composable(1108800791, DialogTitle(settings, 2), composer), null, null,
                0L, 0L, 0L, 0L, null, composer, 199734, 16340
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1292749298)
            composer.endReplaceGroup()
        }
        // PIN before playback. The accepted action is rebuilt when lock status, stores,
        // repository, settings or channel change, so it captures the current values.
        if (showPinForPlay.value) {
            composer.startReplaceGroup(1312898771)
            var dismissPin = composer.rememberedValue()
            if (dismissPin === empty) {
                dismissPin = DialogDismiss(29, showPinForPlay)
                composer.updateRememberedValue(dismissPin)
            }
            val pinKeysChanged = composer.changed(isLocked) or composer.changedInstance(progressStore) or
                (channelDirty == 4) or composer.changedInstance(coordinator) or
                composer.changedInstance(environment) or composer.changedInstance(settings)
            var onPinAccepted = composer.rememberedValue()
            if (pinKeysChanged || onPinAccepted === empty) {
                onPinAccepted = PinPlaybackAction(
                    showPinForPlay, isLocked, progressStore, channel, showResumeDialog, coordinator, environment,
                    settings, playerError, playbackUrl, startPositionMs, playbackPhase, showPlayer
                )
                composer.updateRememberedValue(onPinAccepted)
            }
            PinDialogs.pinDialog(
                settings, parental, dismissPin as () -> Unit, onPinAccepted as () -> Unit, composer,
                ((dirty2 shr 6) and 0xe) or 0x180 or ((dirty2 shr 12) and 0x70)
            )
        } else {
            composer.startReplaceGroup(1292749298)
        }
        composer.endReplaceGroup()
        // PIN for the lock toggle; the accepted action is rebuilt when the parental store or the
        // channel changes.
        if (showPinForLock.value) {
            composer.startReplaceGroup(1313112857)
            var dismissPin = composer.rememberedValue()
            if (dismissPin === empty) {
                dismissPin = StateToggle(0, showPinForLock)
                composer.updateRememberedValue(dismissPin)
            }
            var onPinAccepted = composer.rememberedValue()
            if ((composer.changedInstance(parental) or (channelDirty == 4)) || onPinAccepted === empty) {
                onPinAccepted = PinUnlockAction(parental, channel, showPinForLock, 8)
                composer.updateRememberedValue(onPinAccepted)
            }
            PinDialogs.pinDialog(
                settings, parental, dismissPin as () -> Unit, onPinAccepted as () -> Unit, composer,
                ((dirty2 shr 12) and 0x70) or (((dirty2 shr 6) and 0xe) or 0x180)
            )
        } else {
            composer.startReplaceGroup(1292749298)
        }
        composer.endReplaceGroup()
        // PIN before a download action. The accepted action also captures the current download
        // record, so it is rebuilt when that record changes.
        if (showPinForDownload.value) {
            composer.startReplaceGroup(1313325703)
            var dismissPin = composer.rememberedValue()
            if (dismissPin === empty) {
                dismissPin = StateToggle(1, showPinForDownload)
                composer.updateRememberedValue(dismissPin)
            }
            val downloadKeysChanged = composer.changed(isLocked) or composer.changed(record) or
                composer.changedInstance(coordinator) or (channelDirty == 4) or composer.changedInstance(environment)
            var onPinAccepted = composer.rememberedValue()
            if (downloadKeysChanged || onPinAccepted === empty) {
                onPinAccepted = PinDownloadAction(showPinForDownload, isLocked, record, coordinator, channel, environment)
                composer.updateRememberedValue(onPinAccepted)
            }
            PinDialogs.pinDialog(
                settings, parental, dismissPin as () -> Unit, onPinAccepted as () -> Unit, composer,
                ((dirty2 shr 6) and 0xe) or 0x180 or ((dirty2 shr 12) and 0x70)
            )
        } else {
            composer.startReplaceGroup(1292749298)
        }
        composer.endReplaceGroup()
        // Closes the outer box node.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    // Registers the restarter with the original changed bits, so this screen can recompose on its
    // own with the same arguments.
    val scope = composer.endRestartGroup()
    scope?.updateScope(
        DetailRestarter(channel, environment, settings, favorites, progressStore, parental, coordinator, onBack, changed, 0)
    )
}

fun getBooleanState(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun getVodDetailState(state: MutableState<XtreamVodDetail?>): XtreamVodDetail? {
    return state.value
}

fun handleDownloadAction(
    isLocked: Boolean,
    downloadRecord: DownloadRecord?,
    downloadCoordinator: DownloadCoordinator,
    channel: Channel,
    environment: ContentRepository,
    showPin: MutableState<Boolean>,
    pinVerified: Boolean
) {
    // A locked item without a verified PIN only raises the PIN dialog and returns, leaving
    // downloads untouched.
    if (isLocked && !pinVerified) {
        showPin.value = true
        return
    }
    val status = downloadRecord?.status
    // No record maps to -1 and queues a new download, but only if a stream URL can be built.
    // Statuses that map to 1 or 2 pause, 3 or 4 resume, 5 does nothing, and any other value
    // throws.
    when (if (status == null) -1 else DownloadStatusMapping.byOrdinal[status.ordinal]) {
        -1 -> {
            val streamUrl = environment.api.streamUrl(channel)
            if (streamUrl != null) {
                downloadCoordinator.enqueue(channel, streamUrl, channel.iconUrl)
            }
        }
        1, 2 -> downloadCoordinator.pause(channel.id)
        3, 4 -> downloadCoordinator.resume(channel.id)
        5 -> {}
        else -> throw NoWhenBranchMatchedException()
    }
}

fun handlePlaybackStart(
    isLocked: Boolean,
    playbackProgressStore: PlaybackProgressStore,
    channel: Channel,
    showPin: MutableState<Boolean>,
    showResumeDialog: MutableState<Boolean>,
    downloadCoordinator: DownloadCoordinator,
    environment: ContentRepository,
    appSettingsStore: AppSettingsStore,
    playerError: MutableState<String?>,
    playbackUrl: MutableState<String?>,
    startPositionMs: MutableState<Long>,
    playbackPhase: MutableState<PlaybackPhase>,
    showPlayer: MutableState<Boolean>,
    pinVerified: Boolean
) {
    // Same PIN gate as downloads: locked and unverified only shows the PIN dialog.
    if (isLocked && !pinVerified) {
        showPin.value = true
        return
    }
    val playbackProgress = playbackProgressStore.progress(channel)
    // The resume prompt appears only when more than 10 s was watched and the item is not nearly
    // finished; otherwise playback starts from the beginning without asking.
    if (playbackProgress != null && playbackProgress.positionSeconds > 10.0 && !playbackProgress.isNearlyFinished) {
        showResumeDialog.value = true
    } else {
        // Starting fresh passes true, so the start position is set to zero.
        startPlayback(
            downloadCoordinator, channel, environment, playbackProgressStore, appSettingsStore, playerError,
            playbackUrl, startPositionMs, playbackPhase, showPlayer, true
        )
    }
}

/** Resolves the local or remote stream and opens the player. */
fun startPlayback(
    downloadCoordinator: DownloadCoordinator,
    channel: Channel,
    environment: ContentRepository,
    playbackProgressStore: PlaybackProgressStore,
    appSettingsStore: AppSettingsStore,
    playerError: MutableState<String?>,
    playbackUrlState: MutableState<String?>,
    startPositionMs: MutableState<Long>,
    playbackPhase: MutableState<PlaybackPhase>,
    showPlayer: MutableState<Boolean>,
    startFromBeginning: Boolean
) {
    // The URL from the download store is tried first; the remote stream URL is built only when the
    // store has none for this id.
    var playbackUrl = downloadCoordinator.store.playbackUrl(channel.id)
    if (playbackUrl == null) {
        playbackUrl = environment.api.streamUrl(channel)
        if (playbackUrl == null) {
            // With neither URL available, only the error text is set; the player stays closed and
            // no other state changes.
            playerError.value = appSettingsStore.t(UiText.errorStreamURL)
            return
        }
    }
    playbackUrlState.value = playbackUrl
    val playbackProgress = playbackProgressStore.progress(channel)
    // Example: resuming from 95.5 s of saved progress gives 95500 ms; no saved progress gives 0.
    startPositionMs.value = if (startFromBeginning) 0L else ((playbackProgress?.positionSeconds ?: 0.0) * 1000.0).toLong()
    playerError.value = null
    playbackPhase.value = PlaybackPhase.Opening
    showPlayer.value = true
    // Marks the item as watched each time playback is started through this function.
    playbackProgressStore.markWatched(channel)
}

fun ProvideColorAndStyle(color: Long, style: TextStyle, content: (Any?, Any?) -> Any?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-684938728)
    // color, style and content are each compared, and their results are combined with the caller's
    // bits.
    var dirty = (if (composer.changed(color)) 4 else 2) or changed or (if (composer.changed(style)) 32 else 16)
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedInstance(content)) 256 else 128
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val styleLocal = LocalTextStyle
        // The given style is merged over the inherited text style, so fields it leaves unset keep
        // the inherited values.
        val merged = (composer.consume(styleLocal) as TextStyle).merge(style)
        val values = arrayOf(
            LocalContentColor.provides(ColorValue(color)),
            styleLocal.provides(merged)
        )
        // content runs with the content colour and the merged style provided as composition
        // locals.
        UiBlocks.provideLocals(values, content, composer, ((dirty shr 3) and 0x70) or 8)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ProvidersRestarter(color, style, content, changed, 0))
    }
}

/**
 * Wraps the item's content in the holder's saveable provider under key, so saved state inside it
 * is kept per key across recompositions.
 */
fun SaveableItem(provider: ItemProvider, holder: Any?, index: Int, key: Any?, composer: Composer, changed: Int) {
    composer.startRestartGroup(1439843069)
    val dirty = (if (composer.changed(provider)) 4 else 2) or changed or (if (composer.changed(holder)) 32 else 16) or
        (if (composer.changed(index)) 256 else 128) or (if (composer.changed(key)) 2048 else 1024)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        (holder as SaveableHolder).saveableProvider(
            key, Lambdas.composable(980966366, SaveableContent(index, provider, key), composer), composer, 48
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SaveableRestarter(provider, holder, index, key, changed))
    }
}

fun SelectionHandle(isStart: Boolean, direction: HandleDirection, controller: TextSelectionController, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1344558920)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(isStart)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(direction.ordinal)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedInstance(controller)) 256 else 128
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val startDirty = dirty and 0xe
        // The drag observer and the offset provider are rebuilt when isStart or the controller
        // changes.
        val observerChanged = (startDirty == 4) or composer.changed(controller)
        var observer = composer.rememberedValue()
        val empty = Composer.Empty
        if (observerChanged || observer === empty) {
            observer = HandleDragObserver(controller, isStart)
            composer.updateRememberedValue(observer)
        }
        val dragObserver = observer as DragObserver
        val offsetChanged = (startDirty == 4) or composer.changedInstance(controller)
        var offset = composer.rememberedValue()
        if (offsetChanged || offset === empty) {
            offset = HandleOffset(controller, isStart)
            composer.updateRememberedValue(offset)
        }
        val offsetProvider = offset as OffsetProvider
        val collapsed = TextRangeUtil.isCollapsed(controller.currentValue().selection)
        // The selection is packed with start in the upper 32 bits and end in the lower 32.
        // Example: selection 3..8 gives 3 for the start handle and 8 for the end handle.
        val offsetIndex = (if (isStart) controller.currentValue().selection shr 32 else controller.currentValue().selection and 0xffffffffL).toInt()
        val layoutState = controller.layoutState
        // Line height stays 0 when there is no layout result, the offset is negative, the text is
        // empty, or the offset lies past the chosen line's end.
        var lineHeight = 0.0f
        if (layoutState != null) {
            val layoutResult = layoutState.layoutResult()
            if (layoutResult != null) {
                val laidOut = layoutResult.layoutInfo
                if (offsetIndex >= 0) {
                    val input = laidOut.layoutInput
                    val paragraphs = laidOut.paragraphs
                    if (input.text.text.length != 0) {
                        val line = Math.min(
                            paragraphs.lineForOffset(offsetIndex),
                            Math.min(paragraphs.lineCount - 1, paragraphs.visibleLineCount - 1)
                        )
                        if (offsetIndex <= paragraphs.lineEnd(line, false)) {
                            paragraphs.checkLine(line)
                            val infos = paragraphs.paragraphInfos
                            // Finds the paragraph that holds the line and converts to a
                            // paragraph-local line before asking that paragraph's layout for top
                            // and bottom.
                            val info = infos[SupportFunctions.paragraphIndexForLine(line, infos)] as ParagraphEntry
                            val paragraph = info.paragraph
                            val localLine = line - info.startLine
                            val lineLayout = paragraph.layout
                            lineHeight = lineLayout.lineBottom(localLine) - lineLayout.lineTop(localLine)
                        }
                    }
                }
            }
        }
        var handler = composer.rememberedValue()
        // The pointer handler is rebuilt only when a new drag observer was created.
        if (composer.changedInstance(dragObserver) || handler === empty) {
            handler = PointerHandlerWrapper(dragObserver, 6)
            composer.updateRememberedValue(handler)
        }
        val pointerHandler = handler as PointerInputEventHandler
        // The handle gets its offset, side, direction, collapsed state and line height, and
        // pointer input routed to the drag observer.
        CommonUi.selectionHandle(
            offsetProvider, isStart, direction, collapsed, 0L, lineHeight,
            PointerInputs.pointerInput(Modifier, dragObserver, pointerHandler), composer,
            (dirty shl 3) and 0x3f0
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(HandleRestarter(isStart, direction, controller, changed))
    }
}

/** Position of an alignment line, measuring the child if the line is not cached yet. */
fun alignmentLinePosition(layer: LookaheadLayer, line: AlignmentKey): Int {
    val child = layer.childLayer()
    // With no child, illegalState reports the error before any measurement is tried.
    if (child == null) {
        Errors.illegalState("Child of $layer cannot be null when calculating alignment line")
    }
    // A cached value is returned first. A key that is present but maps to null falls through to
    // Int.MIN_VALUE without measuring.
    if (layer.layoutResult().alignmentLines().containsKey(line)) {
        val cached = layer.layoutResult().alignmentLines()[line] as Int?
        if (cached != null) {
            return cached
        }
    } else {
        // Otherwise the child measures the line; Int.MIN_VALUE means the child has no such line.
        val position = child!!.linePosition(line)
        if (position != Int.MIN_VALUE) {
            // The flags are raised only around replace, so this placement is marked as one done
            // for alignment, and cleared straight after.
            child.shallowPlacing = true
            layer.placingForAlignment = true
            layer.replace()
            child.shallowPlacing = false
            layer.placingForAlignment = false
            // The child position is packed with x in the high half and y in the low half.
            // Horizontal lines add y, all others add x. Example: a line at 30 in a child placed at
            // y = 12 gives 42.
            return position + (if (line is HorizontalKey) child.packedPosition() and 0xffffffffL else child.packedPosition() shr 32).toInt()
        }
    }
    return Int.MIN_VALUE
}

/** Notifies pooling-container listeners of the view and all its descendants. */
fun releasePoolingContainer(view: View) {
    // Visits the view and all its descendants, and calls release on every registered listener of
    // each one.
    val views = StateHelpers.iterate(DescendantViews(view, null, 1))
    while (views.hasNext()) {
        val listeners = poolingListenerHolder(views.next() as View).listeners
        // Runs from the last index down, so an entry removed during its own release call does not
        // shift entries not yet visited.
        for (index in listeners.size - 1 downTo 0) {
            (listeners[index] as PoolingListenerEntry).callback.release()
        }
    }
}

fun requireHyphenAt(index: Int, text: String) {
    // text[index] throws for an index outside the text before any message is built.
    if (text[index] != '-') {
        val message = TextBuilders.prefixed(index, "Expected '-' (hyphen) at index ", ", but was '")
            .append(text[index]).append('\'').toString()
        throw IllegalArgumentException(message.toString())
    }
}

fun completeTask(task: CompletableTask) {
    task.finish(null, false)
}

/** Collects a state source into a remembered mutable value. */
fun collectState(source: StateFlow<*>, composer: Composer): MutableState<Any?> {
    // The current value seeds the state, so the first composition has data before collection
    // starts.
    val initial = source.value
    val context = EmptyCoroutineContext
    // A new collector is built when the source flow or the context instance changes.
    val sourceChanged = composer.changedInstance(context) or composer.changedInstance(source)
    var collector = composer.rememberedValue()
    val empty = Composer.Empty
    if (sourceChanged || collector === empty) {
        collector = CollectTask(context, source, null, 25)
        composer.updateRememberedValue(collector)
    }
    val collectBlock = collector as (Any?, Any?) -> Any?
    var state = composer.rememberedValue()
    if (state === empty) {
        state = mutableStateOf(initial)
        composer.updateRememberedValue(state)
    }
    val holder = state as MutableState<Any?>
    var effect = composer.rememberedValue()
    // The effect task is rebuilt when the collector changes and is bound to the same holder, so
    // emitted values land in the state returned here.
    if (composer.changedInstance(collectBlock) || effect === empty) {
        effect = CollectTask(collectBlock, holder, null, 24)
        composer.updateRememberedValue(effect)
    }
    EffectsUi.collectEffect(source, context, effect as (Any?, Any?) -> Any?, composer)
    return holder
}

fun computeScrollExtent(state: ListState, helper: EdgeHelper, startChild: View?, endChild: View?, layout: ListLayout, smoothScrollbar: Boolean): Int {
    // All three scroll functions return 0 when the layout has no children, the state has no items,
    // or either edge child is null.
    if (layout.childCount() != 0 && state.itemCount() != 0 && startChild != null && endChild != null) {
        if (!smoothScrollbar) {
            // Without smooth scrolling, the extent counts the visible items. Example: children at
            // positions 5 and 9 give 5.
            return Math.abs(ListLayout.positionOf(startChild) - ListLayout.positionOf(endChild)) + 1
        }
        // Smooth mode uses the pixel span from the start child's decorated start to the end
        // child's decorated end, capped at the total space.
        val extent = helper.decoratedEnd(endChild) - helper.decoratedStart(startChild)
        return Math.min(helper.totalSpace(), extent)
    }
    return 0
}

fun computeScrollOffset(
    state: ListState, helper: EdgeHelper, startChild: View?, endChild: View?, layout: ListLayout,
    smoothScrollbar: Boolean, reverseLayout: Boolean
): Int {
    if (layout.childCount() != 0 && state.itemCount() != 0 && startChild != null && endChild != null) {
        val minPosition = Math.min(ListLayout.positionOf(startChild), ListLayout.positionOf(endChild))
        val maxPosition = Math.max(ListLayout.positionOf(startChild), ListLayout.positionOf(endChild))
        // Counts the items before the visible range, from the end when the layout is reversed.
        // Example: 100 items with 10..14 visible gives 10 normally and 100 - 14 - 1 = 85 when
        // reversed.
        val itemsBefore = if (reverseLayout) {
            Math.max(0, state.itemCount() - maxPosition - 1)
        } else {
            Math.max(0, minPosition)
        }
        if (!smoothScrollbar) {
            return itemsBefore
        }
        // Smooth mode turns items into pixels using the average visible item size, then adds how
        // far the first child sits above the padded start. Example: 500 px over 5 items is 100 px
        // each, so 10 items before plus 30 px gives 1030.
        return Math.round(
            itemsBefore *
                (Math.abs(helper.decoratedEnd(endChild) - helper.decoratedStart(startChild)).toFloat() /
                    (Math.abs(ListLayout.positionOf(startChild) - ListLayout.positionOf(endChild)) + 1)) +
                (helper.startAfterPadding() - helper.decoratedStart(startChild))
        )
    }
    return 0
}

fun computeScrollRange(state: ListState, helper: EdgeHelper, startChild: View?, endChild: View?, layout: ListLayout, smoothScrollbar: Boolean): Int {
    if (layout.childCount() != 0 && state.itemCount() != 0 && startChild != null && endChild != null) {
        // Without smooth scrolling, the range is the item count.
        if (!smoothScrollbar) {
            return state.itemCount()
        }
        // Smooth mode estimates total content size as average visible item size times item count.
        // Example: 100 px per item and 100 items give 10000.
        return ((helper.decoratedEnd(endChild) - helper.decoratedStart(startChild)).toFloat() /
            (Math.abs(ListLayout.positionOf(startChild) - ListLayout.positionOf(endChild)) + 1) * state.itemCount()).toInt()
    }
    return 0
}

fun buildStaticLayout(
    text: CharSequence, paint: TextPaint, width: Int, end: Int,
    textDirection: TextDirectionHeuristic, alignment: Layout.Alignment, maxLines: Int, ellipsize: TextUtils.TruncateAt?,
    ellipsizedWidth: Int, justificationMode: Int, includePadding: Boolean, breakStrategy: Int,
    lineBreakStyle: Int, lineBreakWordStyle: Int, hyphenationFrequency: Int
): StaticLayout {
    // Invalid arguments are passed to Checks.fail before the builder is created. The layout always
    // covers text from 0 to end.
    if (end < 0) {
        Checks.fail("invalid start value")
    }
    val length = text.length
    if (end < 0 || end > length) {
        Checks.fail("invalid end value")
    }
    if (maxLines < 0) {
        Checks.fail("invalid maxLines value")
    }
    if (width < 0) {
        Checks.fail("invalid width value")
    }
    if (ellipsizedWidth < 0) {
        Checks.fail("invalid ellipsizedWidth value")
    }
    val builder = StaticLayout.Builder.obtain(text, 0, end, paint, width)
    builder.setTextDirection(textDirection)
    builder.setAlignment(alignment)
    builder.setMaxLines(maxLines)
    builder.setEllipsize(ellipsize)
    builder.setEllipsizedWidth(ellipsizedWidth)
    // No extra line spacing and a multiplier of 1, with no indents on either side.
    builder.setLineSpacing(0.0f, 1.0f)
    builder.setIncludePad(includePadding)
    builder.setBreakStrategy(breakStrategy)
    builder.setHyphenationFrequency(hyphenationFrequency)
    builder.setIndents(null, null)
    builder.setJustificationMode(justificationMode)
    // Settings from newer platform releases are applied through helper classes only on releases
    // that have them: 28, 33 and 35 each add their own step.
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 28) {
        Api28Layout.useFallbackLineSpacing(builder)
    }
    if (sdk >= 33) {
        Api33Layout.setLineBreakConfig(builder, lineBreakStyle, lineBreakWordStyle)
    }
    if (sdk >= 35) {
        Api35Layout.configure(builder)
    }
    return builder.build()
}

fun countExcludedTracks(tracks: SelectableTracks): ExclusionSummary {
    // One timestamp is taken for all tracks, so every exclusion check compares against the same
    // moment.
    val now = SystemClock.elapsedRealtime()
    val length = tracks.length()
    var excluded = 0
    for (index in 0 until length) {
        if (tracks.isExcluded(index, now)) {
            excluded++
        }
    }
    // The summary holds the track count and how many of those tracks are excluded right now.
    return ExclusionSummary(length, excluded)
}

/** Writes the selected bytes of a long as hex digit pairs into the destination array. */
fun writeHexDigits(value: Long, destination: ByteArray, offset: Int, startIndex: Int, endIndex: Int) {
    // startIndex and endIndex select bytes counted from the most significant one, and the loop
    // runs from byte 7 - startIndex down to byte 8 - endIndex. Example: 0 and 8 write all eight
    // bytes as 16 digits; 6 and 8 write the lowest two bytes as 4 digits.
    var byteIndex = 7 - startIndex
    val lastIndex = 8 - endIndex
    var position = offset
    // An empty range writes nothing. Otherwise destination needs two free slots per byte, starting
    // at offset.
    if (lastIndex <= byteIndex) {
        while (true) {
            val byteValue = ((value shr (byteIndex shl 3)) and 0xffL).toInt()
            val hexPair = HexTables.BYTE_TO_HEX[byteValue]
            // Each table entry packs two characters: the upper 8 bits are written first and the
            // lower 8 bits second.
            destination[position] = (hexPair shr 8).toByte()
            destination[position + 1] = hexPair.toByte()
            position += 2
            if (byteIndex == lastIndex) {
                return
            }
            byteIndex--
        }
    }
}
