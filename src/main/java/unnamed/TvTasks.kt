package unnamed

import android.view.View
import android.widget.SeekBar
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation

/** A coroutine block for Java's launch calls, made from a suspend body. */
abstract class SuspendBlock : (CoroutineScope, Continuation<Unit>) -> Any? {
    abstract suspend fun run()

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)
}

/** The TV bootstrap (catalogue load with boot cards, then Home) as a launch block. */
class BootstrapCoroutine(private val shell: TvShellController, completion: Continuation<*>?) : SuspendBlock() {
    override suspend fun run() = bootstrap(shell)
}

/** The TV splash step (kind 8) as a launch block. */
class ShellStartupTask(private val shell: TvShellController, completion: Continuation<*>?, private val kind: Int) : SuspendBlock() {
    override suspend fun run() = shell.runStartup()
}

/** Player seek bar: a move by the user seeks to that fraction of the length (not on a live channel). */
class SeekListener(private val shell: TvShellController) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser && shell.controlsEnabled) {
            shell.seekToFraction(progress / seekBar.max.toFloat())
            shell.scheduleAutoHide()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}

/** Click on the player chrome (kind 1): hides it. */
class ChromeClickListener(private val shell: TvShellController, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = shell.setPlayerChromeVisible(false)
}
