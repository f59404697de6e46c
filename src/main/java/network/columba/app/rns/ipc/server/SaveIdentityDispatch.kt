/*
 * Saves an identity to the given path through the server's core, then reports the resulting
 * bundle, or the error, to the callback.
 */
package network.columba.app.rns.ipc.server

import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * Dispatches saveIdentity to [RnsCore] and reports the result to the callback.
 */
internal class SaveIdentityDispatch(
    private val callback: IRnsResultCallback,
    private val serverRnsCore: ServerRnsCore,
    private val identity: Identity,
    private val path: String,
) {
    suspend operator fun invoke() {
        try {
            val core = serverRnsCore.impl
            val bundle = bundleOrThrow(core.saveIdentity(identity, path))
            safeSuccess(callback, bundle)
        } catch (t: Throwable) {
            // Every Throwable from reading the core, saving or building the bundle is converted
            // and reported here, not propagated.
            safeError(callback, t.toRnsError())
        }
    }
}
