package network.columba.app.viewmodel

import network.columba.app.data.model.EnrichedContact
import network.columba.app.data.model.ImageCompressionPreset
import network.columba.app.data.model.NotificationPrivacyLevel
import network.columba.app.navigation.NavTab
import network.columba.app.rns.api.model.BatteryProfile
import network.columba.app.rns.api.model.NetworkStatus
import network.columba.app.service.AppUpdateResult
import network.columba.app.service.SharingSession
import network.columba.app.ui.theme.AppTheme
import network.columba.app.ui.theme.PresetTheme
import network.columba.app.ui.theme.ThemeMode

/**
 * State for the Settings screen.
 *
 * @property displayName The local announce display name.
 * @property defaultDisplayName Fallback display name.
 * @property isLoading Whether the settings are currently being loaded.
 * @property showSaveSuccess Whether to show a save success indicator.
 * @property autoAnnounceEnabled Whether auto-announce is enabled.
 * @property autoAnnounceIntervalHours The interval between auto-announces in hours.
 * @property lastAutoAnnounceTime The timestamp of the last automatic announce.
 * @property nextAutoAnnounceTime The timestamp of the next scheduled announce.
 * @property isManualAnnouncing Whether a manual announce is in progress.
 * @property showManualAnnounceSuccess Whether to show manual announce success feedback.
 * @property manualAnnounceError The error from the last manual announce attempt, if any.
 * @property identityHash The user's identity hash.
 * @property destinationHash The destination address.
 * @property showQrDialog Whether to show the QR code dialog.
 * @property iconName The name of the selected icon, or null if no icon.
 * @property iconForegroundColor The foreground color of the selected icon.
 * @property iconBackgroundColor The background color of the selected icon.
 * @property selectedTheme The currently selected theme.
 * @property customThemes List of user-created custom themes.
 * @property themeMode The global theme mode.
 * @property isRestarting Whether the app is currently restarting.
 * @property networkStatus The current network status.
 * @property isSharedInstance Whether the current connection is to a shared Reticulum instance.
 * @property preferOwnInstance Whether the user prefers using their own Reticulum instance.
 * @property isSharedInstanceBannerExpanded Whether the shared instance banner is expanded.
 * @property rpcKey The RPC authentication key for the shared instance.
 * @property wasUsingSharedInstance Whether the user was using a shared instance.
 * @property sharedInstanceAvailable Whether a shared instance is available.
 * @property sharedInstanceOnline Whether the shared instance is online.
 * @property defaultDeliveryMethod The default message delivery method, "direct" by default.
 * @property tryPropagationOnFail Whether to retry via propagation network on direct delivery failure.
 * @property autoSelectPropagationNode Whether to automatically select the propagation node.
 * @property currentRelayName The name of the current propagation relay, if any.
 * @property currentRelayHops The number of hops to the current propagation relay, if known.
 */
