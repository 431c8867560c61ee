package unnamed

import android.net.Uri
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import con.hulkplayerpro.app.R
import java.text.DecimalFormatSymbols

/** The phone UI palette. */
object AppColors {
    val Accent = Color(0xFFF5B83D)
    val Surface = Color(0xFF15171C)
    val Outline = Color(0xFF2B2F38)
    val Chip = Color(0xFF262A33)

    /** Packed colours as PlayerOverlay.java reads them; text on the accent is black. */
    @JvmField val accent = Accent.value.toLong()
    @JvmField val surface = Surface.value.toLong()
    @JvmField val onAccent = Color.Black.value.toLong()
}

/** The phone UI font (Cairo, as on the TV). */
val AppFontFamily: FontFamily = FontFamily(Font(R.font.cairo_regular), Font(R.font.cairo_bold, FontWeight.Bold))

/** Writes the ASCII digits of [text] in the digits of the current locale. */
fun localizedDigits(text: String): String {
    val zero = DecimalFormatSymbols.getInstance().zeroDigit
    if (zero == '0') return text
    return buildString { text.forEach { append(if (it in '0'..'9') zero + (it - '0') else it) } }
}

/**
 * The trailer link for an Xtream trailer reference: a full http(s) URL as it is, a bare id as a
 * YouTube watch link, blank as null.
 */
fun parseTrailerUri(trailerRef: String): Uri? {
    val ref = trailerRef.trim()
    if (ref.isEmpty()) return null
    if (ref.startsWith("http://") || ref.startsWith("https://")) return Uri.parse(ref)
    return Uri.parse("https://www.youtube.com/watch?v=" + Uri.encode(ref))
}

/** Calls [onBack] when the hardware back key is released, while [enabled]. */
fun Modifier.onBackKey(enabled: Boolean, onBack: () -> Unit): Modifier = onKeyEvent { event ->
    if (enabled && event.key == Key.Back) {
        if (event.type == KeyEventType.KeyUp) onBack()
        true
    } else {
        false
    }
}
