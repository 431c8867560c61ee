// Stand-in for the R8-renamed Compose runtime and UI names of ChannelUiHelpers.kt, not a
// library: each name hands on to the real androidx.compose runtime, foundation and material3.
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** A content slot as the compiled code calls it: (composer, changed). */
typealias Slot = (Composer, Int) -> Unit

// The holders below keep each real composable as a composable lambda value and call it with the caller's composer.
// Such a value is a ComposableLambda and is called through that interface: a cast to FunctionN fails Kotlin's
// arity check, which takes the first FunctionN the class implements.

/** The compiled code passes the two arguments of shouldExecute the other way round. */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

object ModifierRoot {
    /** Compile-only: the PositionedContent copy's modifier root. */
    @JvmField val EMPTY: UiModifier? = null
}

/** Arrangement.spacedBy. */
fun SpacedArrangement(space: Float, anchor: Any?): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
fun ArrangementAnchor(kind: Int, flags: Byte): Any? = null

/** The layout weight of a child of a row or column. */
fun LayoutWeight(weight: Float, fill: Boolean): Modifier = Weights.weight(weight, fill)

/** Also ValueFactory.java's boxed colour (compile-only: packed, unspecified, defaultMarker); its constructor is for that Java only. */
class ColorValue protected constructor(@JvmField val packed: Long) {
    companion object {
    @JvmField val unspecified = Color.Unspecified.value.toLong()
    const val defaultMarker = 0
    operator fun invoke(value: Long): Color = Color(value.toULong())
    }
}

object UiExt {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = UiNodeOps.materialize(composer, modifier)
}

object CommonUi

object MiscHelpers

object StateHelpers {
    private val vlcPlayer: @Composable (Boolean) -> VlcVideoPlayer? = { rememberVlcPlayer(it) }
    fun rememberVlcPlayer(enabled: Boolean, composer: Composer): VlcVideoPlayer? =
        // A composable lambda with a result is a plain lambda, not a ComposableLambda.
        (vlcPlayer as Function3<Boolean, Composer, Int, VlcVideoPlayer?>)(enabled, composer, 0)
}

object MediaUi {
    private val player: @Composable (String, Long, String, () -> Unit, (Long, Long) -> Unit, (() -> Unit)?, (() -> Unit)?, Boolean, Boolean) -> Unit =
        { url, startMs, hint, onClose, onProgress, onPrevious, onNext, hasPrevious, hasNext ->
            NativePlayerScreen(url, startMs, hint, onClose, onProgress, onPrevious, onNext, hasPrevious, hasNext)
        }

    /** NativePlayerScreen; [onProgress] gets position and duration in milliseconds. */
    fun nativePlayer(
        url: String, startPositionMs: Long, hint: String, onClose: () -> Unit, onProgress: (Any?, Any?) -> Any?, onPrevious: (() -> Unit)?,
        onNext: (() -> Unit)?, hasPrevious: Boolean, hasNext: Boolean, composer: Composer, changed: Int, defaults: Int
    ) = (player as ComposableLambda)(
        url, startPositionMs, hint, onClose, { position: Long, duration: Long -> onProgress(position, duration) }, onPrevious, onNext, hasPrevious, hasNext, composer, 0
    )
}

object ModifierExt {
    private val dialog: @Composable (() -> Unit, Slot, Slot?, Slot?) -> Unit =
        { onDismiss, confirm, dismiss, title ->
            val composer = currentComposer
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { confirm(currentComposer, 0) },
                dismissButton = dismiss?.let { { it(currentComposer, 0) } },
                title = title?.let { { it(currentComposer, 0) } }
            )
            composer.hashCode()
        }

    /** AlertDialog with confirm, dismiss and title slots; the colour and property slots keep their defaults. */
    fun confirmDialog(
        onDismiss: () -> Unit, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, title: Any?, icon: Any?,
        text: Any?, containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long, properties: Any?,
        composer: Composer, changed: Int, defaults: Int
    ) = (dialog as ComposableLambda)(
        onDismiss, confirmButton as Slot, dismissButton as Slot?, title as Slot?, composer, 0
    )
}

