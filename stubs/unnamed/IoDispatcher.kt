// Stand-in for R8-renamed kotlinx.coroutines names, not app code: IoDispatcher is Dispatchers.IO,
// DispatcherDefaults.DEFAULT is Dispatchers.Default, BaseDispatcher/BoundedDispatcher are
// CoroutineDispatcher (a limited view of IO). Every member hands on to kotlinx.coroutines.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Runnable

/** A CoroutineDispatcher that hands every call on to [dispatcher]. */
open class BaseDispatcher(private val dispatcher: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = dispatcher.isDispatchNeeded(context)
    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}

/** Dispatchers.IO.limitedParallelism(n). */
class BoundedDispatcher(dispatcher: CoroutineDispatcher) : BaseDispatcher(dispatcher)

object IoDispatcher {
    fun limited(parallelism: Int): BoundedDispatcher = BoundedDispatcher(Dispatchers.IO.limitedParallelism(parallelism))
}

object DispatcherDefaults {
    @JvmField val DEFAULT: BaseDispatcher = BaseDispatcher(Dispatchers.Default)
}
