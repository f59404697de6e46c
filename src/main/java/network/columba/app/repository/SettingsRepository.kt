/*
 * Keeps the app's settings in a Preferences DataStore and exposes them through typed keys. Each
 * reader maps dataStore.data to a cold flow that substitutes a default when the key is unset. Each
 * writer is a suspend function that runs one edit transaction, and some writers clamp the value or
 * change several keys at once. A few writers also copy values into SharedPreferences files that
 * are read without the DataStore: saveAutoStartOnBoot writes to "columba_prefs", and the call,
 * sender and notification values go into crossProcessPrefs through syncNotificationMirror. Theme
 * settings join stored identifiers with rows from customThemeRepository and turn stored colour
 * rows into Material colour schemes.
 */
package network.columba.app.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import network.columba.app.data.model.ImageCompressionPreset
import network.columba.app.data.model.NotificationPrivacyLevel
import network.columba.app.data.repository.CustomThemeData
import network.columba.app.data.repository.CustomThemeRepository
import network.columba.app.rns.api.model.BatteryProfile
import network.columba.app.rns.api.notify.MessageNotificationBridge as Bridge
import network.columba.app.rns.host.persistence.ServiceSettingsAccessor
import network.columba.app.ui.theme.AppTheme
import network.columba.app.ui.theme.CustomTheme
import network.columba.app.ui.theme.PresetTheme
import network.columba.app.ui.theme.ThemeMode

/** Set when the settings file was unreadable and replaced by an empty one holding only this flag. */
internal val SETTINGS_CORRUPTION_RECOVERED = booleanPreferencesKey("settings_corruption_recovered")

/**
 * A top-level preferencesDataStore delegate, so every Context in the process reads and writes the
 * same DataStore instance for the "settings" file. When the file cannot be parsed, the handler
 * swaps in a fresh file holding only the recovery flag. From then on every other key reads as
 * unset, and each flow below falls back to its default until the key is written again.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "settings",
    corruptionHandler = ReplaceFileCorruptionHandler { mutablePreferencesOf(SETTINGS_CORRUPTION_RECOVERED to true) },
)

/**
 * The app's settings, kept in the "settings" DataStore. Values that the service process must see
 * at once are mirrored into [crossProcessPrefs].
 */
