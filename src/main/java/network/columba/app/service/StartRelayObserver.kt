/*
 * Runs the manager's relay-change observation, suspending until that call returns.
 */
package network.columba.app.service

internal class StartRelayObserver(
    private val manager: PropagationNodeManager,
) {
    suspend fun run() {
        manager.observeRelayChanges()
    }

}
