package network.columba.app.viewmodel

import kotlinx.coroutines.flow.Flow

/**
 * Creates the array that holds the latest value of each combined flow.
 */
internal class CombineFlowValues(
    private val flows: Array<Flow<*>>,
) : () -> Array<Any?> {
    /**
     * One slot per flow, in the order of flows; each slot is null until that flow emits.
     */
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
