package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.ipc.callback.IRnsResultCallback
import network.columba.app.rns.ipc.toAnnounceRestorePairs

/**
 * Per-method [ServerRnsCore] dispatch helper — see [ServerRnsCore.restoreAnnounceIdentities].
 *
 * payload:
 *   - count (Int, transport=primitive)
 *
 * Successful completion delivers the result Bundle via [safeSuccess].
 * Throwables from the impl are routed through [toRnsError] then via [safeError].
 */
internal suspend fun ServerRnsCore.restoreAnnounceIdentitiesDispatch(
    cb: IRnsResultCallback,
    entries: List<Any?>,
) {
    try {
        // The untyped entries are converted inside the try, so a malformed entry is sent to the
        // callback as an error.
        val list = entries.toAnnounceRestorePairs()
        // getOrThrow turns a failed Result into an exception, which lands in the same catch as
        // conversion errors.
        val count = impl.restoreAnnounceIdentities(list).getOrThrow()
        val payload =
            Bundle().apply {
                putInt("count", count)
            }
        safeSuccess(cb, payload)
    } catch (t: Throwable) {
        safeError(cb, t.toRnsError())
    }
}
