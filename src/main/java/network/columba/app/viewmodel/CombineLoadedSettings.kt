/*
 * Turns one emission of a combined settings flow into a complete SettingsState and emits it
 * through the given collector. The positional array is read by fixed index, and the indices do not
 * follow the order of the fields (theme mode is index 18, and the filter config at 26 comes before
 * its change flag at 25), so each index must match the position of its source flow in the upstream
 * combine call. Index 0 is the loaded identity entity, which may be null and feeds the display
 * name, both hashes and the three icon fields. Every emitted state has isLoading false and
 * pendingDisplayName reset to defaultName. A value whose type does not match its cast, or a null
 * cast to a non-null type, throws before anything is emitted.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import network.columba.app.data.db.entity.LocalIdentityEntity
import network.columba.app.rns.api.model.BatteryProfile
import network.columba.app.ui.theme.AppTheme
import network.columba.app.ui.theme.ThemeMode

/**
 * Maps an array of 27 values from [combine] operator to a [SettingsState].
 *
 * Values not driven by the combined flows are carried over from the current [state].
 */
@Suppress("UNCHECKED_CAST", "ComplexMethod")
internal suspend fun combineLoadedSettings(
    collector: FlowCollector<SettingsState>,
    os: Array<Any?>,
    defaultName: String,
    identityInfo: Pair<String?, String?>,
    state: StateFlow<SettingsState>,
) {
    // The state is built and then emitted, so emit suspends until the collector accepts the value.
    // Each state.value read returns the current state at the time of that read. The two hashes
    // resolve in order: the passed identityInfo pair, then the entity, then the previous state.
    // For example, with identityInfo = (null, "abc") and an entity that has identityHash "x",
    // identityHash becomes "x" and destinationHash becomes "abc". If index 0 is null, displayName
    // falls back to defaultName, and the icon name and colours become null rather than keeping
    // their previous values.
    collector.emit(
        SettingsState(
            displayName = (os[0] as LocalIdentityEntity?)?.displayName ?: defaultName,
            pendingDisplayName = defaultName,
            isLoading = false,
            showSaveSuccess = state.value.showSaveSuccess,
            isAutoAnnounceEnabled = os[1] as Boolean,
            autoAnnounceIntervalMinutes = os[2] as Int,
            lastAnnounceTime = os[3] as Long?,
            nextAnnounceTime = os[4] as Long?,
            isManualAnnouncing = state.value.isManualAnnouncing,
            showManualAnnounceSuccess = state.value.showManualAnnounceSuccess,
            manualAnnounceError = state.value.manualAnnounceError,
            identityHash = identityInfo.first
                ?: (os[0] as LocalIdentityEntity?)?.identityHash
                ?: state.value.identityHash,
            destinationHash = identityInfo.second
                ?: (os[0] as LocalIdentityEntity?)?.destinationHash
                ?: state.value.destinationHash,
            showQrDialog = state.value.showQrDialog,
            identityIconName = (os[0] as LocalIdentityEntity?)?.iconName,
            identityIconForeground = (os[0] as LocalIdentityEntity?)?.iconForegroundColor,
            identityIconBackground = (os[0] as LocalIdentityEntity?)?.iconBackgroundColor,
            currentTheme = os[5] as AppTheme,
            availableThemes = os[6] as List<AppTheme>,
            themeMode = os[18] as ThemeMode,
            isRestarting = state.value.isRestarting,
            networkStatus = state.value.networkStatus,
            isTransitioningIdentity = os[8] as Boolean,
            useTcpClientRelay = os[7] as Boolean,
            isSharedInstanceBannerExpanded = state.value.isSharedInstanceBannerExpanded,
            sharedInstanceAvailabilityError = os[9] as String?,
            wasUsingSharedInstance = state.value.wasUsingSharedInstance,
            sharedInstanceAvailable = state.value.sharedInstanceAvailable,
            sharedInstanceOnline = state.value.sharedInstanceOnline,
            autoAnnounceSaveStatus = os[12] as String,
            tryPropagationOnFail = state.value.tryPropagationOnFail,
            autoSelectPropagationNode = state.value.autoSelectPropagationNode,
            currentRelayName = state.value.currentRelayName,
            currentRelayHops = state.value.currentRelayHops,
            isRelayLoading = os[14] as Boolean,
            retrievalIntervalSeconds = os[15] as Int,
            lastSyncTimestamp = os[13] as Long?,
            isSyncing = state.value.isSyncing,
            preferOwnInstance = os[10] as Boolean,
            batteryProfile = os[11] as BatteryProfile,
            autoStartOnBoot = state.value.autoStartOnBoot,
            isImportExportEnabled = os[17] as Boolean,
            shareInstanceHosting = os[16] as Boolean,
            // While still loading, the applied value follows the stored preference
            appliedShareInstanceHosting = if (state.value.isLoading) {
                // This branch is taken only while the previous state is still loading, which is
                // normally the first emission. There the applied flag is seeded from the stored
                // preference at index 16. For example, if isLoading was true and index 16 is true,
                // both shareInstanceHosting and appliedShareInstanceHosting come out true.
                os[16] as Boolean
            } else {
                // Once loading has finished, later changes to index 16 update only
                // shareInstanceHosting, and the applied value is carried over unchanged. For
                // example, if the stored value flips from true to false after loading, the new
                // state has shareInstanceHosting false and appliedShareInstanceHosting still true,
                // so the two fields can differ.
                state.value.appliedShareInstanceHosting
            },
            isHostingSharedInstance = state.value.isHostingSharedInstance,
            isHostingShareInstanceConflict = state.value.isHostingShareInstanceConflict,
            appliedBypassRestrictions = os[19] as Boolean,
            bypassRestrictions = os[20] as Boolean,
            isSwitchingSharedInstance = os[21] as Boolean,
            sharedInstanceSwitchFailed = os[22] as Boolean,
            interfaceNames = os[23] as List<String>,
            announceLimit = os[24] as Int,
            announceFilterConfig = os[26] as AnnounceFilterConfig,
            hasAnnounceFilterChanges = os[25] as Boolean,
            // Location sharing settings
            locationSharingEnabled = state.value.locationSharingEnabled,
            activeSharingSessions = state.value.activeSharingSessions,
            defaultSharingDuration = state.value.defaultSharingDuration,
            locationPrecisionRadius = state.value.locationPrecisionRadius,
            notificationsEnabled = state.value.notificationsEnabled,
            blockUnknownSenders = state.value.blockUnknownSenders,
            allowCallsFromContactsOnly = state.value.allowCallsFromContactsOnly,
            allowVoiceCalls = state.value.allowVoiceCalls,
            notificationPrivacyLevel = state.value.notificationPrivacyLevel,
            incomingMessageSizeLimitKb = state.value.incomingMessageSizeLimitKb,
            // Telemetry collector info
            telemetryCollectorEnabled = state.value.telemetryCollectorEnabled,
            telemetryCollectorAddress = state.value.telemetryCollectorAddress,
            telemetrySendIntervalSeconds = state.value.telemetrySendIntervalSeconds,
            lastTelemetrySendTime = state.value.lastTelemetrySendTime,
            isSendingTelemetry = state.value.isSendingTelemetry,
            // Telemetry request state
            telemetryRequestEnabled = state.value.telemetryRequestEnabled,
            telemetryRequestIntervalSeconds = state.value.telemetryRequestIntervalSeconds,
            lastTelemetryRequestTime = state.value.lastTelemetryRequestTime,
            isRequestingTelemetry = state.value.isRequestingTelemetry,
            // Telemetry collector host settings
            telemetryHostModeEnabled = state.value.telemetryHostModeEnabled,
            telemetryAllowedRequesters = state.value.telemetryAllowedRequesters,
            // Saved contacts
            contacts = state.value.contacts,
            // Version info
            reticulumVersion = state.value.reticulumVersion,
            lxmfVersion = state.value.lxmfVersion,
            bleReticulumVersion = state.value.bleReticulumVersion,
            lxstVersion = state.value.lxstVersion,
            // Card expansion states
            cardExpansionStates = state.value.cardExpansionStates,
            // Update checker
            updateCheckResult = state.value.updateCheckResult,
            includePrereleaseUpdates = state.value.includePrereleaseUpdates,
            // Sort messages by sent time setting
            sortMessagesBySentTime = state.value.sortMessagesBySentTime,
            // Bottom navigation tabs
            bottomNavTabs = state.value.bottomNavTabs,
        ),
    )
}
