package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.dalretra.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The phone's navigation callbacks, built by the root content for the activity. */
class AppNavigator(@JvmField val container: AppContainer, @JvmField val activity: MainActivity) {
    /** Opens the resolver's sign-up page in the browser; the view model shows an error when there is none. */
    fun openSignup(vm: LoginViewModel) {
        activity.lifecycleScope.launch {
            val url = vm.signupUrl() ?: return@launch
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}

/** Keeps [started] equal to whether [owner] is at least started. */
fun observeStarted(scope: DisposableEffectScope, owner: ok1, started: lz1): DisposableEffectResult {
    val observer = LifecycleEventObserver { source, _ ->
        started.value = source.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }
    owner.lifecycle.addObserver(observer)
    return scope.onDispose { owner.lifecycle.removeObserver(observer) }
}

/** Each time the app is started again after the first connection attempt, the session is checked again. */
fun revalidateOnStart(started: lz1, vm: LoginViewModel): suspend CoroutineScope.() -> Unit = {
    var first = true
    snapshotFlow { started.value as Boolean }.collect { isStarted ->
        if (isStarted) {
            vm.isLoading.first { !it }
            if (!first) vm.validateSession()
            first = false
        }
    }
}

/** Sets [ready] once the catalogue has something to show. */
fun awaitCatalogue(catalog: ContentRepository, ready: lz1): suspend CoroutineScope.() -> Unit = {
    if (ready.value != true) {
        catalog.awaitReady()
        ready.value = true
    }
}

/** The login screen forced open starts without the last error. */
fun onShowLogin(vm: LoginViewModel, showLogin: lz1): suspend CoroutineScope.() -> Unit = {
    if (showLogin.value == true) vm.clearError()
}

/** Once the session is over, a forced login is no longer needed: the plain login screen follows. */
fun route(vm: LoginViewModel, loading: a43, loggedIn: a43, showLogin: a43): suspend CoroutineScope.() -> Unit = {
    if (loading.value == false && loggedIn.value == false && showLogin.value == true) vm.setShowLogin(false)
}
