/*
 * Returns the runtime's local identity converted to the API identity model.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.api.model.Identity

internal suspend fun PythonRnsLxmf.getLxmfIdentity(): Identity {
    // Fails with BackendNotReady rather than returning null while no local identity exists.
    val py = runtime.localIdentity ?: throw RnsException(RnsError.BackendNotReady)
    return py.toModelIdentity()
}
