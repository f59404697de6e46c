package network.columba.app.rns.host.ipc

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import network.columba.app.rns.api.BackendCapabilities
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.ipc.IRnsBackend
import network.columba.app.rns.ipc.client.ClientRnsBackend
import java.io.File

/**
 * The UI process's [RnsBackend]: binds to the `:reticulum` ReticulumService and serves every
 * call through the backend bound last. Calls made before the service is bound wait for it; when
 * the service dies, flows resume on the next binding.
 */
class BoundRnsBackend(
    private val context: Context,
    internal val scope: CoroutineScope,
) : RnsBackend {
    private val latest = MutableStateFlow<RnsBackend?>(null)
    private var bindingJob: Job? = null

    /** Every backend that gets bound, the current one first. */
    internal val backends: Flow<RnsBackend> = latest.filterNotNull()

    override val core = BoundRnsCore(this)
    override val lxmf = BoundRnsLxmf(this)
    override val telephony = BoundRnsTelephony(this)
    override val telemetry = BoundRnsTelemetry(this)
    override val transportAdmin = BoundRnsTransportAdmin(this)
    override val capabilities: StateFlow<BackendCapabilities> =
        backends.transformLatest { emitAll(it.capabilities) }.stateIn(scope, SharingStarted.Eagerly, BackendCapabilities.UNKNOWN)

    private val connection =
        object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                val remote = IRnsBackend.Stub.asInterface(service) ?: return
                val job = SupervisorJob(scope.coroutineContext[Job])
                bindingJob = job
                val bindingScope = CoroutineScope(scope.coroutineContext + job)
                bindingScope.launch {
                    runCatching { ClientRnsBackend.connect(remote, bindingScope, File(context.cacheDir, "ipc")) }
                        .onSuccess { latest.value = it }
                        .onFailure { Log.w(TAG, "RNS backend handshake failed", it) }
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                Log.w(TAG, ":reticulum backend disconnected; waiting for rebind")
                latest.value = null
                bindingJob?.cancel()
            }

            // The binding cannot come back by itself (the service's package changed): bind anew.
            override fun onBindingDied(name: ComponentName?) {
                onServiceDisconnected(name)
                runCatching { context.unbindService(this) }
                bind()
            }
        }

    init {
        bind()
    }

    private fun bind() {
        val intent = Intent().setClassName(context, SERVICE_CLASS)
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) Log.e(TAG, "bindService($SERVICE_CLASS) refused")
    }

    /** The bound backend, waiting for the binding if there is none yet. */
    suspend fun awaitBound(): RnsBackend = latest.filterNotNull().first()

    /** The bound backend, or null while there is none. */
    internal fun current(): RnsBackend? = latest.value

    /** Unbinds and ends every flow of this backend. */
    fun close() {
        runCatching { context.unbindService(connection) }
        scope.cancel()
    }

    companion object {
        private const val TAG = "BoundRnsBackend"
        const val SERVICE_CLASS = "network.columba.app.rns.host.ReticulumService"
    }
}
