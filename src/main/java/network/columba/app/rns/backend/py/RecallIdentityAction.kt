/*
 * Resolves an identity by hash, first from the core's shared identities map and otherwise through
 * RNS.Identity.recall. It returns null rather than throwing when nothing is found.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.util.toHex

/**
 * Recall an identity by destination hash — short-circuiting via the Kotlin-side
 * cache, falling back to `RNS.Identity.recall`.
 */
internal class RecallIdentityAction(
    private val core: PythonRnsCore,
    private val hash: ByteArray,
) {
    suspend operator fun invoke(): Identity? {
        val key = hash.toHex()
        // A cache hit returns without calling into Python.
        core.runtime.identities[key]?.let { pyId ->
            return core.toModelIdentity(pyId)
        }
        val rnsModule = core.runtime.rnsModule
        val identityClass = rnsModule.get("Identity") ?: return null
        val pyId = identityClass.callAttr("recall", hash.toPyBytes()) ?: return null
        val model = core.toModelIdentity(pyId)
        // Stored under the model's own hash rather than under the lookup key.
        core.runtime.identities[model.hash.toHex()] = pyId
        return model
    }
}
