// Stand-in for the R8-renamed Compose runtime, layout, modifier and leaf names of PlayerUiHelpers.java and PlayerOverlay.java,
// not a library: each holder hands on to the real androidx.compose runtime, foundation and material3. Java reaches
// the value-class (Dp, Color, TextUnit) and composable functions through these.
@file:Suppress("UNCHECKED_CAST", "FunctionName", "ClassName")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalScrollCaptureInProgress
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** A packed Color (the value of androidx Color) as the code passes it. */
fun color(packed: Long): Color = Color(packed.toULong())

/** Color(argb) as a packed long. */
fun argb(argb: Long): Long = Color(argb).value.toLong()

/** A packed TextUnit: unit in the high 32 bits (1 sp, 2 em), the float bits in the low. */
fun textUnit(packed: Long): TextUnit = when (packed ushr 32) {
    1L -> Float.fromBits(packed.toInt()).sp
    2L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

object ComposeValues {
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
    @JvmStatic fun padding(start: Float, top: Float, end: Float, bottom: Float) = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
    @JvmStatic fun shape(shape: Any?): Shape = (shape as i11).s
}

/** A real MutableState in the code's type. */
class MutableRef(private val state: MutableState<Any?>) : lz1 {
    override var value: Any?
        get() = state.value
        set(v) { state.value = v }
    override fun component1(): Any? = state.value
    override fun component2(): (Any?) -> Unit = { state.value = it }
}

/** A real read-only State (collected flow, derived or updated state) in the code's type. */
class StateRef(private val state: State<Any?>) : lz1 {
    override var value: Any?
        get() = state.value
        set(v) { (state as MutableState<Any?>).value = v }
    override fun component1(): Any? = state.value
    override fun component2(): (Any?) -> Unit = { value = it }
}

/** A remembered coroutine scope in the code's type; forgetting it cancels the real one. */
class a50(private val scope: CoroutineScope) : CoroutineScope by scope, RememberObserver {
    override fun onRemembered() = (scope as? RememberObserver)?.onRemembered() ?: Unit
    override fun onForgotten() = (scope as? RememberObserver)?.onForgotten() ?: Unit
    override fun onAbandoned() = (scope as? RememberObserver)?.onAbandoned() ?: Unit
}

/** Density in the code's type. */
class DensityRef(private val density: Density) : gc0 {
    override fun b(): Float = density.density
    override fun k(): Float = density.fontScale
}

/** A lifecycle owner in the code's type. */
class LifecycleOwnerRef(private val owner: LifecycleOwner) : ok1, LifecycleOwner by owner

@Composable
fun updatedState(value: Any?): lz1 {
    val state = rememberUpdatedState(value)
    return remember(state) { StateRef(state) }
}

@Composable
fun collected(flow: Any?): lz1 {
    val state = (flow as StateFlow<Any?>).collectAsState()
    return remember(state) { StateRef(state) }
}

/** derivedStateOf (b) and its structural policy (a). */
object t13 {
    @JvmField val a = be(structuralEqualityPolicy<Any?>())
    @JvmStatic fun b(calculation: uu0): lz1 = StateRef(derivedStateOf { calculation.a() })
}

/** mutableIntStateOf in the code's type. */
class h82(value: Int) : androidx.compose.runtime.MutableIntState by androidx.compose.runtime.mutableIntStateOf(value)

/** mutableFloatStateOf in the code's type; k reads the value. */
class g82(value: Float) : MutableFloatState by mutableFloatStateOf(value) {
    fun k(): Float = floatValue
}

/** mutableLongStateOf in the code's type; k reads the value. */
class i82(value: Long) : MutableLongState by mutableLongStateOf(value) {
    fun k(): Long = longValue
}

/** Constraints of a packed value: d hasBoundedWidth, h maxWidth. */
object b20 {
    @JvmStatic fun d(constraints: Long) = Constraints(constraints).hasBoundedWidth
    @JvmStatic fun h(constraints: Long) = Constraints(constraints).maxWidth
}

/** pointerInput(key, handler). */
object p73 {
    @JvmStatic fun a(m: qv1, key: Any?, handler: PointerInputEventHandler) = qv1(m.m.pointerInput(key, handler))
}

/** SliderColors as packed colours (a thumb ... j disabled inactive tick, the constructor's order). */
class zz2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long, @JvmField val e: Long,
          @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long, @JvmField val i: Long, @JvmField val j: Long) {
    val colors: SliderColors
        get() = SliderColors(color(a), color(b), color(c), color(d), color(e), color(f), color(g), color(h), color(i), color(j))

    companion object {
        @JvmStatic fun of(c: SliderColors) = zz2(
            c.thumbColor.value.toLong(), c.activeTrackColor.value.toLong(), c.activeTickColor.value.toLong(),
            c.inactiveTrackColor.value.toLong(), c.inactiveTickColor.value.toLong(), c.disabledThumbColor.value.toLong(),
            c.disabledActiveTrackColor.value.toLong(), c.disabledActiveTickColor.value.toLong(),
            c.disabledInactiveTrackColor.value.toLong(), c.disabledInactiveTickColor.value.toLong()
        )
    }
}

