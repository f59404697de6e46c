package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.Identity

/**
 * Delegates to loadIdentity; a null path is passed through unchanged.
 */
internal suspend fun PythonRnsCore.loadIdentityResult(
    path: String?,
): Result<Identity> =
    loadIdentity(path)
