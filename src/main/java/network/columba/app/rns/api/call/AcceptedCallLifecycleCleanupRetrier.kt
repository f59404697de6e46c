/*
 * Wraps AcceptedCallLifecycle as a String callback that passes each string to releaseIfExact.
 */
package network.columba.app.rns.api.call

internal class AcceptedCallLifecycleCleanupRetrier(
    private val receiver: AcceptedCallLifecycle,
) : (String) -> Unit {
    override fun invoke(p0: String) {
        receiver.releaseIfExact(p0)
    }
}
