/*
 * Provides three phone composables: a status row with a progress bar for a download, a PIN dialog
 * that opens parental-controlled content, and an effect that keeps saving the playback position.
 * They share no state with each other. Each one gets its stores and callbacks from the caller.
 * Every visible label comes from settingsStore.t with a UiText key, so the shown text depends on
 * that store.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalretra.app.data.local.AppSettingsStore
import com.dalretra.app.data.local.DownloadRecord
import com.dalretra.app.data.local.DownloadStatus
import com.dalretra.app.data.local.ParentalControlStore
import com.dalretra.app.data.local.PlaybackProgressStore
import com.dalretra.app.data.model.Channel
import kotlinx.coroutines.delay

/** Status text and bar of an unfinished download. */
@Composable
fun DownloadProgressBar(record: DownloadRecord, settingsStore: AppSettingsStore, modifier: Modifier = Modifier) {
    // Failed shows the record's own errorMessage when it has one, and falls back to the generic
    // failed text when it is null.
    val label = when (record.status) {
        DownloadStatus.Queued -> settingsStore.t(UiText.downloadQueued)
        DownloadStatus.Downloading -> settingsStore.t(UiText.downloading)
        DownloadStatus.Paused -> settingsStore.t(UiText.downloadPaused)
        DownloadStatus.Completed -> settingsStore.t(UiText.downloaded)
        DownloadStatus.Failed -> record.errorMessage ?: settingsStore.t(UiText.downloadFailed)
    }
    Column(modifier = modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(label, color = Color.White.copy(alpha = 0.7f), fontSize = 11.sp, fontFamily = AppFontFamily, modifier = Modifier.weight(1f))
            // The percentage is cut down, not rounded. For example, a fraction of 0.425 gives
            // 42.5, toInt makes that 42, and the text is "42%" before localizedDigits converts the
            // digits.
            Text(
                localizedDigits("${(record.fraction * 100).toInt()}%"),
                color = AppColors.Accent,
                fontSize = 11.sp,
                fontFamily = AppFontFamily
            )
        }
        Spacer(Modifier.height(4.dp))
        // The bar reads record.fraction through a lambda and turns red only for Failed, so a
        // paused or queued record keeps the accent color.
        LinearProgressIndicator(
            progress = { record.fraction },
            modifier = Modifier.fillMaxWidth().height(3.dp),
            color = if (record.status == DownloadStatus.Failed) Color(0xFFE53935) else AppColors.Accent,
            trackColor = Color.White.copy(alpha = 0.12f)
        )
    }
}

/** Asks for the parental PIN; [onUnlocked] runs once the store accepts it. */
@Composable
fun ParentalPinGateSheet(
    settingsStore: AppSettingsStore,
    parentalControlStore: ParentalControlStore,
    onDismiss: () -> Unit,
    onUnlocked: () -> Unit
) {
    // Both values survive recomposition but reset to empty and false each time the dialog leaves
    // composition and returns.
    var pin by remember { mutableStateOf("") }
    var wrong by remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(settingsStore.t(UiText.parentalEnterPin), fontFamily = AppFontFamily) },
        text = {
            OutlinedTextField(
                value = pin,
                onValueChange = { pin = it.filter(Char::isDigit); wrong = false },
                singleLine = true,
                isError = wrong,
                supportingText = if (wrong) {
                    { Text(settingsStore.t(UiText.parentalWrongPin)) }
                } else {
                    // When the last attempt was not wrong, no supporting line is shown. Each edit
                    // drops non-digit characters and clears wrong, so the error text disappears on
                    // the next keystroke.
                    null
                },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
            )
        },
        confirmButton = {
            TextButton(onClick = {
                if (parentalControlStore.verify(pin)) onUnlocked() else wrong = true
            }) { Text(settingsStore.t(UiText.parentalConfirm)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(settingsStore.t(UiText.settingsCancel)) }
        }
    )
}

/** Saves the position of [channel] in [player] every five seconds while [active]. */
@Composable
fun PlaybackProgressRecorder(active: Boolean, channel: Channel?, player: VlcVideoPlayer?, store: PlaybackProgressStore) {
    // The effect is keyed on active, channel and player, so any change cancels the running loop
    // and starts a new one.
    LaunchedEffect(active, channel, player) {
        // If it is inactive or either object is missing, nothing is saved until a key changes.
        if (!active || channel == null || player == null) return@LaunchedEffect
        while (true) {
            // The first save happens only after five seconds. The loop ends only when the effect
            // is cancelled.
            delay(5_000)
            // If no media player exists yet, this tick is skipped and the loop keeps going.
            val mp = player.mediaPlayer ?: continue
            val position = mp.time
            val length = mp.length
            // Milliseconds become seconds as a Double, so 83500 ms becomes 83.5. A zero position
            // or length, such as before playback starts or when the length is unknown, is not
            // saved.
            if (position > 0L && length > 0L) store.update(channel, position / 1000.0, length / 1000.0)
        }
    }
}
