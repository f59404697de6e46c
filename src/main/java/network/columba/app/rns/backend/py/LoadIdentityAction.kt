/*
 * Loads an identity from a file path through the Python runtime, converts it to the Kotlin
 * Identity model, and caches the Python object in the core's shared identities map. A missing
 * RNS.Identity class raises IllegalStateException, and a None result raises RnsException.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.util.toHex

/** Loads an identity from an on-disk file path via `RNS.Identity.from_file`. */
internal class LoadIdentityAction(
    private val core: PythonRnsCore,
    private val path: String,
) {
    suspend operator fun invoke(): Identity {
        val rnsModule = core.runtime.rnsModule
        val identityClass = rnsModule.get("Identity") ?: error("RNS.Identity missing")
        val pyId =
            identityClass.callAttr("from_file", path)
                ?: throw RnsException(RnsError.Generic("Identity.from_file returned None for $path", null))
        val model = core.toModelIdentity(pyId)
        // The key is the model's hex hash, so loading the same identity again replaces the earlier
        // entry.
        core.runtime.identities[model.hash.toHex()] = pyId
        return model
    }
}
