package network.columba.app

import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import network.columba.app.data.crypto.IdentityKeyProvider
import network.columba.app.data.db.entity.ContactStatus
import network.columba.app.data.repository.ContactRepository
import network.columba.app.data.repository.ConversationRepository
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.data.repository.getActiveIdentitySync
import network.columba.app.notifications.UiPresencePublisher
import network.columba.app.repository.InterfaceRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.NetworkStatus
import network.columba.app.rns.host.ReticulumService
import network.columba.app.rns.host.persistence.ReticulumConfigSnapshot
import network.columba.app.service.AutoAnnounceManager
import network.columba.app.service.IdentityResolutionManager
import network.columba.app.service.IncomingCallPresenter
import network.columba.app.service.LocationSharingManager
import network.columba.app.service.MessageCollector
import network.columba.app.service.PropagationNodeManager
import network.columba.app.service.TelemetryCollectorManager
import network.columba.app.service.manager.InterfaceTransportObserver
import network.columba.app.service.manager.RnsTransportRecoveryManager
import network.columba.app.startup.ConfigApplyFlagManager
import network.columba.app.startup.ServiceIdentityVerifier
import network.columba.app.startup.StartupConfigLoader
import network.columba.app.telemetry.CrashReporterProvider
import network.columba.app.ui.theme.MaterialDesignIcons
import network.columba.app.util.CrashReportManager

private const val TAG = "ColumbaApplication"
private const val PEER_RESTORE_BATCH_SIZE = 100

/**
 * The UI process's application: injects the backend facades and managers, starts the
 * Reticulum service and, once the network is ready, brings the app-side managers up.
 */
@HiltAndroidApp
class ColumbaApplication : Hilt_ColumbaApplication() {
    @Inject lateinit var rnsCore: RnsCore
    @Inject lateinit var rnsLxmf: RnsLxmf
    @Inject lateinit var rnsTelephony: RnsTelephony
    @Inject lateinit var rnsTransportAdmin: RnsTransportAdmin
    @Inject lateinit var startupConfigLoader: StartupConfigLoader
    @Inject lateinit var configApplyFlagManager: ConfigApplyFlagManager
    @Inject lateinit var serviceIdentityVerifier: ServiceIdentityVerifier
    @Inject lateinit var messageCollector: MessageCollector
    @Inject lateinit var incomingCallPresenter: IncomingCallPresenter
    @Inject lateinit var conversationRepository: ConversationRepository
    @Inject lateinit var contactRepository: ContactRepository
    @Inject lateinit var interfaceRepository: InterfaceRepository
    @Inject lateinit var autoAnnounceManager: AutoAnnounceManager
    @Inject lateinit var identityRepository: IdentityRepository
    @Inject lateinit var identityKeyProvider: IdentityKeyProvider
    @Inject lateinit var settingsRepository: SettingsRepository
    @Inject lateinit var identityResolutionManager: IdentityResolutionManager
    @Inject lateinit var propagationNodeManager: PropagationNodeManager
    @Inject lateinit var crashReportManager: CrashReportManager
    @Inject lateinit var telemetryCollectorManager: TelemetryCollectorManager
    @Inject lateinit var interfaceTransportObserver: InterfaceTransportObserver
    @Inject lateinit var rnsTransportRecoveryManager: RnsTransportRecoveryManager
    @Inject lateinit var locationSharingManager: LocationSharingManager

    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val crashReporter = CrashReporterProvider.create()

    /** Set once the first READY status has started the app-side managers. */
    @Volatile
    private var readyWorkDone = false

    override fun onCreate() {
        // Hilt_ColumbaApplication injects the fields before Application.onCreate runs.
        super.onCreate()
        crashReportManager.installCrashHandler()
        MaterialDesignIcons.init(this)
        UiPresencePublisher(this).start()
        applicationScope.launch { initializeCrashReporting(crashReporter) }
        applicationScope.launch(Dispatchers.IO) {
            preloadThemePreference(this@ColumbaApplication)
            syncNotificationMirror(this@ColumbaApplication)
            runCatching { cleanupTempFiles(this@ColumbaApplication) }
                .onFailure { Log.w(TAG, "Temp file cleanup failed", it) }
        }
        startReticulumService()
        applicationScope.launch(Dispatchers.IO) { initializeNetwork() }
        applicationScope.launch(Dispatchers.IO) { applyConfigOnUnlock() }
        applicationScope.launch { OnCreateNetworkStatusBlock(this@ColumbaApplication).run() }
    }

    override fun onTerminate() {
        shutdownRnsCoreOnTerminate()
        super.onTerminate()
    }

