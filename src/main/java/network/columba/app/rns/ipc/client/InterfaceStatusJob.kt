package network.columba.app.rns.ipc.client

/**
 * Registers an interface-status observer with the remote backend and forwards every snapshot
 * into the client-wide shared flow via [InterfaceStatusCollector].
 */
internal suspend fun ClientRnsTransportAdmin.observeInterfaceStatus() {
    // collect suspends until the event flow completes, so this call holds its coroutine for the
    // observer's whole lifetime.
    interfaceStatusEventFlow(
        register = { cb, readyCb -> remote.registerInterfaceStatusObserver(cb, readyCb) },
        unregister = { cb -> remote.unregisterInterfaceStatusObserver(cb) },
    ).collect(InterfaceStatusCollector(this))
}
