/*
 * Creates a new Python RNS Identity, converts it to the model and stores the Python object keyed
 * by its hex hash.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.util.toHex

internal suspend fun PythonRnsCore.createIdentityBlock(): Identity {
    val pyId = runtime.rnsModule.callAttr("Identity")
    val identity = toModelIdentity(pyId)
    runtime.identities[identity.hash.toHex()] = pyId
    return identity
}
