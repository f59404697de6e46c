/*
 * Builds a Python RNS identity from raw file bytes and caches it in runtime.identities under its
 * hex hash. It then returns the map built by buildIdentityResult.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.api.util.toHex

internal suspend fun PythonRnsCore.importIdentityFileBlock(
    fileData: ByteArray,
    displayName: String?,
): Map<String, Any?> {
    val identityClass = runtime.rnsModule.get("Identity") ?: error("RNS.Identity missing")
    val pyId = identityClass.callAttr("from_bytes", fileData.toPyBytes())
        ?: throw RnsException(RnsError.Generic("Identity.from_bytes returned None", null))
    val model = pyId.toModelIdentity()
    // Importing the same key again overwrites the earlier cached entry.
    runtime.identities[model.hash.toHex()] = pyId
    return buildIdentityResult(pyId, model, displayName)
}
