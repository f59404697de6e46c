package network.columba.app.service.manager

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import network.columba.app.repository.InterfaceRepository
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.NetworkStatus
import network.columba.app.service.InterfaceConfigManager
import network.columba.app.startup.ConfigApplyFlagManager

/**
 * Makes sure saved interface changes reach the network stack: unapplied changes are recorded
 * in the persistent apply flag, and are applied whenever the stack becomes ready, also after
 * the process was restarted in between.
 */
@Singleton
class RnsTransportRecoveryManager
    @Inject
    constructor(
        private val rnsCore: RnsCore,
        private val rnsTransportAdmin: RnsTransportAdmin,
        private val rnsBackend: RnsBackend,
        private val interfaceRepository: InterfaceRepository,
        private val interfaceConfigManager: InterfaceConfigManager,
        private val configApplyFlagManager: ConfigApplyFlagManager,
        private val transportObserver: InterfaceTransportObserver,
        private val applicationScope: CoroutineScope,
    ) {
        private var started = false

        @Synchronized
        fun start() {
            if (started) return
            started = true
            applicationScope.launch {
                interfaceConfigManager.pendingChanges
                    .filter { it.hasPendingChanges }
                    .collect { configApplyFlagManager.markApplyPending() }
            }
            applicationScope.launch {
                rnsCore.networkStatus.collect { status ->
                    if (status is NetworkStatus.READY && configApplyFlagManager.isApplyPending()) applyPendingConfig()
                }
            }
            transportObserver.start(applicationScope)
        }

        /** Applies the saved config, live where the backend can (see [InterfaceConfigManager.applyInterfaceChanges]), and clears the flag on success. */
        suspend fun applyPendingConfig(): Result<Unit> =
            runCatching {
                interfaceConfigManager.applyInterfaceChanges().getOrThrow()
                configApplyFlagManager.clearApplyPending()
            }.onFailure { Log.w(TAG, "Applying pending config failed; kept for the next start: ${it.message}") }

        private companion object {
            const val TAG = "RnsTransportRecovery"
        }
    }
