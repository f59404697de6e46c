/*
 * Wraps the adapter as a one-argument function that hands the end reason, which may be null, to
 * onGenericEnded.
 */
package network.columba.app.rns.host

import network.columba.app.rns.api.call.CallCallbackAdapter

class GenericEndedHandler(
    private val receiver: CallCallbackAdapter,
) : (String?) -> Unit {
    override fun invoke(reason: String?) {
        receiver.onGenericEnded(reason)
    }
}
