package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.Destination

class EstablishLinkContinuation(
    private val core: PythonRnsCore,
    private val destination: Destination,
) {
    var result: Any? = null
    var label: Int = 0

    // Re-enters establishLink; the sign bit of label marks a resumed call.
    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR keeps the lower bits, so the resume point stored in label survives.
        label = label or Int.MIN_VALUE
        return core.establishLink(destination)
    }
}
