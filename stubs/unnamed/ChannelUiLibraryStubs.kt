// Stand-ins for the R8-renamed library internals that R8 merged into ChannelUiHelpers.kt: material-icons vector
// builders (handed on to the real ImageVector.Builder and PathNode), Room's PRAGMA table reader (androidx.sqlite's
// connection is the real one), kotlinx.serialization JSON errors, foundation text-selection handles, ui node
// internals, RecyclerView scrollbar helpers, StaticLayout helpers and media3 track exclusion. No app job reaches
// them: members that only need to compile throw.
@file:Suppress("UNUSED_PARAMETER")

package unnamed

import android.text.StaticLayout
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.unit.dp
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.WeakHashMap
import kotlinx.serialization.SerializationException

private fun compileOnly(): Nothing = throw UnsupportedOperationException()

// Vector icons (ImageVector.Builder, PathBuilder, PathNode, SolidColor).

/** ImageVector.Builder in the R8 shape: sizes in dp, tint and blend mode left at their defaults. */
class VectorIconBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int,
    autoMirror: Boolean, defaults: Int
) {
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun build(): ImageVector = builder.build()

    companion object {
        /** Adds a path of [nodes] (PathNode or PathNodeBase) filled with [fill]; fill type 1 is even-odd. */
        @JvmStatic
        fun addPath(builder: VectorIconBuilder, nodes: List<*>, fillType: Int, fill: Brush?) {
            // Only the nodes, fill type and fill reach the real ImageVector.Builder.addPath, so
            // every path takes the library's defaults for the rest: fill alpha 1, no stroke,
            // stroke alpha 1, and no path name.
            builder.builder.addPath(
                nodes.map { if (it is PathNodeBase) it.node else it as PathNode },
                if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, fill = fill
            )
        }
    }
}

object VectorDefaults {
    const val defaultFillType: Int = 0
}

/** PathBuilder(); the argument is the builder's R8 constructor marker. */
fun PathNodeBuilder(kind: Int) = androidx.compose.ui.graphics.vector.PathBuilder()

/** A PathNode as the icon code builds it node by node. */
abstract class PathNodeBase(val node: PathNode) {
    companion object {
        @JvmField val CLOSE: PathNodeBase = object : PathNodeBase(PathNode.Close) {}
    }
}

class MoveToNode(x: Float, y: Float) : PathNodeBase(PathNode.MoveTo(x, y))
class LineToNode(x: Float, y: Float) : PathNodeBase(PathNode.LineTo(x, y))
class VerticalToNode(y: Float) : PathNodeBase(PathNode.VerticalTo(y))
class RelativeVerticalToNode(dy: Float) : PathNodeBase(PathNode.RelativeVerticalTo(dy))
class RelativeLineToNode(dx: Float, dy: Float) : PathNodeBase(PathNode.RelativeLineTo(dx, dy))
class RelativeCurveToNode(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) :
    PathNodeBase(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))

// View holders (core ViewCompat insets holder, customview pooling container).

class ViewInsetsHolder(view: View) {
    companion object {
        @JvmField val viewMap = WeakHashMap<View, ViewInsetsHolder>()
    }
}

class PoolingListenerHolder {
    val listeners = ArrayList<Any?>()
}

class PoolingListenerEntry {
    val callback: PoolingCallback get() = compileOnly()
}

interface PoolingCallback {
    fun release()
}

/** The views of a subtree (a sequence block). */
class DescendantViews(view: View, completion: Any?, mode: Int)

// ui node internals (LayoutNode, NodeCoordinator, Modifier.Node observer scope, alignment lines).

/** A node coordinator and the layout-node chain above it. */
class CoordinatorNode {
    val owner: CoordinatorNode get() = compileOnly()
    val layoutNode: CoordinatorNode get() = compileOnly()
    val root: CoordinatorNode? get() = compileOnly()
    val delegate: CoordinatorNode get() = compileOnly()
    val outer: CoordinatorNode get() = compileOnly()
    fun parent(): CoordinatorNode? = compileOnly()
    fun asCoordinatorNode(): CoordinatorNode? = compileOnly()
}

abstract class ModifierNodeBase {
    var observerScope: ObserverScopeHolder? = null
}

