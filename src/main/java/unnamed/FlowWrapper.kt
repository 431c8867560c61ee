/*
 * Forwards each emitted value to a shared channel, tagged with this producer's index, then yields
 * so other producers can send.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class FlowWrapper(
    val updates: SendChannel<Any?>,
    val index: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        updates.send(IndexedValue(index, value))
        // Let other producers run between updates
        yield()
    }
}
