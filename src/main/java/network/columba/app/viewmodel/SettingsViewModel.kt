/*
 * Holds the settings screen's UI state as one immutable SettingsState in a StateFlow, and changes
 * it by copying the current value with new fields. At construction, one coroutine per source
 * watches a repository, backend or monitor and writes only its own fields into that state, so the
 * sources can update in any order. User actions start coroutines on viewModelScope that either
 * change the state directly or pass this view model to a helper object that does the work. One-off
 * results, such as collector messages and shared instance access events, go out on SharedFlows
 * without replay, so only current collectors see them.
 */
package network.columba.app.viewmodel

import network.columba.app.data.repository.updateIconAppearance
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import android.content.Context
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import network.columba.app.data.model.ImageCompressionPreset
import network.columba.app.data.repository.ContactRepository
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.data.repository.getActiveIdentitySync
import network.columba.app.notifications.NotificationHelper
import network.columba.app.repository.BatteryProfileFlow
import network.columba.app.repository.InterfaceRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.repository.SharedInstanceFlow
import network.columba.app.rns.api.BackendCapabilities
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.service.InterfaceConfigManager
import network.columba.app.service.LocationSharingManager
import network.columba.app.service.PropagationNodeManager
import network.columba.app.service.TelemetryCollectorManager
import network.columba.app.service.UpdateChecker
import network.columba.app.util.CrashReportManager
import network.columba.app.util.ImageUtils

/**
 * The settings screen: identity and display name, announces, delivery and propagation, network
 * service and shared instance, notifications, privacy, location sharing, telemetry, images,
 * theme, navigation tabs and app updates. Each setting is saved as it changes.
 */
