/*
 * Asks the core to blackhole the identity given by its hex hash and reports the outcome to the IPC
 * callback.
 */
package network.columba.app.rns.ipc.server

import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.ipc.callback.IRnsResultCallback

@Suppress("TooGenericExceptionCaught")
internal suspend fun blackholeIdentityDispatch(
    callback: IRnsResultCallback,
    core: RnsCore,
    identityHashHex: String,
) {
    try {
        val payload = bundleOrThrow(core.blackholeIdentity(identityHashHex))
        safeSuccess(callback, payload)
    } catch (e: Throwable) {
        // Failures are sent back as errors, not rethrown.
        safeError(callback, toRnsError(e))
    }
}
