/*
 * Writes the resolved Python identity to path via to_file, and any exception becomes a failed
 * Result.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.Identity

internal suspend fun saveIdentity(core: PythonRnsCore, identity: Identity, path: String): Result<Unit> = runCatching {
    core.resolveIdentity(identity).callAttr("to_file", path)
    Unit
}
