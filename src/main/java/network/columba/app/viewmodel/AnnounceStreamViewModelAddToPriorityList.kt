/*
 * Forwards the stored destination hash and nickname to the model's propagation node manager's
 * priority list when run.
 */
package network.columba.app.viewmodel

internal class AnnounceStreamViewModelAddToPriorityList(
    private val model: AnnounceStreamViewModel,
    private val destinationHash: String,
    private val nickname: String,
) {
    suspend fun run() {
        model.propagationNodeManager.addToPriorityList(destinationHash, nickname)
    }
}
