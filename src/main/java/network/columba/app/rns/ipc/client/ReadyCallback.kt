package network.columba.app.rns.ipc.client

import network.columba.app.rns.ipc.callback.IRnsUnitEventCallback

/**
 * Ready callback passed alongside the status callback when the interface-status observer is
 * registered. When the backend signals that the observer is live, this completes
 * [ClientRnsTransportAdmin.interfaceStatusReady].
 */
internal class ReadyCallback(
    private val admin: ClientRnsTransportAdmin,
) : IRnsUnitEventCallback.Stub() {
    /**
     * Signals that the observer is registered and snapshots will now flow, so anything awaiting
     * interfaceStatusReady can resume.
     */
    override fun onEvent() {
        admin.interfaceStatusReady.complete(Unit)
    }
}
