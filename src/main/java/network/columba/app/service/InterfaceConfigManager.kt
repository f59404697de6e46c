package network.columba.app.service

import android.content.Context
import android.util.Log
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import network.columba.app.data.crypto.IdentityKeyProvider
import network.columba.app.data.db.ColumbaDatabase
import network.columba.app.data.repository.ConversationRepository
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.repository.InterfaceRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.NetworkStatus
import network.columba.app.rns.api.util.SharedInstanceProbe
import network.columba.app.rns.host.persistence.ReticulumConfigSnapshot
import network.columba.app.service.manager.InterfaceTransportObserver
import network.columba.app.startup.StartupConfigLoader

/**
 * Applies saved interface and discovery settings to the running network stack: live, by
 * reloading the interfaces, or by restarting the stack with a freshly built config when the
 * active identity or a config-restart-gated setting changed, or a live reload is refused.
 * Tracks which saved interfaces still wait to be applied.
 */
class InterfaceConfigManager(
    private val context: Context,
    internal val rnsCore: RnsCore,
    private val rnsTransportAdmin: RnsTransportAdmin,
    private val interfaceRepository: InterfaceRepository,
    private val identityRepository: IdentityRepository,
    private val identityKeyProvider: IdentityKeyProvider,
    private val conversationRepository: ConversationRepository,
    private val messageCollector: MessageCollector,
    internal val database: ColumbaDatabase,
    private val settingsRepository: SettingsRepository,
    private val autoAnnounceManager: AutoAnnounceManager,
    private val identityResolutionManager: IdentityResolutionManager,
    private val propagationNodeManager: PropagationNodeManager,
    private val transportObserver: InterfaceTransportObserver,
    private val applicationScope: CoroutineScope,
) {
    private val _pendingChanges = MutableStateFlow(PendingInterfaceChanges())
    val pendingChanges: StateFlow<PendingInterfaceChanges> = _pendingChanges.asStateFlow()

    /** Marks interface [interfaceId] as saved but not yet applied, or clears all marks. */
    fun setPendingChanges(
        hasPendingChanges: Boolean,
        interfaceId: Long? = null,
    ) {
        _pendingChanges.update { current ->
            if (!hasPendingChanges) {
                PendingInterfaceChanges()
            } else {
                PendingInterfaceChanges(true, current.interfaceIds + listOfNotNull(interfaceId))
            }
        }
    }

    /**
     * Applies the saved config. [onRestartTriggered] runs when the stack had to be restarted;
     * [onDiscoveryApplied] receives the autoconnect count and mode that were applied.
     */
    suspend fun applyInterfaceChanges(
        onRestartTriggered: () -> Unit = {},
        onDiscoveryApplied: (Int, String?) -> Unit = { _, _ -> },
    ): Result<Unit> =
        runCatching {
            val startup = StartupConfigLoader(interfaceRepository, identityRepository, settingsRepository, transportObserver).loadConfig()
            val key = startup.identity?.let { identityKeyProvider.getDecryptedKeyData(it.identityHash).onFailure { settingsRepository.setNeedsIdentityUnlock(true) }.getOrNull() }
            val live =
                !needsRestart(startup, key) &&
                runCatching {
                    rnsTransportAdmin.reloadInterfaces(startup.interfaces)
                    rnsTransportAdmin.setDiscoveryEnabled(startup.discoverInterfaces)
                    rnsTransportAdmin.setAutoconnectLimit(startup.autoconnectDiscoveredInterfaces)
                    rnsTransportAdmin.setAutoconnectIfacOnly(startup.autoconnectIfacOnly)
                }.isSuccess
            if (!live) {
                Log.i(TAG, "Identity or restart-gated settings changed, or live reload refused; restarting the network stack")
                restartStack(startup, key)
                onRestartTriggered()
            } else {
                ReticulumConfigSnapshot.read(context)?.configWithoutKey?.let { ReticulumConfigSnapshot.write(context, it.copy(enabledInterfaces = startup.interfaces)) }
            }
            onDiscoveryApplied(startup.savedAutoconnectCount, startup.autoconnectInterfaceMode)
            setPendingChanges(false)
        }

    /**
     * What the running stack holds and cannot change live: its identity, and the config-restart-gated
     * settings of the last applied config (all but the interfaces, the display name and the size limit).
     */
    private suspend fun needsRestart(
        startup: StartupConfigLoader.StartupConfig,
        key: ByteArray?,
    ): Boolean {
        if (key != null && !key.contentEquals(rnsCore.getFullIdentityKey())) return true
        // A shared instance that came up after the start is joined by a restart.
        if (!startup.preferOwnInstance && !startup.shareInstanceHosting && SharedInstanceProbe.isAvailable() && !rnsTransportAdmin.isSharedInstanceAvailable()) return true
        val applied = ReticulumConfigSnapshot.read(context)?.configWithoutKey ?: return false
        val wanted = startup.toReticulumConfig(storagePath(), null)
        return wanted.copy(
            enabledInterfaces = applied.enabledInterfaces,
            displayName = applied.displayName,
            incomingMessageSizeLimitKb = applied.incomingMessageSizeLimitKb,
        ) != applied
    }

    private fun storagePath() = File(context.filesDir, "reticulum").path

    private suspend fun restartStack(
        startup: StartupConfigLoader.StartupConfig,
        key: ByteArray?,
    ) {
        shutdownRnsCore()
        // The saved size limit goes with the config, so the restarted router keeps it.
        val config = startup.toReticulumConfig(storagePath(), key).copy(incomingMessageSizeLimitKb = settingsRepository.getIncomingMessageSizeLimitKb().toLong())
        rnsCore.initialize(config).getOrThrow()
        ReticulumConfigSnapshot.write(context, config)
        withTimeoutOrNull(READY_TIMEOUT_MS) { rnsCore.networkStatus.first { it is NetworkStatus.READY } }
        // Whether the stack joined another app's shared instance; a status call that fails leaves the last answer.
        runCatching { settingsRepository.saveIsSharedInstance(rnsTransportAdmin.isSharedInstanceAvailable() && !rnsTransportAdmin.isHostingSharedInstance()) }
        restoreAnnounceIdentitiesInBatches()
        identityResolutionManager.start()
        // The restarted stack announces its identity (a new one after a switch), as the service's start does.
        autoAnnounceManager.announceNow()
    }

    /** Hands the stored announces' keys back to the restarted stack, page by page. */
    internal suspend fun restoreAnnounceIdentitiesInBatches(): Int {
        var offset = 0
        var restored = 0
        while (true) {
            val batch = fetchAnnouncesBatch(BATCH_SIZE, offset)
            if (batch.isEmpty()) return restored
            restored += restoreAnnounceIdentityBatch(batch).getOrDefault(0)
            offset += batch.size
        }
    }

    fun getRNodeRssi(): Int = rnsTransportAdmin.getRNodeRssi()

    private companion object {
        const val TAG = "InterfaceConfigManager"
        const val BATCH_SIZE = 500
        const val READY_TIMEOUT_MS = 30_000L
    }
}