@Singleton
class SettingsRepository @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val customThemeRepository: CustomThemeRepository,
) {
    // The single store that every flow and edit in this class goes through. Edits are serialised
    // transactions, and each one is visible to collectors of dataStore.data once it completes.
    internal val dataStore: DataStore<Preferences> = context.dataStore

    /** Plain SharedPreferences readable from both processes. */
    internal val crossProcessPrefs: SharedPreferences by lazy {
        // Opened on first access rather than at construction. The file name comes from
        // CROSS_PROCESS_PREFS_NAME, and the reading side must open that same name to see the
        // values copied in by syncNotificationMirror.
        context.getSharedPreferences(CROSS_PROCESS_PREFS_NAME, Context.MODE_PRIVATE)
    }

    // Each key's string is its name inside the stored file. Renaming a string orphans the value
    // already saved under the old one, and changing a key's type makes the stored value unreadable
    // under the new key.
    object PreferencesKeys {
        val ALLOW_CALLS_FROM_CONTACTS_ONLY = booleanPreferencesKey("allow_calls_from_contacts_only")
        val ALLOW_VOICE_CALLS = booleanPreferencesKey("allow_voice_calls")
        val ANNOUNCE_FILTER_ALLOW_CALLS = booleanPreferencesKey("announce_filter_allow_calls")
        val ANNOUNCE_FILTER_ALLOW_DISCOVERY = booleanPreferencesKey("announce_filter_allow_discovery")
        val ANNOUNCE_FILTER_CUSTOM_ASPECTS = stringSetPreferencesKey("announce_filter_custom_aspects")
        val ANNOUNCE_FILTER_ENABLED = booleanPreferencesKey("announce_filter_enabled")
        val ANNOUNCE_FILTER_MAX_HOPS = intPreferencesKey("announce_filter_max_hops")
        val ANNOUNCE_FILTER_WHILE_HOSTING = booleanPreferencesKey("announce_filter_while_hosting")
        val AUTOCONNECT_DISCOVERED_COUNT = intPreferencesKey("autoconnect_discovered_count")
        val AUTOCONNECT_IFAC_ONLY = booleanPreferencesKey("autoconnect_ifac_only")
        val AUTOCONNECT_INTERFACE_MODE = stringPreferencesKey("autoconnect_interface_mode")
        val AUTO_ANNOUNCE_ENABLED = booleanPreferencesKey("auto_announce_enabled")
        val AUTO_ANNOUNCE_INTERVAL_HOURS = intPreferencesKey("auto_announce_interval_hours")
        val AUTO_RETRIEVE_ENABLED = booleanPreferencesKey("auto_retrieve_enabled")
        val AUTO_SELECT_PROPAGATION_NODE = booleanPreferencesKey("auto_select_propagation_node")
        val AUTO_START_ON_BOOT = booleanPreferencesKey("auto_start_on_boot")
        val BATTERY_PROFILE = stringPreferencesKey("battery_profile")
        val BLOCK_UNKNOWN_SENDERS = booleanPreferencesKey("block_unknown_senders")
        val BOTTOM_NAV_TABS = stringPreferencesKey("bottom_nav_tabs")
        val CRASH_REPORTING_CONSENT = booleanPreferencesKey("crash_reporting_consent")
        val DEFAULT_DELIVERY_METHOD = stringPreferencesKey("default_delivery_method")
        val DEFAULT_SHARING_DURATION = stringPreferencesKey("default_sharing_duration")
        val DISCOVER_INTERFACES_ENABLED = booleanPreferencesKey("discover_interfaces_enabled")
        val EXPANDED_CHAT_CARDS = stringSetPreferencesKey("expanded_chat_cards")
        val HAS_COMPLETED_ONBOARDING = booleanPreferencesKey("has_completed_onboarding")
        val HAS_DISMISSED_LOCATION_PERMISSION_SHEET = booleanPreferencesKey("has_dismissed_location_permission_sheet")
        val HAS_REQUESTED_NOTIFICATION_PERMISSION = booleanPreferencesKey("has_requested_notification_permission")
        val HAS_SEEN_CRASH_REPORTING_PROMPT = booleanPreferencesKey("has_seen_crash_reporting_prompt")
        val IMAGE_COMPRESSION_PRESET = stringPreferencesKey("image_compression_preset")
        val INCLUDE_PRERELEASE_UPDATES = booleanPreferencesKey("include_prerelease_updates")
        val INCOMING_MESSAGE_SIZE_LIMIT_KB = intPreferencesKey("incoming_message_size_limit_kb")
        val IS_SHARED_INSTANCE = booleanPreferencesKey("is_shared_instance")
        val LAST_PROPAGATION_NODE = stringPreferencesKey("last_propagation_node")
        val LAST_SERVICE_STATUS = stringPreferencesKey("last_service_status")
        val LAST_SYNC_TIMESTAMP = longPreferencesKey("last_sync_timestamp")
        val LAST_TELEMETRY_REQUEST_TIME = longPreferencesKey("last_telemetry_request_time")
        val LAST_TELEMETRY_SEND_TIME = longPreferencesKey("last_telemetry_send_time")
        val LOCATION_PRECISION_RADIUS = intPreferencesKey("location_precision_radius")
        val LOCATION_SHARING_ENABLED = booleanPreferencesKey("location_sharing_enabled")
        val MANUAL_PROPAGATION_NODE = stringPreferencesKey("manual_propagation_node")
        val MESSAGE_FONT_SCALE = floatPreferencesKey("message_font_scale")
        val NEEDS_IDENTITY_UNLOCK = booleanPreferencesKey("needs_identity_unlock")
        val NEXT_AUTO_ANNOUNCE_TIME = longPreferencesKey("next_auto_announce_time")
        val NOTIFICATIONS_ENABLED = booleanPreferencesKey("notifications_enabled")
        val NOTIFICATION_ANNOUNCE_DIRECT_ONLY = booleanPreferencesKey("notification_announce_direct_only")
        val NOTIFICATION_ANNOUNCE_EXCLUDE_TCP = booleanPreferencesKey("notification_announce_exclude_tcp")
        val NOTIFICATION_BLE_CONNECTED = booleanPreferencesKey("notification_ble_connected")
        val NOTIFICATION_BLE_DISCONNECTED = booleanPreferencesKey("notification_ble_disconnected")
        val NOTIFICATION_HEARD_ANNOUNCE = booleanPreferencesKey("notification_heard_announce")
        val NOTIFICATION_PRIVACY_LEVEL = stringPreferencesKey("notification_privacy_level")
        val NOTIFICATION_RECEIVED_MESSAGE = booleanPreferencesKey("notification_received_message")
        val NOTIFICATION_RECEIVED_MESSAGE_FAVORITE = booleanPreferencesKey("notification_received_message_favorite")
        val PENDING_DISCOVERY_RESTART = booleanPreferencesKey("pending_discovery_restart")
        val PRECISE_LOCATION_PROMPT_DISMISSED = booleanPreferencesKey("precise_location_prompt_dismissed")
        val PREFERRED_NODES_IMPORT_OFFERED = booleanPreferencesKey("preferred_nodes_import_offered")
        val PREFER_OWN_INSTANCE = booleanPreferencesKey("prefer_own_instance")
        val RETRIEVAL_INTERVAL_SECONDS = intPreferencesKey("retrieval_interval_seconds")
        val RPC_KEY = stringPreferencesKey("rpc_key")
        val SHARE_INSTANCE_HOSTING_ENABLED = booleanPreferencesKey("share_instance_hosting_enabled")
        val SORT_MESSAGES_BY_SENT_TIME = booleanPreferencesKey("sort_messages_by_sent_time")
        val TELEMETRY_ALLOWED_REQUESTERS = stringSetPreferencesKey("telemetry_allowed_requesters")
        val TELEMETRY_COLLECTOR_ADDRESS = stringPreferencesKey("telemetry_collector_address")
        val TELEMETRY_COLLECTOR_ENABLED = booleanPreferencesKey("telemetry_collector_enabled")
        val TELEMETRY_HOST_MODE_ENABLED = booleanPreferencesKey("telemetry_host_mode_enabled")
        val TELEMETRY_REQUEST_ENABLED = booleanPreferencesKey("telemetry_request_enabled")
        val TELEMETRY_REQUEST_INTERVAL_SECONDS = intPreferencesKey("telemetry_request_interval_seconds")
        val TELEMETRY_SEND_INTERVAL_SECONDS = intPreferencesKey("telemetry_send_interval_seconds")
        val THEME_MODE_PREFERENCE = stringPreferencesKey("theme_mode_preference")
        val THEME_PREFERENCE = stringPreferencesKey("theme_preference")
        val THREADS_ENABLED = booleanPreferencesKey("threads_enabled")
        val TRANSPORT_NODE_ENABLED = booleanPreferencesKey("transport_node_enabled")
        val TRY_PROPAGATION_ON_FAIL = booleanPreferencesKey("try_propagation_on_fail")
    }

    /** The message text sizes offered in the chat settings. */
    enum class MessageFontScale(val scale: Float) {
        /**
         * All four scales lie inside the 0.7 to 2.0 range that saveMessageFontScale clamps to, so
         * any of them is stored unchanged.
         */
        SMALL(0.85f),
        MEDIUM(1.0f),
        LARGE(1.25f),
        EXTRA_LARGE(1.5f),
    }

    // Reads -1 when no count was ever saved. clearPendingDiscoveryRestartIfUnchanged compares
    // against the same -1 fallback, so the two defaults must stay equal or an unset count would
    // stop matching.
    fun getAutoconnectDiscoveredCount(): Flow<Int> =
        dataStore.data.map { preferences ->
            preferences[PreferencesKeys.AUTOCONNECT_DISCOVERED_COUNT] ?: -1
        }

    fun getAutoconnectIfacOnly(): Flow<Boolean> =
        dataStore.data.map { preferences ->
            preferences[PreferencesKeys.AUTOCONNECT_IFAC_ONLY] ?: false
        }

    // The JvmName annotation makes Java see this getter as incomingMessageSizeLimitKbValue instead
    // of getIncomingMessageSizeLimitKb. The 1024 default matches incomingMessageSizeLimitKbFlow
    // and lies inside the 512 to 131072 range that the save clamps to.
    @get:JvmName("incomingMessageSizeLimitKbValue")
    val incomingMessageSizeLimitKb: Flow<Int>
        get() =
            dataStore.data.map { preferences ->
                preferences[PreferencesKeys.INCOMING_MESSAGE_SIZE_LIMIT_KB] ?: 1024
            }

    // Emits null until saveLastPropagationNode has stored a value. The getter builds a new mapped
    // flow on each access.
    val lastPropagationNode: Flow<String?>
        get() =
            dataStore.data.map { preferences ->
                preferences[PreferencesKeys.LAST_PROPAGATION_NODE]
            }

    // Defaults to false. The flag is set together with the count or mode by the paired saves
    // below, and it is cleared by clearPendingDiscoveryRestartIfUnchanged.
    fun getPendingDiscoveryRestart(): Flow<Boolean> =
        dataStore.data.map { it[PreferencesKeys.PENDING_DISCOVERY_RESTART] ?: false }

    // Defaults to 3600 seconds. saveRetrievalIntervalSeconds stores the value without clamping, so
    // this flow may emit any Int that was saved.
    fun getRetrievalIntervalSeconds(): Flow<Int> =
        dataStore.data.map { it[PreferencesKeys.RETRIEVAL_INTERVAL_SECONDS] ?: 3600 }

    // Unlike the getter-based flows, this one is built once at construction and shared. The
    // default of 3 hours matches the fallback used by saveLastAutoAnnounceTime when it computes
    // the next announce time.
    val autoAnnounceIntervalHours: Flow<Int> =
        dataStore.data.map { it[PreferencesKeys.AUTO_ANNOUNCE_INTERVAL_HOURS] ?: 3 }

    // Null until saveLastAutoAnnounceTime has run once. After that it holds an epoch-style
    // millisecond value that is the given time plus the interval.
    val nextAutoAnnounceTime: Flow<Long?> = dataStore.data.map { it[PreferencesKeys.NEXT_AUTO_ANNOUNCE_TIME] }

    // Defaults to true. tryPropagationOnFailFlow reads the same key with the same default, so both
    // flows always agree.
    val tryPropagationOnFail: Flow<Boolean> =
        dataStore.data.map { preferences ->
            preferences[PreferencesKeys.TRY_PROPAGATION_ON_FAIL] ?: true
        }

    val manualPropagationNode: Flow<String?> =
        dataStore.data.map { preferences ->
            preferences[PreferencesKeys.MANUAL_PROPAGATION_NODE]
        }

    val allowVoiceCalls: Flow<Boolean> =
        dataStore.data.map { preferences ->
            preferences[PreferencesKeys.ALLOW_VOICE_CALLS] ?: true
        }

    // Defaults to 1.0, the MEDIUM entry. Values stored through saveMessageFontScale are between
    // 0.7 and 2.0.
    val messageFontScale: Flow<Float> =
        dataStore.data.map { preferences ->
            preferences[PreferencesKeys.MESSAGE_FONT_SCALE] ?: 1.0f
        }

    // Each of the following getters builds a new mapped flow on every access. A collector receives
    // a value each time any key in the store changes, so it can see the same value repeated unless
    // it filters the repeats itself.
    val allowCallsFromContactsOnlyFlow: Flow<Boolean> get() = dataStore.data.map { it[PreferencesKeys.ALLOW_CALLS_FROM_CONTACTS_ONLY] ?: false }

    val allowVoiceCallsFlow: Flow<Boolean> get() = dataStore.data.map { it[PreferencesKeys.ALLOW_VOICE_CALLS] ?: true }

    val autoSelectPropagationNodeFlow: Flow<Boolean> get() = dataStore.data.map { it[PreferencesKeys.AUTO_SELECT_PROPAGATION_NODE] ?: true }

    val autoStartOnBootFlow: Flow<Boolean> get() = dataStore.data.map { it[PreferencesKeys.AUTO_START_ON_BOOT] ?: true }

    // Built by wrapping the data flow in BlockUnknownSendersFlow instead of a plain map.
    // syncNotificationMirror reads the same key directly, with false as its fallback.
    val blockUnknownSendersFlow: Flow<Boolean> get() = BlockUnknownSendersFlow(dataStore.data)

    val bottomNavTabsFlow: Flow<String?> get() = dataStore.data.map { it[PreferencesKeys.BOTTOM_NAV_TABS] }

    val crashReportingConsentFlow: Flow<Boolean> get() = dataStore.data.map { it[PreferencesKeys.CRASH_REPORTING_CONSENT] ?: false }

    // The stored value is a free string, and saveDefaultSharingDuration writes whatever it is
    // given. "ONE_HOUR" is only the fallback for an unset key.
    val defaultSharingDurationFlow: Flow<String> get() = dataStore.data.map { it[PreferencesKeys.DEFAULT_SHARING_DURATION] ?: "ONE_HOUR" }

    val incomingMessageSizeLimitKbFlow: Flow<Int> get() = dataStore.data.map { it[PreferencesKeys.INCOMING_MESSAGE_SIZE_LIMIT_KB] ?: 1024 }

    val lastTelemetryRequestTimeFlow: Flow<Long?> get() = dataStore.data.map { it[PreferencesKeys.LAST_TELEMETRY_REQUEST_TIME] }

    val lastTelemetrySendTimeFlow: Flow<Long?> get() = dataStore.data.map { it[PreferencesKeys.LAST_TELEMETRY_SEND_TIME] }

    // Defaults to 0 when never set, and saveLocationPrecisionRadius stores the value without a
    // range check.
    val locationPrecisionRadiusFlow: Flow<Int> get() = dataStore.data.map { it[PreferencesKeys.LOCATION_PRECISION_RADIUS] ?: 0 }

    val locationSharingEnabledFlow: Flow<Boolean> get() = dataStore.data.map { it[PreferencesKeys.LOCATION_SHARING_ENABLED] ?: false }

    // Defaults to true, which is the same fallback syncNotificationMirror writes for the
    // notifications switch.
    val notificationsEnabledFlow: Flow<Boolean> get() = dataStore.data.map { it[PreferencesKeys.NOTIFICATIONS_ENABLED] ?: true }

    val preciseLocationPromptDismissedFlow: Flow<Boolean> get() = dataStore.data.map { it[PreferencesKeys.PRECISE_LOCATION_PROMPT_DISMISSED] ?: false }

    val preferOwnInstanceFlow: Flow<Boolean> get() = dataStore.data.map { it[PreferencesKeys.PREFER_OWN_INSTANCE] ?: false }

    val preferredNodesImportOfferedFlow: Flow<Boolean> get() = dataStore.data.map { it[PreferencesKeys.PREFERRED_NODES_IMPORT_OFFERED] ?: false }

    val retrievalIntervalSecondsFlow: Flow<Int> get() = dataStore.data.map { it[PreferencesKeys.RETRIEVAL_INTERVAL_SECONDS] ?: 3600 }

    val rpcKeyFlow: Flow<String?> get() = dataStore.data.map { it[PreferencesKeys.RPC_KEY] }

    val sortMessagesBySentTime: Flow<Boolean> get() = dataStore.data.map { it[PreferencesKeys.SORT_MESSAGES_BY_SENT_TIME] ?: false }

    val includePrereleaseUpdates: Flow<Boolean> get() = dataStore.data.map { it[PreferencesKeys.INCLUDE_PRERELEASE_UPDATES] ?: false }

    // Values stored through saveTelemetryAllowedRequesters are already normalised, so this set
    // holds trimmed lower-case 32-character hex strings in sorted order.
    val telemetryAllowedRequestersFlow: Flow<Set<String>> get() = dataStore.data.map { it[PreferencesKeys.TELEMETRY_ALLOWED_REQUESTERS] ?: emptySet() }

    val telemetryCollectorAddressFlow: Flow<String?> get() = dataStore.data.map { it[PreferencesKeys.TELEMETRY_COLLECTOR_ADDRESS] }

    val telemetryCollectorEnabledFlow: Flow<Boolean> get() = dataStore.data.map { it[PreferencesKeys.TELEMETRY_COLLECTOR_ENABLED] ?: false }

    val telemetryHostModeEnabledFlow: Flow<Boolean> get() = dataStore.data.map { it[PreferencesKeys.TELEMETRY_HOST_MODE_ENABLED] ?: false }

    val telemetryRequestEnabledFlow: Flow<Boolean> get() = dataStore.data.map { it[PreferencesKeys.TELEMETRY_REQUEST_ENABLED] ?: false }

    // The 900-second default lies inside the 60 to 86400 clamp that
    // saveTelemetryRequestIntervalSeconds applies.
    val telemetryRequestIntervalSecondsFlow: Flow<Int> get() = dataStore.data.map { it[PreferencesKeys.TELEMETRY_REQUEST_INTERVAL_SECONDS] ?: 900 }

    // The 300-second default lies inside the same 60 to 86400 clamp used by
    // saveTelemetrySendIntervalSeconds.
    val telemetrySendIntervalSecondsFlow: Flow<Int> get() = dataStore.data.map { it[PreferencesKeys.TELEMETRY_SEND_INTERVAL_SECONDS] ?: 300 }

    val tryPropagationOnFailFlow: Flow<Boolean> get() = dataStore.data.map { it[PreferencesKeys.TRY_PROPAGATION_ON_FAIL] ?: true }

    val threadsEnabledFlow: Flow<Boolean> get() = dataStore.data.map { it[PreferencesKeys.THREADS_ENABLED] ?: false }

    val needsIdentityUnlockFlow: Flow<Boolean> get() = dataStore.data.map { it[PreferencesKeys.NEEDS_IDENTITY_UNLOCK] ?: false }

    val hasCompletedOnboardingFlow: Flow<Boolean> get() = dataStore.data.map { it[PreferencesKeys.HAS_COMPLETED_ONBOARDING] ?: false }

    // Falls back to the string "direct". saveDefaultDeliveryMethod stores any string without
    // validating it.
    val defaultDeliveryMethodFlow: Flow<String> get() = dataStore.data.map { it[PreferencesKeys.DEFAULT_DELIVERY_METHOD] ?: "direct" }

    fun getAnnounceFilterAllowCalls(): Flow<Boolean> = dataStore.data.map { it[PreferencesKeys.ANNOUNCE_FILTER_ALLOW_CALLS] ?: true }

    fun getAnnounceFilterAllowDiscovery(): Flow<Boolean> = dataStore.data.map { it[PreferencesKeys.ANNOUNCE_FILTER_ALLOW_DISCOVERY] ?: true }

    fun getAnnounceFilterCustomAspects(): Flow<Set<String>> = dataStore.data.map { it[PreferencesKeys.ANNOUNCE_FILTER_CUSTOM_ASPECTS] ?: emptySet() }

    fun getAnnounceFilterEnabled(): Flow<Boolean> = dataStore.data.map { it[PreferencesKeys.ANNOUNCE_FILTER_ENABLED] ?: true }

    // Defaults to 0. The save clamps negative values to 0, so this flow never emits a negative
    // value written through this class.
    fun getAnnounceFilterMaxHops(): Flow<Int> = dataStore.data.map { it[PreferencesKeys.ANNOUNCE_FILTER_MAX_HOPS] ?: 0 }

    fun getAnnounceFilterWhileHosting(): Flow<Boolean> = dataStore.data.map { it[PreferencesKeys.ANNOUNCE_FILTER_WHILE_HOSTING] ?: false }

    fun getAutoSelectPropagationNode(): Flow<Boolean> = dataStore.data.map { it[PreferencesKeys.AUTO_SELECT_PROPAGATION_NODE] ?: true }

    // Emits null until a mode has been saved through saveAutoconnectInterfaceModeAndPending.
    // clearPendingDiscoveryRestartIfUnchanged treats that null as a mode like any other.
    fun getAutoconnectInterfaceMode(): Flow<String?> = dataStore.data.map { it[PreferencesKeys.AUTOCONNECT_INTERFACE_MODE] }

    // One-shot read: first() suspends until the store has loaded and then returns the current
    // value, or 1024 when unset, without keeping a collection open.
    suspend fun getIncomingMessageSizeLimitKb(): Int = incomingMessageSizeLimitKbFlow.first()

    fun getLastSyncTimestamp(): Flow<Long?> = dataStore.data.map { it[PreferencesKeys.LAST_SYNC_TIMESTAMP] }

    fun getShareInstanceHostingEnabled(): Flow<Boolean> = dataStore.data.map { it[PreferencesKeys.SHARE_INSTANCE_HOSTING_ENABLED] ?: false }

    fun getTransportNodeEnabled(): Flow<Boolean> = dataStore.data.map { it[PreferencesKeys.TRANSPORT_NODE_ENABLED] ?: false }

    // The edit finishes before syncNotificationMirror reads the store, so the mirror picks up the
    // value just written. Reversing the two calls would copy the previous value into
    // crossProcessPrefs.
    suspend fun saveAllowCallsFromContactsOnly(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.ALLOW_CALLS_FROM_CONTACTS_ONLY] = value }
        syncNotificationMirror()
    }

    suspend fun saveAllowVoiceCalls(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.ALLOW_VOICE_CALLS] = value }
    }

    suspend fun saveAnnounceFilterAllowCalls(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.ANNOUNCE_FILTER_ALLOW_CALLS] = value }
    }

    suspend fun saveAnnounceFilterAllowDiscovery(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.ANNOUNCE_FILTER_ALLOW_DISCOVERY] = value }
    }

    suspend fun saveAnnounceFilterEnabled(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.ANNOUNCE_FILTER_ENABLED] = value }
    }

    suspend fun saveAnnounceFilterMaxHops(value: Int) {
        // Negative counts are stored as 0, so for example -2 becomes 0. Positive values are kept
        // as given.
        dataStore.edit { it[PreferencesKeys.ANNOUNCE_FILTER_MAX_HOPS] = value.coerceAtLeast(0) }
    }

    suspend fun saveAnnounceFilterWhileHosting(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.ANNOUNCE_FILTER_WHILE_HOSTING] = value }
    }

    suspend fun saveAutoAnnounceIntervalHours(value: Int) {
        // Clamped to 1 to 12 hours, so 0 is stored as 1 and 24 as 12. saveLastAutoAnnounceTime
        // multiplies this stored value into milliseconds.
        dataStore.edit { it[PreferencesKeys.AUTO_ANNOUNCE_INTERVAL_HOURS] = value.coerceIn(1, 12) }
    }

    suspend fun saveAutoRetrieveEnabled(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.AUTO_RETRIEVE_ENABLED] = value }
    }

    suspend fun saveAutoSelectPropagationNode(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.AUTO_SELECT_PROPAGATION_NODE] = value }
    }

    suspend fun saveAutoStartOnBoot(value: Boolean) {
        // The DataStore write happens first, and the SharedPreferences copy follows. If the edit
        // throws, the copy is skipped. commit() writes synchronously on the calling thread.
        dataStore.edit { it[PreferencesKeys.AUTO_START_ON_BOOT] = value }
        // BootAutostartPolicy reads the switch from "columba_prefs" at boot, without the DataStore.
        context.getSharedPreferences("columba_prefs", Context.MODE_PRIVATE).edit().putBoolean("auto_start_on_boot", value).commit()
    }

    suspend fun saveAutoconnectDiscoveredCount(value: Int) {
        dataStore.edit { it[PreferencesKeys.AUTOCONNECT_DISCOVERED_COUNT] = value }
    }

    suspend fun saveAutoconnectIfacOnly(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.AUTOCONNECT_IFAC_ONLY] = value }
    }

    suspend fun saveBlockUnknownSenders(value: Boolean) {
        // The change is applied by saveBlockUnknownSendersEdit inside the transaction. The mirror
        // sync runs after the edit completes, so crossProcessPrefs receives the new value.
        dataStore.edit { saveBlockUnknownSendersEdit(it, value) }
        syncNotificationMirror()
    }

    suspend fun saveBottomNavTabs(value: String) {
        dataStore.edit { it[PreferencesKeys.BOTTOM_NAV_TABS] = value }
    }

    suspend fun saveDefaultDeliveryMethod(value: String) {
        dataStore.edit { it[PreferencesKeys.DEFAULT_DELIVERY_METHOD] = value }
    }

    suspend fun saveDefaultSharingDuration(value: String) {
        dataStore.edit { it[PreferencesKeys.DEFAULT_SHARING_DURATION] = value }
    }

    suspend fun saveDiscoverInterfacesEnabled(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.DISCOVER_INTERFACES_ENABLED] = value }
    }

    suspend fun saveIncomingMessageSizeLimitKb(value: Int) {
        // Clamped to between 512 and 131072 KB, so 100 is stored as 512 and 200000 as 131072.
        dataStore.edit { it[PreferencesKeys.INCOMING_MESSAGE_SIZE_LIMIT_KB] = value.coerceIn(512, 131072) }
    }

    // Stores the next announce time rather than the given one. Both the interval read and the
    // write happen in the same transaction, so a concurrent interval change cannot slip between
    // them.
    suspend fun saveLastAutoAnnounceTime(value: Long) {
        dataStore.edit {
            val hours = it[PreferencesKeys.AUTO_ANNOUNCE_INTERVAL_HOURS] ?: 3
            // The Int hours are multiplied by a Long constant, so the product is a Long and cannot
            // overflow Int. For example, a value of 1_000_000 with the default 3 hours gives
            // 1_000_000 + 10_800_000 = 11_800_000.
            it[PreferencesKeys.NEXT_AUTO_ANNOUNCE_TIME] = value + hours * 3_600_000L
        }
    }

    suspend fun saveLocationPrecisionRadius(value: Int) {
        dataStore.edit { it[PreferencesKeys.LOCATION_PRECISION_RADIUS] = value }
    }

    suspend fun saveMessageFontScale(value: Float) {
        // Clamped to between 0.7 and 2.0, so 0.5 is stored as 0.7 and 3.0 as 2.0.
        dataStore.edit { it[PreferencesKeys.MESSAGE_FONT_SCALE] = value.coerceIn(0.7f, 2.0f) }
    }

    suspend fun savePreferOwnInstance(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.PREFER_OWN_INSTANCE] = value }
    }

    /** Whether the running stack is a client of another app's shared instance. */
    suspend fun saveIsSharedInstance(value: Boolean) {
        // IsSharedInstanceEdit is built with the value and then invoked on the mutable preferences
        // inside the transaction, so its changes commit together.
        dataStore.edit { IsSharedInstanceEdit(value)(it) }
    }

    suspend fun saveRpcKey(value: String?) {
        // Accepts null. The RpcKeyEdit object is applied inside this one edit, the same way as
        // IsSharedInstanceEdit above.
        dataStore.edit { RpcKeyEdit(value)(it) }
    }

    suspend fun saveShareInstanceHostingEnabled(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.SHARE_INSTANCE_HOSTING_ENABLED] = value }
    }

    suspend fun saveTelemetryCollectorAddress(value: String) {
        dataStore.edit { it[PreferencesKeys.TELEMETRY_COLLECTOR_ADDRESS] = value }
    }

    suspend fun saveThreadsEnabled(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.THREADS_ENABLED] = value }
    }

    suspend fun saveTransportNodeEnabled(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.TRANSPORT_NODE_ENABLED] = value }
    }

    suspend fun saveTryPropagationOnFail(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.TRY_PROPAGATION_ON_FAIL] = value }
    }

    suspend fun saveLastPropagationNode(value: String) {
        dataStore.edit { it[PreferencesKeys.LAST_PROPAGATION_NODE] = value }
    }

    suspend fun saveRetrievalIntervalSeconds(value: Int) {
        dataStore.edit { it[PreferencesKeys.RETRIEVAL_INTERVAL_SECONDS] = value }
    }

    suspend fun saveLastSyncTimestamp(value: Long) {
        dataStore.edit { it[PreferencesKeys.LAST_SYNC_TIMESTAMP] = value }
    }

    suspend fun setCrashReportingConsent(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.CRASH_REPORTING_CONSENT] = value }
    }

    suspend fun setIncludePrereleaseUpdates(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.INCLUDE_PRERELEASE_UPDATES] = value }
    }

    suspend fun setSortMessagesBySentTime(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.SORT_MESSAGES_BY_SENT_TIME] = value }
    }

    suspend fun setNeedsIdentityUnlock(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.NEEDS_IDENTITY_UNLOCK] = value }
    }

    suspend fun setLocationSharingEnabled(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.LOCATION_SHARING_ENABLED] = value }
    }

    suspend fun saveTelemetryCollectorEnabled(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.TELEMETRY_COLLECTOR_ENABLED] = value }
    }

    suspend fun saveTelemetryHostModeEnabled(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.TELEMETRY_HOST_MODE_ENABLED] = value }
    }

    suspend fun saveTelemetryRequestEnabled(value: Boolean) {
        dataStore.edit { it[PreferencesKeys.TELEMETRY_REQUEST_ENABLED] = value }
    }

    suspend fun saveTelemetryRequestIntervalSeconds(value: Int) {
        // Clamped to between 60 and 86400 seconds, so 30 is stored as 60 and 100000 as 86400.
        dataStore.edit { it[PreferencesKeys.TELEMETRY_REQUEST_INTERVAL_SECONDS] = value.coerceIn(60, 86400) }
    }

    suspend fun saveTelemetrySendIntervalSeconds(value: Int) {
        dataStore.edit { it[PreferencesKeys.TELEMETRY_SEND_INTERVAL_SECONDS] = value.coerceIn(60, 86400) }
    }

    suspend fun saveLastTelemetryRequestTime(value: Long) {
        dataStore.edit { it[PreferencesKeys.LAST_TELEMETRY_REQUEST_TIME] = value }
    }

    suspend fun saveLastTelemetrySendTime(value: Long) {
        dataStore.edit { it[PreferencesKeys.LAST_TELEMETRY_SEND_TIME] = value }
    }

    suspend fun markCrashReportingPromptSeen() {
        dataStore.edit { it[PreferencesKeys.HAS_SEEN_CRASH_REPORTING_PROMPT] = true }
    }

    suspend fun markPreferredNodesImportOffered() {
        dataStore.edit { it[PreferencesKeys.PREFERRED_NODES_IMPORT_OFFERED] = true }
    }

    suspend fun markOnboardingCompleted() {
        dataStore.edit { it[PreferencesKeys.HAS_COMPLETED_ONBOARDING] = true }
    }

    /** Adds a custom announce aspect to the filter (trimmed; blank ones are ignored). */
    suspend fun addAnnounceFilterCustomAspect(aspect: String) {
        // The aspect is trimmed before both the blank check and the store, so "  " returns without
        // writing and " x " is stored as "x".
        val normalized = aspect.trim()
        if (normalized.isEmpty()) return
        // Adding to a Set drops duplicates, so saving an aspect that is already present leaves the
        // stored set as it was. The read of the old set and the write happen in one transaction.
        dataStore.edit { it[PreferencesKeys.ANNOUNCE_FILTER_CUSTOM_ASPECTS] = (it[PreferencesKeys.ANNOUNCE_FILTER_CUSTOM_ASPECTS] ?: emptySet()) + normalized }
    }

    suspend fun removeAnnounceFilterCustomAspect(aspect: String) {
        // Removal is carried out by removeAnnounceFilterCustomAspectEdit inside the transaction.
        dataStore.edit { removeAnnounceFilterCustomAspectEdit(it, aspect) }
    }

    /** Saves the count and marks a discovery restart as pending (or not) in one write. */
    suspend fun saveAutoconnectDiscoveredCountAndPending(count: Int, pending: Boolean) {
        // Both keys change in one transaction, so a collector never sees the new count without the
        // matching pending flag.
        dataStore.edit {
            it[PreferencesKeys.AUTOCONNECT_DISCOVERED_COUNT] = count
            it[PreferencesKeys.PENDING_DISCOVERY_RESTART] = pending
        }
    }

    // Same one-transaction pairing as the count variant, with the interface mode in place of the
    // count.
    suspend fun saveAutoconnectInterfaceModeAndPending(mode: String, pending: Boolean) {
        dataStore.edit {
            it[PreferencesKeys.AUTOCONNECT_INTERFACE_MODE] = mode
            it[PreferencesKeys.PENDING_DISCOVERY_RESTART] = pending
        }
    }

    /**
     * Clears the pending restart only when count and mode still hold the values the restart was
     * started with; returns whether it was cleared.
     */
    suspend fun clearPendingDiscoveryRestartIfUnchanged(count: Int, mode: String?): Boolean {
        // Captured by the edit lambda and read only after edit returns. By then the transaction
        // has been written, so true means the flag is now false on disk.
        var cleared = false
        dataStore.edit {
            // Uses the same -1 fallback as getAutoconnectDiscoveredCount, so an unset count
            // matches a count of -1, and a null mode matches an unset mode. Suppose a restart
            // began with count 3 and mode "a", and a later save set the count to 5 with pending
            // true. The check then fails, and the newer pending flag stays set.
            if ((it[PreferencesKeys.AUTOCONNECT_DISCOVERED_COUNT] ?: -1) == count && it[PreferencesKeys.AUTOCONNECT_INTERFACE_MODE] == mode) {
                it[PreferencesKeys.PENDING_DISCOVERY_RESTART] = false
                cleared = true
            }
        }
        return cleared
    }

    // Defaults to an empty set. Entries are the peerHash strings passed to setChatCardExpanded.
    val expandedChatCardsFlow: Flow<Set<String>> get() = dataStore.data.map { it[PreferencesKeys.EXPANDED_CHAT_CARDS] ?: emptySet() }

    suspend fun setChatCardExpanded(peerHash: String, expanded: Boolean) {
        dataStore.edit {
            val current = it[PreferencesKeys.EXPANDED_CHAT_CARDS] ?: emptySet()
            // Adding a hash that is already present, or removing one that is absent, leaves the
            // set unchanged. The read and the write share one transaction, so concurrent toggles
            // for different peers are not lost.
            it[PreferencesKeys.EXPANDED_CHAT_CARDS] = if (expanded) current + peerHash else current - peerHash
        }
    }

    /** Requester hashes as stored: trimmed, lower-case 32-digit hex only, without repeats. */
    fun normalizeTelemetryAllowedRequesters(raw: Set<String>): Set<String> =
        raw.map { it.trim().lowercase() }.filter { it.length == 32 && it.all { c -> c in '0'..'9' || c in 'a'..'f' } }.toSortedSet()

    // Only normalised values are stored. Each entry is trimmed and lower-cased, anything that is
    // not 32 characters of 0-9 or a-f is dropped, and repeats collapse in the sorted set. For
    // example, " 0123456789ABCDEF0123456789abcdef " is stored as
    // "0123456789abcdef0123456789abcdef", while "xyz" is dropped. An input with no valid entries
    // stores an empty set.
    suspend fun saveTelemetryAllowedRequesters(requesters: Set<String>) {
        dataStore.edit { it[PreferencesKeys.TELEMETRY_ALLOWED_REQUESTERS] = normalizeTelemetryAllowedRequesters(requesters) }
    }

    /** Writes imported settings over the current ones. */
    suspend fun importPreferences(entries: List<network.columba.app.migration.PreferenceEntry>) {
        // The whole import runs inside one edit. If importPreferenceEntries throws, the
        // transaction is abandoned and none of the entries are written.
        dataStore.edit { it.importPreferenceEntries(entries) }
    }

    /** The chosen theme: a preset by identifier, or a custom theme that follows its edits; Vibrant when unknown. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val themePreferenceFlow: Flow<AppTheme>
        get() = ThemeMapFlow(dataStore.data).distinctUntilChanged().transformLatest { ThemePreferenceFlatMapLatest(this@SettingsRepository)(this, it) }

    /** The theme a stored identifier names: a preset, or a custom theme that follows its edits; Vibrant when unknown. */
    fun parseThemeIdentifierFlow(identifier: String): Flow<AppTheme> {
        // Only identifiers of the form "custom:" plus a parsable Long take the custom path. For
        // "custom:42", customId is 42. For "custom:abc", toLongOrNull yields null, so the whole
        // string is matched against preset identifiers, and VIBRANT is returned when nothing
        // matches.
        val customId = identifier.takeIf { it.startsWith("custom:") }?.removePrefix("custom:")?.toLongOrNull()
            ?: return flowOf(PresetTheme.entries.firstOrNull { it.identifier == identifier } ?: PresetTheme.VIBRANT)
        // Follows the repository's flow for that id, so later edits to the theme's colours produce
        // a new AppTheme. A null emission, meaning no row exists for the id, maps to VIBRANT.
        return customThemeRepository.getThemeByIdFlow(customId).map { it?.let(::customThemeDataToAppTheme) ?: PresetTheme.VIBRANT }
    }

    // Built by wrapping the same data flow in ThemeModeFlow. A new flow is created on each access,
    // like the other getters.
    val themeModeFlow: Flow<ThemeMode> get() = ThemeModeFlow(dataStore.data)

    suspend fun saveThemePreference(theme: AppTheme) {
        // The identifier that gets written is chosen by saveThemePreferenceEdit, inside the
        // transaction.
        dataStore.edit { saveThemePreferenceEdit(it, theme) }
    }

    suspend fun saveThemeModePreference(mode: ThemeMode) {
        // Delegates to updateThemeModePreference inside one edit.
        dataStore.edit { updateThemeModePreference(it, mode) }
    }

    // A one-shot lookup that goes straight to the repository. Unlike parseThemeIdentifierFlow, it
    // does not follow later edits.
    suspend fun getCustomThemeById(id: Long): CustomThemeData? = customThemeRepository.getThemeById(id)

    /** The stored row as a theme; colours are taken in the entity's order (24 per scheme). */
    fun customThemeDataToAppTheme(data: CustomThemeData): CustomTheme =
        with(data.entity) {
            // The constructor arguments are positional: id, name, description, the light scheme,
            // the dark scheme, and the base preset. The base is looked up by enum name rather than
            // by identifier, and it is null when baseTheme matches no entry.
            CustomTheme(
                id, name, description,
                listOf(
                    lightPrimary, lightOnPrimary, lightPrimaryContainer, lightOnPrimaryContainer, lightSecondary, lightOnSecondary,
                    lightSecondaryContainer, lightOnSecondaryContainer, lightTertiary, lightOnTertiary, lightTertiaryContainer,
                    lightOnTertiaryContainer, lightError, lightOnError, lightErrorContainer, lightOnErrorContainer, lightBackground,
                    lightOnBackground, lightSurface, lightOnSurface, lightSurfaceVariant, lightOnSurfaceVariant, lightOutline, lightOutlineVariant,
                ).toColorScheme(lightColorScheme()),
                listOf(
                    darkPrimary, darkOnPrimary, darkPrimaryContainer, darkOnPrimaryContainer, darkSecondary, darkOnSecondary,
                    darkSecondaryContainer, darkOnSecondaryContainer, darkTertiary, darkOnTertiary, darkTertiaryContainer,
                    darkOnTertiaryContainer, darkError, darkOnError, darkErrorContainer, darkOnErrorContainer, darkBackground,
                    darkOnBackground, darkSurface, darkOnSurface, darkSurfaceVariant, darkOnSurfaceVariant, darkOutline, darkOutlineVariant,
                ).toColorScheme(darkColorScheme()),
                PresetTheme.entries.firstOrNull { it.name == baseTheme },
            )
        }

    // The index mapping here must follow the exact order of the two lists in
    // customThemeDataToAppTheme. Swapping an entry in one place without the other moves a colour
    // to the wrong role.
    private fun List<Int>.toColorScheme(base: ColorScheme): ColorScheme {
        // Each Int is taken as a packed ARGB colour by the Compose Color(Int) constructor.
        val c = map { Color(it) }
        // copy keeps every role not named here at the value from the base scheme. A list shorter
        // than 24 throws IndexOutOfBoundsException, and entries beyond index 23 are ignored.
        return base.copy(
            primary = c[0], onPrimary = c[1], primaryContainer = c[2], onPrimaryContainer = c[3],
            secondary = c[4], onSecondary = c[5], secondaryContainer = c[6], onSecondaryContainer = c[7],
            tertiary = c[8], onTertiary = c[9], tertiaryContainer = c[10], onTertiaryContainer = c[11],
            error = c[12], onError = c[13], errorContainer = c[14], onErrorContainer = c[15],
            background = c[16], onBackground = c[17], surface = c[18], onSurface = c[19],
            surfaceVariant = c[20], onSurfaceVariant = c[21], outline = c[22], outlineVariant = c[23],
        )
    }

    suspend fun saveBatteryProfile(profile: BatteryProfile) {
        // How the profile is written is left to saveBatteryProfileEdit, which runs inside the
        // transaction.
        dataStore.edit { saveBatteryProfileEdit(it, profile) }
    }

    // The preset is decoded from dataStore.data by ImageCompressionPresetFlow. A new flow is
    // created on each access.
    val imageCompressionPresetFlow: Flow<ImageCompressionPreset> get() = ImageCompressionPresetFlow(dataStore.data)

    // One-shot read: first() waits for the store to load and returns the current preset.
    suspend fun getImageCompressionPreset(): ImageCompressionPreset = imageCompressionPresetFlow.first()

    suspend fun saveImageCompressionPreset(preset: ImageCompressionPreset) {
        dataStore.edit { saveImageCompressionPresetEdit(it, preset) }
    }

    // Each collection starts its own collection of dataStore.data. A
    // NotificationPrivacyLevelCollector is bound to that collection's FlowCollector, and it
    // decides what gets emitted.
    val notificationPrivacyLevelFlow: Flow<NotificationPrivacyLevel>
        get() = flow { dataStore.data.collect(NotificationPrivacyLevelCollector(this)) }

    /**
     * Copies the settings the service process reads when a message or call arrives into
     * [crossProcessPrefs]: the message-notification switches, what the privacy level lets a
     * notification reveal, and the "calls from contacts only" and "block unknown senders" switches.
     */
    suspend fun syncNotificationMirror() {
        // Reads one snapshot of the store, so every value copied below comes from the same state,
        // even if another edit lands during the copy.
        val p = dataStore.data.first()
        // The recovery flag is passed along with the stored level. This lets resolve take account
        // of a settings file that was replaced after corruption, in which the stored level would
        // read as unset.
        val level = NotificationPrivacyLevel.resolve(p[PreferencesKeys.NOTIFICATION_PRIVACY_LEVEL], p[SETTINGS_CORRUPTION_RECOVERED] == true)
        // All puts go into one editor and one commit, so the reading side sees either the old set
        // of values or the new one. KEY_MIRROR_WRITTEN becomes visible together with the rest. The
        // fallbacks match the defaults of the corresponding flows: true for the notification
        // switches, false for the calls and sender switches.
        crossProcessPrefs.edit()
            .putBoolean(Bridge.KEY_NOTIFICATIONS_ENABLED, p[PreferencesKeys.NOTIFICATIONS_ENABLED] ?: true)
            .putBoolean(Bridge.KEY_RECEIVED_MESSAGE, p[PreferencesKeys.NOTIFICATION_RECEIVED_MESSAGE] ?: true)
            .putBoolean(Bridge.KEY_RECEIVED_MESSAGE_FAVORITE, p[PreferencesKeys.NOTIFICATION_RECEIVED_MESSAGE_FAVORITE] ?: true)
            .putBoolean(Bridge.KEY_REVEAL_SENDER, level != NotificationPrivacyLevel.HIDE_ALL)
            .putBoolean(Bridge.KEY_REVEAL_PREVIEW, level == NotificationPrivacyLevel.SHOW_ALL)
            .putBoolean(ServiceSettingsAccessor.KEY_CALLS_FROM_CONTACTS_ONLY, p[PreferencesKeys.ALLOW_CALLS_FROM_CONTACTS_ONLY] ?: false)
            .putBoolean(ServiceSettingsAccessor.KEY_BLOCK_UNKNOWN_SENDERS, p[PreferencesKeys.BLOCK_UNKNOWN_SENDERS] ?: false)
            .putBoolean(Bridge.KEY_MIRROR_WRITTEN, true)
            .commit()
    }

    companion object {
        /**
         * The same file name must be used wherever the mirrored values are read, or the other side
         * opens a separate, empty file.
         */
        const val CROSS_PROCESS_PREFS_NAME = "cross_process_settings"
    }
}
