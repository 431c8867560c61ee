package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * The two steps of collectState (collectAsState): mode 25 collects [first] (the source) in the
 * context [second] into the state it is given; mode 24 runs [first] (a mode-25 task) on the state
 * [second], as the body of the launched effect.
 */
class CollectTask(private val first: Any?, private val second: Any?, completion: Any?, private val mode: Int) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(arg: Any?) {
        if (mode == 24) {
            (first as suspend (Any?) -> Unit).invoke(second)
            return
        }
        val context = first as CoroutineContext
        val source = second as StateFlow<Any?>
        val holder = arg as MutableState<Any?>
        if (context == EmptyCoroutineContext) {
            source.collect { holder.value = it }
        } else {
            withContext(context) { source.collect { holder.value = it } }
        }
    }
}
