package network.columba.app.rns.ipc.server

import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.ipc.callback.IRnsBoolCallback

/**
 * Runs [RnsCore.closeConversationLink] and forwards the boolean result through
 * [IRnsBoolCallback]. Failures are reported through `onError`; remote exceptions raised
 * while delivering to the callback are swallowed.
 */
internal suspend fun closeConversationLinkDispatch(
    core: RnsCore,
    callback: IRnsBoolCallback,
    destinationHash: ByteArray,
) {
    val result =
        try {
            // getOrThrow rethrows the failure held in the Result, so the catch below reports it.
            core.closeConversationLink(destinationHash).getOrThrow()
        } catch (t: Throwable) {
            try {
                callback.onError(t.toRnsError())
            } catch (expected: android.os.RemoteException) {
                // Delivery to the callback failed; nothing to do.
            }
            // The catch branch must leave the function because result is only assigned on success.
            return
        }
    try {
        callback.onSuccess(result)
    } catch (expected: android.os.RemoteException) {
        // Delivery to the callback failed; nothing to do.
    } catch (t: Throwable) {
        // Only non-remote throws from onSuccess reach here, since a RemoteException is matched
        // first and never reported again.
        try {
            callback.onError(t.toRnsError())
        } catch (inner: android.os.RemoteException) {
            // Swallow post-failure delivery failure.
        }
    }
}
