package unnamed

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dalretra.app.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Login form "start": logs in with code/host, username and password, then builds the shell. */
class LoginClickListener(
    private val submit: Button,
    private val spinner: ProgressBar,
    private val errorView: TextView,
    private val activity: MainActivity,
    private val code: EditText,
    private val username: EditText,
    private val password: EditText,
    private val viewModel: LoginViewModel,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        submit.isEnabled = false
        spinner.visibility = View.VISIBLE
        errorView.visibility = View.GONE
        activity.lifecycleScope.launch {
            val ok = viewModel.login(code.text.toString(), username.text.toString(), password.text.toString())
            spinner.visibility = View.GONE
            submit.isEnabled = true
            // The message flow does not emit the same text twice: a repeated error shows again here.
            if (!ok && !errorView.text.isNullOrBlank()) errorView.visibility = View.VISIBLE
            if (ok) activity.refreshScreen(true)
        }
    }
}

/** Login form "sign up" (kind 0): shows the resolver's sign-up page address. */
class SignupClickListener(
    private val kind: Int,
    private val activity: MainActivity,
    private val viewModel: LoginViewModel,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.lifecycleScope.launch {
            val url = viewModel.signupUrl() ?: return@launch
            val settings = viewModel.settingsStore
            AlertDialog.Builder(activity)
                .setTitle(settings.translate(UiText.loginCreateAccount))
                .setMessage("${settings.translate(UiText.signupQrHint)}\n$url")
                .setPositiveButton(settings.translate(UiText.signupQrClose), null)
                .show()
        }
    }
}

/** Shows the view model's error message under the login form (kind 23). */
class LoginStatusTask(
    private val viewModel: LoginViewModel,
    private val errorView: TextView,
    completion: Continuation<*>?,
    private val kind: Int,
) : SuspendBlock() {
    override suspend fun run() {
        viewModel.errorMessage.collect { message ->
            errorView.text = message
            errorView.visibility = if (message.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }
}

/**
 * Kind 2 (start): waits for the saved profile's connection attempt, then shows the shell or the
 * login form. Kind 0 (return to the app): checks the session again first.
 */
class LoginRestoreTask(
    private val viewModel: LoginViewModel,
    private val activity: MainActivity,
    completion: Continuation<*>?,
    private val kind: Int,
) : SuspendBlock() {
    override suspend fun run() {
        viewModel.isLoading.first { !it }
        if (kind == 0) viewModel.validateSession()
        activity.refreshScreen(true)
    }
}

/** Start-up network step (kind 0): once the network is there, re-resolves the saved access code. */
class BootstrapTask(
    private val viewModel: LoginViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : SuspendBlock() {
    override suspend fun run() {
        viewModel.awaitNetwork(5000L)
        viewModel.isLoading.first { !it }
        viewModel.tryAutoLogin()
    }
}

/** The account switch of ActionRunnable's kind 0: logs in with the chosen saved profile. */
class LaunchedBlock(
    private val viewModel: LoginViewModel,
    private val profile: com.dalretra.app.data.model.PlaylistProfile,
    completion: Continuation<*>?,
    kind: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Compile-only: the library coroutine of PlaybackSyncCoroutine kind 4 (kind 13); nothing the app runs reaches it. */
    constructor(owner: we2, source: ob3, completion: Continuation<*>?, kind: Int) : this(unreached<LoginViewModel>(), unreached(), completion, kind)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.loginWithProfile(profile)
}

private fun <T> unreached(): T = throw UnsupportedOperationException()