/** Slider with its value-change and change-finished callbacks. */
@Composable
fun sliderLeaf(value: Float, onChange: wu0, modifier: qv1, onFinished: uu0?, colors: zz2) = Slider(
    value, { onChange.invoke(it) }, modifier.m, onValueChangeFinished = onFinished?.let { { it.a() } }, colors = colors.colors
)

@Composable
fun scrollState(): ScrollState = rememberScrollState()

/** A snapshot mutation policy in the code's type. */
class be(@JvmField val policy: SnapshotMutationPolicy<Any?>)

/** referentialEqualityPolicy (v). */
class wv1(@JvmField val policy: SnapshotMutationPolicy<Any?>) {
    companion object {
        @JvmField val v = wv1(referentialEqualityPolicy())
    }
}

/** DerivedSnapshotState(calculation, policy). */
class lc0(calculation: uu0, policy: wv1) : a43 {
    private val state = derivedStateOf(policy.policy) { calculation.a() }
    override val value: Any? get() = state.value
}

/** ContentScale (b Crop). */
class s20(@JvmField val s: ContentScale) {
    companion object {
        @JvmField val b = s20(ContentScale.Crop)
    }
}

/** LocalLifecycleOwner (a). */
object sn1 {
    @JvmField val a = LocalRef(LocalLifecycleOwner) { LifecycleOwnerRef(it as LifecycleOwner) }
}

/** LocalDensity (h), LocalGraphicsContext (g), LocalScrollCaptureInProgress (v). */
object u00 {
    @JvmField val h = LocalRef(LocalDensity) { DensityRef(it as Density) }
    @JvmField val g: Any = LocalGraphicsContext
    @JvmField val v: Any = LocalScrollCaptureInProgress
}

/** Colours as packed longs: b Black, d White, g Transparent; c = copy(alpha). */
object gw {
    @JvmField val b = Color.Black.value.toLong()
    @JvmField val d = Color.White.value.toLong()
    @JvmField val g = Color.Transparent.value.toLong()
    /** Color.Unspecified (16), the colour that lets a default through. */
    @JvmField val h = Color.Unspecified.value.toLong()
    @JvmStatic fun c(alpha: Float, packed: Long): Long = color(packed).copy(alpha = alpha).value.toLong()
}

/** fillMax*, height, width, size. */
object uz2 {
    @JvmStatic fun d(m: qv1, fraction: Float) = qv1(m.m.fillMaxSize(fraction))
    @JvmStatic fun e(m: qv1) = qv1(m.m.fillMaxSize())
    @JvmStatic fun f(m: qv1, fraction: Float) = qv1(m.m.fillMaxWidth(fraction))
    @JvmStatic fun g(m: qv1) = qv1(m.m.fillMaxWidth())
    @JvmStatic fun b(m: qv1, fraction: Float) = qv1(m.m.fillMaxHeight(fraction))
    @JvmStatic fun c(m: qv1) = qv1(m.m.fillMaxHeight())
    @JvmStatic fun h(m: qv1, height: Float) = qv1(m.m.height(height.dp))
    @JvmStatic fun p(m: qv1, width: Float) = qv1(m.m.width(width.dp))
    @JvmStatic fun l(m: qv1, size: Float) = qv1(m.m.size(size.dp))
}

/** Modifiers for the Java holders (padding, background, clip, placement, aspect ratio). */
object Mods {
    @JvmStatic fun all(m: qv1, all: Float) = qv1(m.m.padding(all.dp))
    @JvmStatic fun hv(m: qv1, horizontal: Float, vertical: Float) = qv1(m.m.padding(horizontal.dp, vertical.dp))
    @JvmStatic fun sides(m: qv1, start: Float, top: Float, end: Float, bottom: Float) = qv1(m.m.padding(start.dp, top.dp, end.dp, bottom.dp))
    @JvmStatic fun background(m: qv1, packed: Long, shape: i11) = qv1(m.m.background(color(packed), shape.s))
    @JvmStatic fun background(packed: Long, m: qv1) = qv1(m.m.background(color(packed)))
    @JvmStatic fun clip(m: qv1, shape: i11) = qv1(m.m.clip(shape.s))
    @JvmStatic fun placed(m: qv1, onPlaced: wu0) = qv1(m.m.onGloballyPositioned { onPlaced.invoke(it) })
    @JvmStatic fun aspect(m: qv1, ratio: Float) = qv1(m.m.aspectRatio(ratio))
    @JvmStatic fun verticalScroll(m: qv1, state: Any?) = qv1(m.m.verticalScroll(state as ScrollState))
}

