package network.columba.app.rns.ipc.server

import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * Server-binder dispatch helper for `IRnsCore.shutdown`.
 *
 * @param cb Result callback delivered to the client.
 * @param impl The [RnsCore] implementation that handles the call.
 */
internal suspend fun shutdownDispatch(cb: IRnsResultCallback, impl: RnsCore) {
  try {
    // Anything thrown by shutdown or bundleOrThrow skips safeSuccess and is reported to the client
    // through safeError.
    val b = bundleOrThrow(impl.shutdown())
    safeSuccess(cb, b)
  } catch (t: Throwable) {
    safeError(cb, t.toRnsError())
  }
}
