package unnamed

import androidx.compose.runtime.Composer
import com.dalretra.app.MainActivity

/**
 * The phone's root content (R8 merged it into a lambda class with a [kind] switch). Its body composes
 * `PlayerUiHelpers.PlaylistContent`, which is not in the build yet: until then the root is empty.
 */
class AppContentLambda(val container: AppContainer, val activity: MainActivity, val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
    }
}
