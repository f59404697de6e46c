/*
 * Drives the first-run onboarding flow. It loads whether onboarding was already done, plus the
 * active identity's name and hash, into OnboardingState, and keeps the completion mark and the
 * notification privacy level in step with settings. Notification choices are written to the
 * DataStore and mirrored right away. The display name stays only in state until completeOnboarding
 * runs. completeOnboarding then saves or creates the identity, adds a default interface on an
 * empty install, applies interface changes, creates notification channels if wanted, and finally
 * sets the completion mark, in that order.
 */
package network.columba.app.viewmodel

import network.columba.app.data.repository.updateDisplayName
import android.content.Context
import android.os.PowerManager
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.data.model.NotificationPrivacyLevel
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.data.repository.getActiveIdentitySync
import network.columba.app.data.repository.switchActiveIdentity
import network.columba.app.notifications.NotificationHelper
import network.columba.app.repository.InterfaceRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.repository.saveNotificationPrivacyLevelEdit
import network.columba.app.service.InterfaceConfigManager
import network.columba.app.ui.screens.onboarding.OnboardingState
import network.columba.app.util.CrashReportManager
import network.columba.app.util.displayNameForAnnounce

/**
 * The first-run pager: the user's display name, notification and crash-report choices, and on
 * completion a default interface and the onboarding mark.
 */
