package network.columba.app.rns.ipc.client

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import network.columba.app.rns.ipc.callback.IRnsNullableStringEventCallback
import network.columba.app.rns.ipc.callback.IRnsStringEventCallback
import network.columba.app.rns.ipc.callback.IRnsUnitEventCallback

/** The interface status observer; the same callback as [InterfaceStatusCallback]. */
internal typealias StatusCallback = InterfaceStatusCallback

/** Call mode events; a null mode (no call profile) is not forwarded. */
internal class CallModeCallback(
    private val scope: ProducerScope<String>,
) : IRnsNullableStringEventCallback.Stub() {
    override fun onString(value: String?) {
        if (value != null) scope.trySend(value)
    }
}

/** Interface status JSON events, registered with a ready callback (see [interfaceStatusEvents]). */
internal fun ClientRnsTransportAdmin.interfaceStatusEventFlow(
    register: (IRnsStringEventCallback, IRnsUnitEventCallback) -> Unit,
    unregister: (IRnsStringEventCallback) -> Unit,
): Flow<String> = callbackFlow { interfaceStatusEvents(this@interfaceStatusEventFlow, register, unregister) }