    private fun startReticulumService() {
        val intent = Intent(this, ReticulumService::class.java).setAction("network.columba.app.service.START")
        try {
            ContextCompat.startForegroundService(this, intent)
        } catch (e: Exception) {
            Log.w(TAG, "Could not start Reticulum service: ${e.message}")
        }
    }

    /** Starts the network stack with the saved start-up config, unless it already runs. */
    private suspend fun initializeNetwork() {
        if (rnsCore.networkStatus.value is NetworkStatus.READY) return
        try {
            val startup = startupConfigLoader.loadConfig()
            val key = startup.identity?.let { identityKeyProvider.getDecryptedKeyData(it.identityHash).onFailure { settingsRepository.setNeedsIdentityUnlock(true) }.getOrNull() }
            val config = startup.toReticulumConfig(File(filesDir, "reticulum").path, key)
            // The service starts from this snapshot on its own when no UI process drives it.
            ReticulumConfigSnapshot.write(this, config)
            rnsCore.initialize(config).onFailure { Log.e(TAG, "Reticulum initialization failed", it) }
            settingsRepository.saveIsSharedInstance(rnsTransportAdmin.isSharedInstanceAvailable() && !rnsTransportAdmin.isHostingSharedInstance())
        } catch (e: Exception) {
            Log.e(TAG, "Could not load the start-up config", e)
        }
    }

    /** Once the identity is unlocked (its key restored, or a fresh one made) the stack takes the active identity. */
    private suspend fun applyConfigOnUnlock() {
        var locked = false
        settingsRepository.needsIdentityUnlockFlow.collect { needed ->
            if (locked && !needed) rnsTransportRecoveryManager.applyPendingConfig()
            locked = needed
        }
    }

    fun networkStatusToServiceString(status: NetworkStatus): String =
        when (status) {
            is NetworkStatus.READY -> "READY"
            is NetworkStatus.INITIALIZING -> "INITIALIZING"
            is NetworkStatus.CONNECTING -> "CONNECTING"
            is NetworkStatus.SHUTDOWN -> "SHUTDOWN"
            is NetworkStatus.ERROR -> "ERROR: ${status.message}"
            else -> status.toString()
        }

    /** Runs on IO for each status; the first READY starts the managers and the restore work. */
    suspend fun onCreateServiceBlock(status: String) {
        if (status != "READY" || readyWorkDone) return
        readyWorkDone = true
        val verification = serviceIdentityVerifier.verify(rnsLxmf)
        if (verification !is ServiceIdentityVerifier.Verification.Match) {
            Log.w(TAG, "Service identity check: $verification")
        }
        messageCollector.startCollecting()
        autoAnnounceManager.start()
        identityResolutionManager.start()
        propagationNodeManager.start()
        telemetryCollectorManager.start()
        locationSharingManager.start()
        interfaceTransportObserver.start(applicationScope)
        rnsTransportRecoveryManager.start()
        incomingCallPresenter.start()
        applySavedIncomingMessageSizeLimit()
        restorePeerIdentities(rnsCore)
    }

    fun updateServiceNotification(status: String) {
        Log.d(TAG, "Service status: $status")
    }

    /** Contacts of the active identity that have a public key; returns their destination hashes. */
    suspend fun restoreContactIdentities(core: RnsCore): Set<String> {
        val identityHash = identityRepository.getActiveIdentitySync()?.identityHash ?: return emptySet()
        val contacts =
            contactRepository.contactDao
                .getRestorableContactsForIdentity(identityHash, ContactStatus.ACTIVE.name)
                .filter { it.publicKey != null }
        if (contacts.isNotEmpty()) {
            core.restorePeerIdentities(contacts.map { it.destinationHash to it.publicKey!! })
            Log.d(TAG, "Restored ${contacts.size} contact identities")
        }
        return contacts.mapTo(HashSet()) { it.destinationHash }
    }

    /** The remaining known peers, in batches, skipping [alreadyRestored]. */
    suspend fun restorePeerIdentitiesInBatches(
        core: RnsCore,
        alreadyRestored: Set<String>,
    ) {
        var offset = 0
        while (true) {
            val batch = conversationRepository.peerIdentityDao.getPeerIdentitiesBatch(PEER_RESTORE_BATCH_SIZE, offset)
            if (batch.isEmpty()) break
            val pending = batch.filter { it.peerHash !in alreadyRestored }.map { it.peerHash to it.publicKey }
            if (pending.isNotEmpty()) core.restorePeerIdentities(pending)
            offset += batch.size
        }
        Log.d(TAG, "Restored peer identities ($offset checked)")
    }
}
