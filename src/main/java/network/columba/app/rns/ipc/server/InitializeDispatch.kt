package network.columba.app.rns.ipc.server

import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.model.ReticulumConfig
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * Dispatch body for `initialize(config)`. Replies with the bundle built from the result of
 * `core.initialize(...)`; any failure, including one raised while building the bundle, is
 * reported through [safeError].
 */
internal suspend fun initializeDispatch(
    core: RnsCore,
    callback: IRnsResultCallback,
    config: ReticulumConfig?,
) {
    // onSuccess stays empty because the reply is already sent inside the block; only failures need
    // handling afterwards.
    runCatching {
        val info = core.initialize(config)
        safeSuccess(callback, info.bundleOrThrow())
    }.fold(
        onSuccess = {},
        onFailure = { ex -> safeError(callback, ex.toRnsError()) },
    )
}