interface ObserverScopeOwner

class ObserverScopeHolder(owner: ObserverScopeOwner)

interface ComposeViewOwner {
    val snapshotObserver: OwnerSnapshots
}

class OwnerSnapshots(val observer: SnapshotStateObserver)

object CallbackLambda {
    @JvmField val ON_READS_CHANGED: (ObserverScopeHolder) -> Unit = { compileOnly() }
}

open class AlignmentKey
class HorizontalKey : AlignmentKey()

class LookaheadLayer {
    var placingForAlignment = false
    fun childLayer(): LookaheadChild? = compileOnly()
    fun layoutResult(): LookaheadResult = compileOnly()
    fun replace(): Unit = compileOnly()
}

class LookaheadChild {
    var shallowPlacing = false
    fun linePosition(line: AlignmentKey): Int = compileOnly()
    fun packedPosition(): Long = compileOnly()
}

class LookaheadResult {
    fun alignmentLines(): Map<AlignmentKey, Int?> = compileOnly()
}

// Foundation text fields and selection handles.

class EditorValue {
    val annotated: AnnotatedString get() = compileOnly()
    val selection: Long get() = compileOnly()
}

object TextRangeUtil {
    fun start(range: Long): Int = compileOnly()
    fun end(range: Long): Int = compileOnly()
    fun isCollapsed(range: Long): Boolean = compileOnly()
}

class TextSelectionController {
    val layoutState: TextLayoutState? get() = compileOnly()
    fun handlePosition(isStart: Boolean): Long = compileOnly()
    fun currentValue(): EditorValue = compileOnly()
}

class TextLayoutState {
    fun innerCoordinates(): LayoutCoordinates? = compileOnly()
    fun layoutResult(): TextLayoutState? = compileOnly()
    val layoutInfo: TextLayoutInfo get() = compileOnly()
}

class TextLayoutInfo {
    val layoutInput: TextLayoutInput get() = compileOnly()
    val paragraphs: TextParagraphs get() = compileOnly()
}

class TextParagraphs {
    val lineCount: Int get() = compileOnly()
    val visibleLineCount: Int get() = compileOnly()
    val paragraphInfos: List<Any?> get() = compileOnly()
    fun lineForOffset(offset: Int): Int = compileOnly()
    fun lineEnd(line: Int, visibleEnd: Boolean): Int = compileOnly()
    fun checkLine(line: Int): Unit = compileOnly()
}

class ParagraphEntry {
    val paragraph: ParagraphEntry get() = compileOnly()
    val layout: ParagraphEntry get() = compileOnly()
    val startLine: Int get() = compileOnly()
    fun lineTop(line: Int): Float = compileOnly()
    fun lineBottom(line: Int): Float = compileOnly()
}

enum class HandleDirection

interface DragObserver
interface OffsetProvider

class HandleDragObserver(controller: TextSelectionController, isStart: Boolean) : DragObserver
class HandleOffset(controller: TextSelectionController, isStart: Boolean) : OffsetProvider
class PointerHandlerWrapper(observer: DragObserver, mode: Int)

class HandleRestarter(isStart: Boolean, direction: HandleDirection, controller: TextSelectionController, changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int): Unit = compileOnly()
}

// Lazy layout saveable items and the ProvideContentColorTextStyle restart lambda.

interface ItemProvider

interface SaveableHolder {
    fun saveableProvider(key: Any?, content: Any, composer: Composer, changed: Int)
}

class SaveableContent(index: Int, provider: ItemProvider, key: Any?)

class SaveableRestarter(provider: ItemProvider, holder: Any?, index: Int, key: Any?, changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int): Unit = compileOnly()
}

class ProvidersRestarter(color: Long, style: TextStyle, content: (Any?, Any?) -> Any?, changed: Int, mode: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int): Unit = compileOnly()
}

// Room table info (PRAGMA table_info, foreign_key_list, index_list).

typealias SqlConnection = SQLiteConnection

object ColumnLookup {
    fun indexOf(statement: SQLiteStatement, name: String): Int = compileOnly()
}

object EmptyMapValue {
    @JvmField val INSTANCE: Map<String, TableColumn> = emptyMap()
}

