/*
 * Creates and registers a Python RNS Identity like the plain identity block. It returns the map
 * from buildIdentityResult, given the Python identity, its model and the display name.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.util.toHex

internal suspend fun PythonRnsCore.createIdentityWithNameBlock(displayName: String): Map<String, Any> {
    val pyId = runtime.rnsModule.callAttr("Identity")
    val model = toModelIdentity(pyId)
    runtime.identities[model.hash.toHex()] = pyId
    return buildIdentityResult(pyId, model, displayName)
}