object SharedHelpers {
    /** The back key runs [onClick] while [enabled] (the same modifier as onBackKey); a tap does nothing. */
    fun clickableWhen(modifier: Modifier, enabled: Boolean, onClick: () -> Unit): Modifier =
        modifier.onBackKey(enabled, onClick)

    private val spacerContent: @Composable (Modifier) -> Unit = { Spacer(it) }
    fun spacer(composer: Composer, modifier: Modifier) =
        (spacerContent as ComposableLambda)(modifier, composer, 0)

    private val backContent: @Composable (Boolean, () -> Unit) -> Unit = { enabled, onBack -> BackHandler(enabled, onBack) }
    fun backHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        (backContent as ComposableLambda)(enabled, onBack, composer, 0)
}

object Texts {
    private val content: @Composable (String, Modifier, Color, TextUnit, FontWeight?, FontFamily?, TextOverflow, Int, Int) -> Unit =
        { text, modifier, color, fontSize, weight, family, overflow, maxLines, minLines ->
            Text(text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = weight, fontFamily = family, overflow = overflow, maxLines = maxLines, minLines = minLines)
        }

    /**
     * material3 Text in the R8 shape; letter spacing, alignment, line height, soft wrap and style keep
     * their defaults. Zero for overflow, maxLines or minLines means the default.
     */
    fun text(
        text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = (content as ComposableLambda)(
        text, modifier ?: Modifier, color, fontSize, fontWeight, fontFamily,
        if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
        if (maxLines > 0) maxLines else Int.MAX_VALUE, if (minLines > 0) minLines else 1, composer, 0
    )
}

object PointerInputs {
    fun pointerInput(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(key, handler)
}

object IconViews {
    private val content: @Composable (ImageVector, String?, Modifier, Color) -> Unit =
        { vector, description, modifier, tint -> Icon(vector, description, modifier, tint) }

    fun icon(vector: ImageVector, description: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int) =
        (content as ComposableLambda)(vector, description, modifier, tint, composer, 0)
}

object ProgressViews {
    private val spinner: @Composable (Modifier, Color, Float) -> Unit =
        { modifier, color, stroke -> CircularProgressIndicator(modifier, color, stroke.dp) }
    private val bar: @Composable (() -> Float, Modifier, Color, Color) -> Unit =
        { progress, modifier, color, track -> LinearProgressIndicator(progress, modifier, color, track) }

    fun circular(modifier: Modifier, color: Color, strokeWidth: Float, trackColor: Long, cap: Int, gap: Float, composer: Composer, changed: Int, defaults: Int) =
        (spinner as ComposableLambda)(modifier, color, strokeWidth, composer, 0)

    /** [progress] returns the fraction as a Float or a Double. */
    fun linear(progress: () -> Any?, modifier: Modifier, color: Color, trackColor: Color, cap: Int, gap: Float, stopIndicator: Any?, composer: Composer, changed: Int) =
        (bar as ComposableLambda)(
            { (progress() as Number).toFloat() }, modifier, color, trackColor, composer, 0
        )
}

object FlowRows {
    private val content: @Composable (Modifier, Arrangement.Horizontal, Arrangement.Vertical, Function3<FlowRowScope, Composer, Int, Unit>) -> Unit =
        { modifier, horizontal, vertical, items ->
            FlowRow(modifier, horizontal, vertical) { items(this, currentComposer, 0) }
        }

    fun flowRow(
        modifier: Modifier?, horizontal: Arrangement.Horizontal, vertical: Arrangement.Vertical, itemAlignment: Any?,
        maxItems: Int, maxLines: Int, items: Any, composer: Composer, changed: Int
    ) = (content as ComposableLambda)(
        modifier ?: Modifier, horizontal, vertical, items, composer, 0
    )
}
