package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.Identity

/**
 * Delegates to loadIdentity with the file's path.
 */
internal suspend fun PythonRnsCore.loadIdentityResult(
    path: String,
): Result<Identity> =
    loadIdentity(path)
