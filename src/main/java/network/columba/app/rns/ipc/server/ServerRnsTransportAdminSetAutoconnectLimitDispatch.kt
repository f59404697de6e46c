package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * Forwards an autoconnect-limit change to [RnsTransportAdmin]. On success the callback is given
 * an empty [Bundle]; on failure, the error from [Throwable.toRnsError].
 */
internal suspend fun setAutoconnectLimitDispatch(
    admin: RnsTransportAdmin,
    callback: IRnsResultCallback,
    count: Int,
) {
    // count is passed through unchecked; any Throwable from the admin call goes to the callback as
    // an error instead of propagating.
    try {
        admin.setAutoconnectLimit(count)
        safeSuccess(callback, Bundle.EMPTY)
    } catch (t: Throwable) {
        safeError(callback, t.toRnsError())
    }
}
