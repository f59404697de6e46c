package network.columba.app.rns.ipc.client

/**
 * Extension to emit debug info for [ClientRnsTransportAdmin].
 */
internal suspend fun ClientRnsTransportAdmin.emitDebugInfo(info: String) {
    // The suspending emit may wait on collectors, so this must run inside a coroutine.
    debugInfoShared.emit(info)
}
