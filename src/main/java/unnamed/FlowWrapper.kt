package unnamed

class FlowWrapper(
    val updates: UpdateChannel,
    val index: Int
) : ValueCollector {

    /**
     * Tags each value with index so the receiver can tell sources apart.
     */
    override suspend fun emit(value: Any?) {
        updates.send(IndexedUpdate(index, value))
        // Let other producers run between updates
        yieldTurn()
    }
}
