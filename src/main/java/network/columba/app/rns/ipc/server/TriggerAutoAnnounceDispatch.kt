package network.columba.app.rns.ipc.server

import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * Server-binder dispatch helper for `IRnsCore.triggerAutoAnnounce`.
 *
 * @param cb Result callback delivered to the client.
 * @param impl The [RnsCore] implementation that handles the call.
 * @param displayName Display name to announce.
 */
internal suspend fun triggerAutoAnnounceDispatch(
    cb: IRnsResultCallback,
    impl: RnsCore,
    displayName: String?
) {
  try {
    // displayName may be null and is passed through unchanged; any throw here skips safeSuccess
    // and reaches the client as an error.
    val b = bundleOrThrow(impl.triggerAutoAnnounce(displayName))
    safeSuccess(cb, b)
  } catch (t: Throwable) {
    safeError(cb, t.toRnsError())
  }
}