class MapBuilderImpl {
    fun put(key: String, value: TableColumn): Unit = compileOnly()
    fun build(): Map<String, TableColumn> = compileOnly()
}

class SetBuilderImpl {
    fun add(element: Any?): Boolean = compileOnly()
}

class TableColumn(primaryKeyPosition: Int, createdFrom: Int, name: String, type: String, defaultValue: String?, notNull: Boolean)

class ForeignKeyColumn {
    val id: Int get() = compileOnly()
    val from: String get() = compileOnly()
    val to: String get() = compileOnly()
}

class TableForeignKey(table: String, onDelete: String, onUpdate: String, from: List<*>, to: List<*>)

class TableInfoData(name: String, columns: Map<String, TableColumn>, foreignKeys: Set<*>, indices: Set<*>?)

// kotlinx.serialization JSON lexer and errors; coroutine flow wrappers.

class JsonFormatError(message: String) : SerializationException(message)

class JsonTextReader {
    val currentPosition: Int get() = compileOnly()
    fun failAt(position: Int, message: String, hint: String): Nothing = compileOnly()
    fun fail(message: String, position: Int = currentPosition, hint: String = ""): Nothing = compileOnly()
}

class BlockTask(block: () -> Unit, completion: Any?)
class SuspendingFlow(task: BlockTask, mode: Int)

class CompletableTask {
    fun finish(result: Any?, cancelled: Boolean): Unit = compileOnly()
}

class InsetsValue(insets: IntInsets, name: String)
class IntInsets(left: Int, top: Int, right: Int, bottom: Int)

object TextBuilders {
    fun prefixed(index: Int, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(index).append(suffix)
}

// RecyclerView scrollbar helpers.

class EdgeHelper {
    fun decoratedStart(child: View): Int = compileOnly()
    fun decoratedEnd(child: View): Int = compileOnly()
    fun startAfterPadding(): Int = compileOnly()
    fun totalSpace(): Int = compileOnly()
}

class ListLayout {
    fun childCount(): Int = compileOnly()

    companion object {
        @JvmStatic fun positionOf(child: View): Int = compileOnly()
    }
}

// StaticLayout per API level; media3 track exclusion; hex digits.

object Api28Layout {
    fun useFallbackLineSpacing(builder: StaticLayout.Builder): Unit = compileOnly()
}

object Api33Layout {
    fun setLineBreakConfig(builder: StaticLayout.Builder, style: Int, wordStyle: Int): Unit = compileOnly()
}

object Api35Layout {
    fun configure(builder: StaticLayout.Builder): Unit = compileOnly()
}

class SelectableTracks {
    fun length(): Int = compileOnly()
    fun isExcluded(index: Int, nowMs: Long): Boolean = compileOnly()
}

class ExclusionSummary(length: Int, excluded: Int)

object HexTables {
    /** Two lower-case hex digits per byte value, the first in the high byte. */
    @JvmField val BYTE_TO_HEX = IntArray(256) { ("0123456789abcdef"[it shr 4].code shl 8) or "0123456789abcdef"[it and 15].code }
}

// Compile-only members of the bridge holders (ComposeBridge.kt, ComposeBridgeApp.kt) used only by these copies.

fun MiscHelpers.visibleBounds(coordinates: LayoutCoordinates): androidx.compose.ui.geometry.Rect = compileOnly()
fun MiscHelpers.readForeignKeyColumns(statement: SQLiteStatement): List<ForeignKeyColumn> = compileOnly()
fun MiscHelpers.readIndex(connection: SQLiteConnection, name: String, unique: Boolean): Any? = compileOnly()
fun SharedHelpers.finishSet(builder: SetBuilderImpl): Set<Any?> = compileOnly()
fun StateHelpers.iterate(block: DescendantViews): Iterator<Any?> = compileOnly()
fun SupportFunctions.paragraphIndexForLine(line: Int, paragraphs: List<Any?>): Int = compileOnly()
fun CommonUi.selectionHandle(
    offset: OffsetProvider, isStart: Boolean, direction: HandleDirection, collapsed: Boolean, minTouchTarget: Long, lineHeight: Float,
    modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int
): Unit = compileOnly()