/** border; z the Audiotrack icon, b0 the cached FullscreenExit icon. */
object gl3 {
    @JvmField var b0: y41? = null
    @JvmStatic fun z() = y41(Icons.Filled.Audiotrack)
    @JvmStatic fun g(m: qv1, width: Float, packed: Long, shape: i11) = qv1(m.m.border(width.dp, color(packed), shape.s))
}

/** clickable; bit 0 of the mask leaves it enabled, bit 1 drops the label. s the FastForward icon. */
object i42 {
    @JvmStatic fun s() = y41(Icons.Filled.FastForward)
    @JvmStatic fun k(m: qv1, enabled: Boolean, label: String?, onClick: uu0, defaults: Int) = qv1(
        m.m.clickable(enabled = defaults and 1 != 0 || enabled, onClickLabel = if (defaults and 2 != 0) null else label) { onClick.a() }
    )
}

/** CircleShape (a), RoundedCornerShape(dp) (b). */
object qq2 {
    @JvmField val a = pq2(CircleShape)
    @JvmStatic fun b(radius: Float) = pq2(RoundedCornerShape(radius.dp))
}

/** RowScope.weight. */
object xq2 {
    @JvmStatic fun a(weight: Float) = bf1(weight, true)
}

/** offset { } (J). */
object pc1 {
    /** Float.VectorConverter for ActionRunnable's animation copy; compile-only. */
    @JvmField val z: Any? = null
    /** scrollingContainer (the lazy-list copies); compile-only, nothing the app runs reaches it. */
    @JvmStatic fun a0(m: qv1, state: wh1, orientation: z52, overscroll: n8, enabled: Boolean, fling: y80, interaction: Any?): qv1 =
        throw UnsupportedOperationException()
    @JvmStatic fun J(m: qv1, offset: wu0) = qv1(m.m.offset { (offset.invoke(this) as? IntOffset) ?: IntOffset((offset.invoke(this) as Long).toInt(), 0) })
}

@Composable
fun textLeaf(text: String, modifier: qv1?, color: Long, fontSize: Long, weight: at0?, family: ds0?, letterSpacing: Long, align: e93?,
             lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, defaults: Int) {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    Text(
        text, qv1.of(modifier),
        color = if (given(2)) color(color) else Color.Unspecified,
        fontSize = if (given(4)) textUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = weight?.w, fontFamily = family?.f,
        letterSpacing = if (given(8)) textUnit(letterSpacing) else TextUnit.Unspecified,
        textAlign = align?.let { TextAlign.values().getOrNull(it.a - 1) },
        lineHeight = if (given(11)) textUnit(lineHeight) else TextUnit.Unspecified,
        overflow = if (given(12) && overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
        softWrap = !given(13) || softWrap,
        maxLines = if (given(14) && maxLines > 0) maxLines else Int.MAX_VALUE,
        minLines = if (given(15) && minLines > 0) minLines else 1
    )
}

@Composable
fun iconLeaf(vector: y41, description: String?, modifier: qv1, tint: Long) = Icon(vector.v, description, modifier.m, color(tint))

@Composable
fun spinnerLeaf(modifier: qv1?, color: Long, strokeWidth: Float, trackColor: Long, trackGiven: Boolean) = CircularProgressIndicator(
    qv1.of(modifier), color(color), strokeWidth.dp, if (trackGiven) color(trackColor) else ProgressIndicatorDefaults.circularIndeterminateTrackColor
)

@Composable
fun spacerLeaf(modifier: qv1) = Spacer(modifier.m)


/** The app palette (AppStyle.kt) as packed longs: b chip, c outline, e accent, g spinner, h selected row. */
object ye {
    @JvmField val b = AppColors.Chip.value.toLong()
    @JvmField val c = AppColors.Outline.value.toLong()
    @JvmField val e = AppColors.Accent.value.toLong()
    @JvmField val g = AppColors.Accent.value.toLong()
    @JvmField val h = AppColors.Chip.value.toLong()
}

/** The app font (a). */
object hl3 {
    @JvmField val a = ds0(AppFontFamily)
}
