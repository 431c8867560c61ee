package unnamed

import androidx.compose.runtime.Composer
import com.dalretra.app.MainActivity

/**
 * The phone's root content (one lambda class with a [kind] switch): the app root
 * `PlayerUiHelpers.PlaylistContent` with the container's view model and a navigator for the activity.
 */
class AppContentLambda(val container: AppContainer, val activity: MainActivity, val kind: Int) :
    (Composer, Int) -> Unit {
    private val navigator = AppNavigator(container, activity)

    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
        else PlayerUiHelpers.PlaylistContent(container.loginViewModel, navigator, yz(composer), 0)
    }
}
