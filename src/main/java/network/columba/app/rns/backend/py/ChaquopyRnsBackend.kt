package network.columba.app.rns.backend.py

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import network.columba.app.rns.api.BackendCapabilities
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.RnsTelephony
import tech.solvivio.lxst.core.CallCoordinator

/**
 * The backend of the `:reticulum` process: Python's RNS and LXMF through Chaquopy, one
 * [PythonRuntime] shared by the core, LXMF, telemetry, transport admin and telephony parts.
 */
class ChaquopyRnsBackend(
    context: Context,
    callCoordinator: CallCoordinator,
) : RnsBackend {
    val runtime = PythonRuntime(context.applicationContext ?: context)
    override val core = PythonRnsCore(runtime)
    override val lxmf = PythonRnsLxmf(runtime, core.events)
    override val telemetry = PythonRnsTelemetry(runtime, lxmf, core.events)
    override val transportAdmin = PythonRnsTransportAdmin(runtime, core.events)

    /** The telephony part with its hook setters, for the call manager. */
    val telephonyImpl = PythonRnsTelephony(context.applicationContext ?: context, callCoordinator)
    override val telephony: RnsTelephony get() = telephonyImpl

    private val _capabilities = MutableStateFlow(PYTHON_CAPABILITIES)
    override val capabilities: StateFlow<BackendCapabilities> = _capabilities.asStateFlow()
}
