package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/** Runs the action and replies with an empty success bundle, or with the error it raised. */
internal suspend fun reloadInterfacesDispatch(callback: IRnsResultCallback, impl: RnsTransportAdmin, configs: List<*>) {
    try {
        impl.reloadInterfaces(configs.filterIsInstance<InterfaceConfig>())
    } catch (t: Throwable) {
        safeError(callback, t.toRnsError())
        // Without this return, a failed reload would also be answered with success.
        return
    }
    // An error raised while sending success also goes back as an error.
    try {
        safeSuccess(callback, Bundle.EMPTY)
    } catch (t: Throwable) {
        safeError(callback, t.toRnsError())
    }
}
