// Stands in for the four R8-renamed kotlinx.coroutines names of FlowWrapper.kt, the per-flow
// collector of combine() (B-data §2.5); each hands on to the real library.
package unnamed

typealias UpdateChannel = kotlinx.coroutines.channels.SendChannel<Any?>

typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>

typealias IndexedUpdate<T> = IndexedValue<T>

suspend fun yieldTurn() = kotlinx.coroutines.yield()
