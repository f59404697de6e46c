/*
 * Passes the optional config to initialize and returns its Result unchanged.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.ReticulumConfig

internal suspend fun PythonRnsCore.initializeResult(
    config: ReticulumConfig?,
): Result<Unit> =
    initialize(config)