@HiltViewModel
class SettingsViewModel
    /**
     * The dependencies are internal, not private, so the helper objects that are built with this
     * view model in init and in the action methods can reach them from the same module.
     */
    @Inject
    constructor(
        @ApplicationContext internal val context: Context,
        internal val settingsRepository: SettingsRepository,
        internal val identityRepository: IdentityRepository,
        internal val rnsBackend: RnsBackend,
        internal val rnsCore: RnsCore,
        internal val rnsLxmf: RnsLxmf,
        internal val rnsTransportAdmin: RnsTransportAdmin,
        internal val rnsTelephony: RnsTelephony,
        internal val interfaceConfigManager: InterfaceConfigManager,
        internal val propagationNodeManager: PropagationNodeManager,
        internal val locationSharingManager: LocationSharingManager,
        internal val interfaceRepository: InterfaceRepository,
        internal val telemetryCollectorManager: TelemetryCollectorManager,
        internal val contactRepository: ContactRepository,
        internal val updateChecker: UpdateChecker,
        internal val crashReportManager: CrashReportManager,
        internal val notificationHelper: NotificationHelper,
    ) : ViewModel() {
    // Most writers use update { copy } so that two collectors changing different fields at the
    // same moment don't overwrite each other's changes.
    internal val _state = MutableStateFlow(SettingsState())
    val state: StateFlow<SettingsState> = _state.asStateFlow()
    // Kept apart from _state, and the collector in init copies each value into
    // state.appliedAnnounceFilter.
    internal val _appliedAnnounceFilter = MutableStateFlow(AnnounceFilterConfig())
    // There is no replay, so a message emitted while nothing collects is lost. The single buffer
    // slot lets an emit return without waiting for a slow collector while that slot is free.
    internal val _telemetryCollectorMessage = MutableSharedFlow<UiMessage>(extraBufferCapacity = 1)
    val telemetryCollectorMessage: SharedFlow<UiMessage> = _telemetryCollectorMessage.asSharedFlow()
    // Written only by copySharedInstanceAccessConfig, with one event per copy request.
    private val _sharedInstanceAccessEvents = MutableSharedFlow<SharedInstanceAccessEvent>(extraBufferCapacity = 1)
    val sharedInstanceAccessEvents: SharedFlow<SharedInstanceAccessEvent> = _sharedInstanceAccessEvents.asSharedFlow()
    internal val capabilities: StateFlow<BackendCapabilities> = rnsBackend.capabilities
    // Handle of the running availability monitor, checked by
    // startSharedInstanceAvailabilityMonitor so that only one runs at a time.
    internal var sharedInstanceAvailabilityJob: Job? = null
    internal var sharedInstanceDisconnectedTime: Long? = null
    // Given to RestartServiceRunner during restartService, and mirrored into state.isRestarting by
    // the collector in init.
    private val isRestartingFlow = MutableStateFlow(false)

    companion object {
        /** Whether something accepts connections at host:port within the timeout (ms). */
        internal val sharedInstanceProbe = SharedInstanceProbeCheck()
    }

    // These three collectors are launched directly rather than through launchAll, so an exception
    // from them is not caught and logged here.
    init {
        // Runs loadIdentity again for each emission, including null, which gives an empty display
        // name and null hashes and icon.
        viewModelScope.launch { identityRepository.activeIdentity.collect { loadIdentity(it) } }
        viewModelScope.launch { _appliedAnnounceFilter.collect { f -> _state.update { it.copy(appliedAnnounceFilter = f) } } }
        viewModelScope.launch { isRestartingFlow.collect { r -> _state.update { it.copy(isRestarting = r) } } }
        // Each block gets its own coroutine because most of them collect flows that never
        // complete, so running them one after another in a single coroutine would stall at the
        // first one.
        launchAll(
            { loadBlockUnknownSenders() },
            { SharedInstanceFlow(settingsRepository.dataStore.data).collect { shared -> _state.update { it.copy(isSharedInstance = shared) } } },
            { collectAnnounceFilterSettings() },
            { BatteryProfileFlow(settingsRepository.dataStore.data).collect { p -> _state.update { it.copy(batteryProfile = p) } } },
            { loadAllowCallsFromContactsOnly() },
            { loadAutoStartOnBoot() },
            { LoadLocationSharingEnabledAction(this@SettingsViewModel).load() },
            { LoadDefaultSharingDurationAction(this@SettingsViewModel).load() },
            { LocationPrecisionRadiusLoader(this@SettingsViewModel).load() },
            { loadNotificationsSettings() },
            { loadTelemetryCollectorSettings() },
            { TelemetryEnabledLoader(this@SettingsViewModel).load() },
            { TelemetryAddressLoader(this@SettingsViewModel).load() },
            { loadTelemetryHostMode() },
            { loadTelemetryRequestInterval() },
            { loadLastTelemetryRequestTime() },
            { loadUpdateSettings() },
            { collectBottomNavTabs() },
            { collectContacts() },
            { collectImageCompressionSettings() },
            { collectIncomingMessageSizeLimitKb() },
            { collectNotificationPrivacy() },
            { collectSortMessagesBySentTime() },
            { collectSyncState() },
            { collectThemes() },
            { collectTelemetryRequesting() },
            { collectTelemetrySending() },
            { collectTryPropagationOnFail() },
            { collectVoiceCallsPrivacy() },
            { monitorSharedInstance() },
            { monitorTelemetryCollector() },
            { fetchProtocolVersions() },
            { refreshAppliedAnnounceFilter() },
            { SettingsViewModelCapabilityWatcher(this@SettingsViewModel).watch() },
            { RelayMonitorJob(this@SettingsViewModel).run() },
            { settingsRepository.retrievalIntervalSecondsFlow.collect { seconds -> _state.update { it.copy(retrievalIntervalSeconds = seconds) } } },
            { settingsRepository.crashReportingConsentFlow.collect { c -> _state.update { it.copy(crashReportingEnabled = c) } } },
        )
    }

    // Launches each block separately, so that one failed loader stops only itself and the others
    // keep running.
    private fun launchAll(vararg blocks: suspend () -> Unit) {
        blocks.forEach { block ->
            viewModelScope.launch {
                try {
                    block()
                } catch (e: kotlinx.coroutines.CancellationException) {
                    // Cancellation is rethrown so that clearing viewModelScope ends the block
                    // normally instead of being logged as a loader failure.
                    throw e
                } catch (e: Exception) {
                    // Any other exception ends only this block, and its fields keep whatever value
                    // they last had.
                    Log.e("SettingsViewModel", "Settings loader failed", e)
                }
            }
        }
    }

    /** The active identity's name, hashes and icon (again after each change to it), and the stored preferences. */
    private suspend fun loadIdentity(identity: network.columba.app.data.db.entity.LocalIdentityEntity?) {
        // Read once and written to both the toggle and the applied value, so the two match after
        // each identity load; updateHostingShareInstanceState reads the applied one.
        val hosting = settingsRepository.getShareInstanceHostingEnabled().first()
        _state.update {
            // The other stored preferences here are also taken with first(), as one snapshot per
            // identity change, and are not kept in sync afterwards. isLoading turns false on the
            // first identity emission.
            it.copy(
                displayName = identity?.displayName.orEmpty(),
                identityHash = identity?.identityHash,
                destinationHash = identity?.destinationHash,
                iconName = identity?.iconName,
                iconForegroundColor = identity?.iconForegroundColor,
                iconBackgroundColor = identity?.iconBackgroundColor,
                shareInstanceHostingEnabled = hosting,
                appliedShareInstanceHosting = hosting,
                transportNodeEnabled = settingsRepository.getTransportNodeEnabled().first(),
                preferOwnInstance = settingsRepository.preferOwnInstanceFlow.first(),
                isLoading = false,
            )
        }
    }

    /** The announce filter options as stored, for the filter screen's switches. */
    private suspend fun collectAnnounceFilterSettings() =
        with(settingsRepository) {
            // The typed combine overloads take at most five flows, so two of the six settings are
            // first paired into one flow.
            val aspectsAndHops = combine(getAnnounceFilterCustomAspects(), getAnnounceFilterMaxHops(), ::Pair)
            // Emits once every source has a value, and again whenever any of them changes. The
            // empty collect only keeps the combine running, because the state is written inside
            // the transform.
            combine(getAnnounceFilterEnabled(), getAnnounceFilterWhileHosting(), getAnnounceFilterAllowCalls(), getAnnounceFilterAllowDiscovery(), aspectsAndHops) { enabled, whileHosting, calls, discovery, (aspects, hops) ->
                _state.update {
                    it.copy(
                        announceFilterEnabled = enabled,
                        announceFilterWhileHosting = whileHosting,
                        announceFilterAllowCalls = calls,
                        announceFilterAllowDiscovery = discovery,
                        announceFilterCustomAspects = aspects.sorted(),
                        announceFilterMaxHops = hops,
                    )
                }
            }.collect {}
        }

    /** Replaces the whole state with a freshly combined one. */
    internal fun applySettingsUpdate(newState: SettingsState) {
        _state.value = newState
    }

    /** Restarts the network service so changed settings take effect. */
    internal suspend fun restartService() {
        // Runs in this order: the runner with the restart flag, then the restart itself, and last
        // the filter refresh, so that the applied filter is read after the service has restarted.
        RestartServiceRunner(isRestartingFlow, interfaceConfigManager).run()
        restartServiceInner()
        refreshAppliedAnnounceFilter()
    }

    fun requestRestart() {
        // Fire-and-forget; callers get no result, and progress shows through state.isRestarting.
        viewModelScope.launch { restartService() }
    }

    internal fun clearManualAnnounceStatus() {
        _state.update { it.copy(showManualAnnounceSuccess = false, manualAnnounceError = null) }
    }

    /** Asks the update server for a newer release. */
    internal suspend fun checkForUpdates(includePrerelease: Boolean = _state.value.includePrereleaseUpdates) {
        // Both lookups use this preferences file. For example, if includePrerelease is true but no
        // prerelease URL is stored, update_manifest_url is used instead, and if both are missing
        // or blank the result is an error.
        val prefs = context.getSharedPreferences("columba_prefs", Context.MODE_PRIVATE)
        val key = if (includePrerelease) "update_manifest_url_prerelease" else "update_manifest_url"
        val url = prefs.getString(key, null) ?: prefs.getString("update_manifest_url", null)
        val result =
            if (url.isNullOrBlank()) {
                network.columba.app.service.AppUpdateResult.Error("No update server configured")
            } else {
                @Suppress("DEPRECATION")
                val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
                updateChecker.checkForUpdate(url, versionCode)
            }
        // The result, including the "No update server configured" error, is always saved for the
        // screen to show.
        _state.update { it.copy(updateCheckResult = result) }
    }

    fun onCheckForUpdates() {
        viewModelScope.launch { checkForUpdates() }
    }

    /** With the AUTO preset, the preset matching the slowest enabled interface. */
    internal suspend fun updateDetectedPreset() {
        // Takes one snapshot of the enabled interfaces, so later interface changes need another
        // call.
        val interfaces = interfaceRepository.enabledInterfaces.first()
        _state.update { it.copy(detectedCompressionPreset = ImageUtils.detectPresetForInterfaces(interfaces)) }
    }

    /** Whether this app hosts the shared instance, and whether another app took the port first. */
    internal fun updateHostingShareInstanceState(
        available: Boolean,
        state: SettingsState,
    ) {
        // Works on the state snapshot passed in, not on _state.value. For example, with applied
        // hosting on and the port available: if the app is not a shared-instance client, hosting
        // is true; if it is a client, hosting is false and conflict is true.
        val hosting = state.appliedShareInstanceHosting && available && !state.isSharedInstance
        _state.update {
            it.copy(
                isHostingSharedInstance = hosting,
                isHostingShareInstanceConflict = state.appliedShareInstanceHosting && available && state.isSharedInstance,
            )
        }
    }

    /** Offers the shared instance when one came online while this app runs its own, and its own when the shared one went. */
    internal fun applySharedInstanceOnlineState(
        available: Boolean,
        state: SettingsState,
    ) {
        // For example, if the app is a client and nothing is available, wasUsingSharedInstance
        // becomes true. If the app is not a client, hosting is disabled and one becomes available,
        // sharedInstanceAvailable becomes true and the user is offered the switch.
        _state.update {
            it.copy(
                sharedInstanceOnline = available,
                wasUsingSharedInstance = state.isSharedInstance && !available,
                sharedInstanceAvailable = available && !state.isSharedInstance && !state.shareInstanceHostingEnabled,
            )
        }
    }

    internal fun startSharedInstanceAvailabilityMonitor() {
        // A job that has finished or been cancelled is not active, so calling this again starts a
        // new monitor.
        if (sharedInstanceAvailabilityJob?.isActive == true) return
        sharedInstanceAvailabilityJob = viewModelScope.launch { monitorSharedInstanceAvailability() }
    }

    fun dismissSharedInstanceAvailable() {
        _state.update { it.copy(sharedInstanceAvailable = false) }
    }

    /** Copies the hosted instance's access configuration, if this app hosts one. */
    fun copySharedInstanceAccessConfig() {
        viewModelScope.launch {
            // An exception or a null config both lead to Unavailable, so the screen always gets
            // exactly one event.
            val config = runCatching { rnsTransportAdmin.getSharedInstanceAccessConfig() }.getOrNull()
            _sharedInstanceAccessEvents.emit(config?.let { SharedInstanceAccessEvent.Copy(it) } ?: SharedInstanceAccessEvent.Unavailable)
        }
    }

    /** Expands or collapses a settings card, keyed by its [SettingsCardId] name. */
    fun setCardExpanded(
        cardId: String,
        expanded: Boolean,
    ) {
        // Adding a pair whose key already exists replaces that card's old value, so the map holds
        // at most one entry per card.
        _state.update { it.copy(cardExpansionStates = it.cardExpansionStates + (cardId to expanded)) }
    }

    fun setTheme(theme: network.columba.app.ui.theme.AppTheme) {
        viewModelScope.launch { SetThemeLambda(this@SettingsViewModel, theme).invoke() }
    }

    fun applyCustomTheme(themeId: Long) {
        viewModelScope.launch { CustomThemeApplier(this@SettingsViewModel, themeId).execute() }
    }

    fun setTransportNodeEnabled(enabled: Boolean) {
        // The switch changes at once in the UI, before the launched lambda carries out the rest of
        // the work.
        _state.update { it.copy(transportNodeEnabled = enabled) }
        viewModelScope.launch { SetTransportNodeEnabledLambda(this@SettingsViewModel, enabled).invoke() }
    }

    fun addManualPropagationNode(
        destinationHash: String,
        nickname: String,
    ) {
        // Runs in the background, and the helper receives this view model so it can use the
        // dependencies and state.
        viewModelScope.launch { ManualPropagationNodeAdder(this@SettingsViewModel, destinationHash, nickname).execute() }
    }

    /**
     * Updates the active identity's icon appearance.
     *
     * @param iconName The icon name
     * @param foregroundColor Foreground color
     * @param backgroundColor Background color
     */
    fun updateIconAppearance(
        iconName: String,
        foregroundColor: String,
        backgroundColor: String,
    ) {
        viewModelScope.launch {
            try {
                // Reads the active identity at the moment of the call, not from
                // state.identityHash.
                val activeIdentity = identityRepository.getActiveIdentitySync()
                if (activeIdentity == null) {
                    Log.w("SettingsViewModel", "Cannot update icon appearance - no active identity")
                    // Only leaves the coroutine: state stays unchanged and the user sees nothing.
                    return@launch
                }

                val result =
                    identityRepository.updateIconAppearance(
                        identityHash = activeIdentity.identityHash,
                        iconName = iconName,
                        foregroundColor = foregroundColor,
                        backgroundColor = backgroundColor,
                    )

                result
                    .onSuccess {
                        Log.d("SettingsViewModel", "Icon appearance updated successfully")
                        // Only success sets showSaveSuccess; a failure result is only logged and
                        // shows no flag.
                        _state.value = _state.value.copy(showSaveSuccess = true)
                    }.onFailure { e ->
                        Log.e("SettingsViewModel", "Failed to update icon appearance", e)
                    }
            } catch (e: Exception) {
                // Also covers exceptions thrown by the repository calls, as opposed to failures
                // returned inside the result.
                Log.e("SettingsViewModel", "Error updating icon appearance", e)
            }
        }
    }
}
