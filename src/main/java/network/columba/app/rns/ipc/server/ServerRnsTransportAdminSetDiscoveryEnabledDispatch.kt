package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * Forwards a discovery-enabled toggle to [RnsTransportAdmin]. On success the callback is given
 * an empty [Bundle]; on failure, the error from [Throwable.toRnsError].
 */
internal suspend fun setDiscoveryEnabledDispatch(
    admin: RnsTransportAdmin,
    callback: IRnsResultCallback,
    enabled: Boolean,
) {
    try {
        admin.setDiscoveryEnabled(enabled)
        // Success is reported only after setDiscoveryEnabled returns without throwing; a throw
        // takes the error branch instead.
        safeSuccess(callback, Bundle.EMPTY)
    } catch (t: Throwable) {
        safeError(callback, t.toRnsError())
    }
}
