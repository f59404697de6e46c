/*
 * Restores peer identities from an untyped entry list through the server's core, then reports the
 * restored count, or any failure, to the callback.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.ipc.callback.IRnsResultCallback
import network.columba.app.rns.ipc.toPeerIdentityPairs

/**
 * Dispatches restorePeerIdentities to [RnsCore] and reports the restored count to the callback.
 */
internal class RestorePeerIdentitiesDispatch(
    private val callback: IRnsResultCallback,
    private val serverRnsCore: ServerRnsCore,
    private val entries: List<@JvmWildcard Any>,
) {
    suspend operator fun invoke() {
        try {
            val core = serverRnsCore.impl
            val pairs = entries.toPeerIdentityPairs()
            // getOrThrow rethrows a failed Result, so the failure reaches the catch and is
            // reported as an error rather than as a count.
            val count = core.restorePeerIdentities(pairs).getOrThrow()
            val bundle = Bundle().apply { putInt("count", count) }
            safeSuccess(callback, bundle)
        } catch (t: Throwable) {
            safeError(callback, t.toRnsError())
        }
    }
}
