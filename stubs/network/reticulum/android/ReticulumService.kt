// Stand-in for the Kotlin Reticulum core's android.ReticulumService and its observers (not served):
// holds the config, scope and state flows that the service's extension pieces use.
package network.reticulum.android

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import network.reticulum.Reticulum
import network.reticulum.interfaces.local.LocalServerInterface

/**
 * Holds the state that the service's extension code reads: a config, a coroutine scope on the
 * default dispatcher with a supervisor job, state flows for network, doze and connection policy,
 * and a fixed battery status. Each notification request only bumps a counter. initializeReticulum
 * starts Reticulum as a non-shared instance.
 */
enum class NetworkType { None, WiFi, Cellular, Ethernet, Other }
enum class DozeState { ACTIVE, IDLE_LIGHT, IDLE_DEEP }
data class ConnectionPolicy(val throttleMultiplier: Double = 1.0, val networkAvailable: Boolean = true, val reason: String = "")

data class ReticulumConfig(
    val enableTransport: Boolean = false,
    val shareInstance: Boolean = true,
    val sharedInstancePort: Int = 37428,
    val effectiveTablesCullInterval: Long = 5_000L,
    val effectiveAnnouncesCheckInterval: Long = 1_000L,
)

class StateObserver<T>(initial: T) { val state = MutableStateFlow(initial) }
class ConnectionPolicyProvider { val policy = MutableStateFlow(ConnectionPolicy()) }
class BatteryOptimizationChecker { val status: StateFlow<BatteryOptimizationStatus> = MutableStateFlow(BatteryOptimizationStatus.Optimized) }

open class ReticulumService(var config: ReticulumConfig = ReticulumConfig(), val configDir: String = ".") {
    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    var reticulum: Reticulum? = null
    val networkObserver = StateObserver(NetworkState(NetworkType.None))
    val dozeObserver = StateObserver(DozeState.ACTIVE)
    val policyProvider = ConnectionPolicyProvider()
    val batteryChecker = BatteryOptimizationChecker()
    var localServer: LocalServerInterface? = null
    var notificationUpdates = 0
        private set

    fun updateNotificationDebounced() { notificationUpdates++ }

    fun startLocalServer(reticulum: Reticulum, port: Int) {
        localServer = LocalServerInterface("Shared Instance[$port]", port).also { it.start() }
    }

    open suspend fun initializeReticulum() {
        reticulum = Reticulum.start(configDir, config.enableTransport, false, config.sharedInstancePort, false)
    }
}