data class SettingsState(
    val displayName: String = "",
    val defaultDisplayName: String = "",
    val isLoading: Boolean = true,
    val showSaveSuccess: Boolean = false,
    val autoAnnounceEnabled: Boolean = true,
    val autoAnnounceIntervalHours: Int = 3,
    val lastAutoAnnounceTime: Long? = null,
    val nextAutoAnnounceTime: Long? = null,
    val isManualAnnouncing: Boolean = false,
    val showManualAnnounceSuccess: Boolean = false,
    val manualAnnounceError: AnnounceError? = null,
    val identityHash: String? = null,
    val destinationHash: String? = null,
    val showQrDialog: Boolean = false,
    val iconName: String? = null,
    val iconForegroundColor: String? = null,
    val iconBackgroundColor: String? = null,
    val selectedTheme: AppTheme = PresetTheme.VIBRANT,
    val customThemes: List<AppTheme> = emptyList(),
    val themeMode: ThemeMode = ThemeMode.SYSTEM,
    val isRestarting: Boolean = false,
    val networkStatus: NetworkStatus = NetworkStatus.CONNECTING,
    val isSharedInstance: Boolean = false,
    val preferOwnInstance: Boolean = false,
    val isSharedInstanceBannerExpanded: Boolean = false,
    val rpcKey: String? = null,
    val wasUsingSharedInstance: Boolean = false,
    val sharedInstanceAvailable: Boolean = false,
    val sharedInstanceOnline: Boolean = false,
    val defaultDeliveryMethod: String = "direct",
    val tryPropagationOnFail: Boolean = true,
    val autoSelectPropagationNode: Boolean = true,
    val currentRelayName: String? = null,
    val currentRelayHops: Int? = null,
    val autoRetrieveEnabled: Boolean = true,
    val retrievalIntervalSeconds: Int = 3600,
    val lastSyncTimestamp: Long? = null,
    val isSyncing: Boolean = false,
    val transportNodeEnabled: Boolean = true,
    val batteryProfile: BatteryProfile = BatteryProfile.BALANCED,
    val autoStartOnBoot: Boolean = true,
    val crashReportingEnabled: Boolean = false,
    // Shared instance hosting
    val shareInstanceHostingEnabled: Boolean = false,
    val appliedShareInstanceHosting: Boolean = false,
    val isHostingSharedInstance: Boolean = false,
    val isHostingShareInstanceConflict: Boolean = false,
    // Announce filter settings
    val announceFilterEnabled: Boolean = true,
    val announceFilterWhileHosting: Boolean = false,
    val announceFilterAllowCalls: Boolean = true,
    val announceFilterAllowDiscovery: Boolean = true,
    val announceFilterCustomAspects: List<String> = emptyList(),
    val announceFilterMaxHops: Int = 0,
    val appliedAnnounceFilter: AnnounceFilterConfig = AnnounceFilterConfig(),
    // Interface discovery preference
    val discoverInterfacesEnabled: Boolean = false,
    // Location sharing
    val locationSharingEnabled: Boolean = true,
    val activeSharingSessions: List<SharingSession> = emptyList(),
    val defaultSharingDuration: String = "ONE_HOUR",
    val locationPrecisionRadius: Int = 0,
    val preciseLocationPromptDismissed: Boolean = false,
    // Notifications
    val notificationsEnabled: Boolean = true,
    val blockUnknownSenders: Boolean = false,
    val allowCallsFromContactsOnly: Boolean = false,
    val allowVoiceCalls: Boolean = true,
    val notificationPrivacyLevel: NotificationPrivacyLevel = NotificationPrivacyLevel.DEFAULT,
    val incomingMessageSizeLimitKb: Int = 1024,
    // Image compression
    val imageCompressionPreset: ImageCompressionPreset = ImageCompressionPreset.AUTO,
    val detectedCompressionPreset: ImageCompressionPreset? = null,
    // Telemetry collector
    val telemetryCollectorEnabled: Boolean = false,
    val telemetryCollectorAddress: String? = null,
    val telemetrySendIntervalSeconds: Int = 300,
    val lastTelemetrySendTime: Long? = null,
    val isSendingTelemetry: Boolean = false,
    // Telemetry requests
    val telemetryRequestEnabled: Boolean = false,
    val telemetryRequestIntervalSeconds: Int = 900,
    val lastTelemetryRequestTime: Long? = null,
    val isRequestingTelemetry: Boolean = false,
    // Telemetry host mode
    val telemetryHostModeEnabled: Boolean = false,
    val telemetryAllowedRequesters: Set<String> = emptySet(),
    val contacts: List<EnrichedContact> = emptyList(),
    // Reticulum component versions
    val reticulumVersion: String? = null,
    val lxmfVersion: String? = null,
    val bleReticulumVersion: String? = null,
    val lxstVersion: String? = null,
    val cardExpansionStates: Map<String, Boolean> =
        SettingsCardId.entries.associate { it.name to false },
    // Update check state
    val updateCheckResult: AppUpdateResult = AppUpdateResult.Idle,
    val includePrereleaseUpdates: Boolean = false,
    val sortMessagesBySentTime: Boolean = false,
    // Bottom navigation
    val bottomNavTabs: List<NavTab> = NavTab.DEFAULT,
) {
    // True when the announce filter built from the edited fields differs from
    // appliedAnnounceFilter, so the edits have not yet taken effect. It is a getter, so every read
    // rebuilds and recompares it. Because it is declared in the class body rather than the
    // constructor, it is left out of the data class's generated equals, hashCode, copy and
    // toString.
    val announceFilterPending: Boolean
        get() =
            AnnounceFilterConfig(
                enabled = announceFilterEnabled,
                whileHosting = announceFilterWhileHosting,
                allowCalls = announceFilterAllowCalls,
                allowDiscovery = announceFilterAllowDiscovery || discoverInterfacesEnabled,
                customAspects = announceFilterCustomAspects,
                maxHops = announceFilterMaxHops,
            ).effective(shareInstanceHostingEnabled) !=
                appliedAnnounceFilter.effective(shareInstanceHostingEnabled)
}