@HiltViewModel
class OnboardingViewModel
    @Inject
    constructor(
        private val settingsRepository: SettingsRepository,
        private val identityRepository: IdentityRepository,
        private val interfaceRepository: InterfaceRepository,
        private val interfaceConfigManager: InterfaceConfigManager,
        private val crashReportManager: CrashReportManager,
        private val notificationHelper: NotificationHelper,
    ) : ViewModel() {
        private val _state = MutableStateFlow(OnboardingState())
        val state: StateFlow<OnboardingState> = _state.asStateFlow()

        // The first coroutine takes a one-time snapshot and clears isLoading. The second keeps
        // hasCompletedOnboarding following later changes, so both write the first value.
        init {
            viewModelScope.launch {
                val completed = settingsRepository.hasCompletedOnboardingFlow.first()
                val identity = identityRepository.getActiveIdentitySync()
                _state.update {
                    it.copy(
                        isLoading = false,
                        hasCompletedOnboarding = completed,
                        displayName = identity?.displayName.orEmpty(),
                        identityHash = identity?.identityHash,
                    )
                }
            }
            viewModelScope.launch {
                settingsRepository.hasCompletedOnboardingFlow.collect { completed ->
                    _state.update { it.copy(hasCompletedOnboarding = completed) }
                }
            }
            viewModelScope.launch {
                settingsRepository.notificationPrivacyLevelFlow.collect { level -> _state.update { it.copy(notificationPrivacyLevel = level) } }
            }
        }

        fun setCurrentPage(page: Int) {
            _state.update { it.copy(currentPage = page) }
        }

        fun updateDisplayName(name: String) {
            _state.update { it.copy(displayName = name) }
        }

        // Unlike setNotificationsEnabled, this does not touch state directly. The new level
        // reaches state through the collector in init once the edit is stored.
        fun setNotificationPrivacyLevel(level: NotificationPrivacyLevel) {
            viewModelScope.launch {
                settingsRepository.dataStore.edit { saveNotificationPrivacyLevelEdit(it, level) }
                settingsRepository.syncNotificationMirror()
            }
        }

        fun setNotificationsEnabled(enabled: Boolean) {
            // State is updated before the launch, so the switch moves at once, ahead of the
            // DataStore write and mirror sync.
            _state.update { it.copy(notificationsEnabled = enabled) }
            viewModelScope.launch {
                settingsRepository.dataStore.edit { it[SettingsRepository.PreferencesKeys.NOTIFICATIONS_ENABLED] = enabled }
                settingsRepository.syncNotificationMirror()
            }
        }

        fun setCrashReportingEnabled(enabled: Boolean) {
            _state.update { it.copy(crashReportingEnabled = enabled) }
            viewModelScope.launch {
                // The local switch flips at once. Storing the consent is handed to
                // crashReportManager along with a callback that writes the granted value to
                // settings.
                crashReportManager.updateCrashReportingConsent(enabled) { granted -> settingsRepository.setCrashReportingConsent(granted) }
            }
        }

        fun checkBatteryOptimizationStatus(context: Context) {
            // If the system service is missing or the cast fails, power is null and the app reads
            // as not exempt.
            val power = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
            _state.update { it.copy(batteryOptimizationExempt = power?.isIgnoringBatteryOptimizations(context.packageName) == true) }
        }

        /**
         * Saves the display name on the active identity, gives a fresh install its local
         * auto-discovery interface, has the network stack run that identity, and marks onboarding done.
         */
        fun completeOnboarding(onComplete: () -> Unit = {}) {
            viewModelScope.launch {
                // isSaving is set and any earlier error cleared before the work starts, so a retry
                // begins with no stale error.
                _state.update { it.copy(isSaving = true, error = null) }
                try {
                    // Trimming makes a name of only spaces count as empty. With an existing
                    // identity, an empty name leaves the stored name unchanged.
                    val name = _state.value.displayName.trim()
                    val identity = identityRepository.getActiveIdentitySync()
                    if (identity == null) {
                        // With no identity at all, one is created even for an empty name, after
                        // passing the name through displayNameForAnnounce.
                        createIdentity(name.displayNameForAnnounce())
                    } else if (name.isNotEmpty()) {
                        identityRepository.updateDisplayName(identity.identityHash, name)
                    }
                    // Only an install with no interfaces gets the auto-discovery interface, and
                    // the change is marked pending before applyInterfaceChanges below.
                    if (interfaceRepository.getAllInterfaces().first().isEmpty()) {
                        interfaceRepository.insertInterface(InterfaceConfig.AutoInterface(DEFAULT_INTERFACE_NAME, true))
                        interfaceConfigManager.setPendingChanges(true)
                    }
                    // The stack takes the active identity and the new interface (restarting when the identity changed).
                    interfaceConfigManager.applyInterfaceChanges()
                    // Channels are created only if the notifications switch was left on during
                    // onboarding.
                    if (_state.value.notificationsEnabled) notificationHelper.createNotificationChannels()
                    // The mark is written last, so a failure in any earlier step leaves onboarding
                    // unmarked and puts the message in error.
                    settingsRepository.markOnboardingCompleted()
                    _state.update { it.copy(isSaving = false, hasCompletedOnboarding = true) }
                    // onComplete runs only after every step has succeeded.
                    onComplete()
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to complete onboarding", e)
                    _state.update { it.copy(isSaving = false, error = e.message) }
                }
            }
        }

        /** A fresh install has no identity yet: the network stack makes its keys and it becomes the active one. */
        private suspend fun createIdentity(name: String) {
            // The network stack answers with a map. An error entry is turned into an exception so
            // completeOnboarding catches and reports it.
            val created = interfaceConfigManager.rnsCore.createIdentityWithName(name)
            (created["error"] as? String)?.let { throw IllegalStateException(it) }
            // identity_hash and destination_hash are cast with no null fallback, so a missing
            // value throws and fails onboarding. file_path falls back to an empty string, and
            // key_data may be null.
            val hash = created["identity_hash"] as String
            identityRepository.importIdentity(
                identityHash = hash,
                displayName = name,
                destinationHash = created["destination_hash"] as String,
                filePath = created["file_path"] as? String ?: "",
                keyData = created["key_data"] as? ByteArray,
            ).getOrThrow()
            // getOrThrow turns a failed Result into an exception. The import must succeed before
            // the switch to the new hash, and the hash reaches state only after both steps.
            identityRepository.switchActiveIdentity(hash).getOrThrow()
            _state.update { it.copy(identityHash = hash) }
        }

        private companion object {
            const val TAG = "OnboardingViewModel"
            /**
             * Name of the auto-discovery interface added on an install that has no interfaces.
             */
            const val DEFAULT_INTERFACE_NAME = "Local WiFi"
        }
    }
