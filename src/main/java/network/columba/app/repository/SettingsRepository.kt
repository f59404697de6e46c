package network.columba.app.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import network.columba.app.data.repository.CustomThemeRepository

/** Set when the settings file was unreadable and replaced by an empty one holding only this flag. */
internal val SETTINGS_CORRUPTION_RECOVERED = booleanPreferencesKey("settings_corruption_recovered")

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
    internal val context: Context,
    internal val customThemeRepository: CustomThemeRepository,
) {
    internal val dataStore: DataStore<Preferences> = context.dataStore

    /** Plain SharedPreferences readable from both processes. */
    internal val crossProcessPrefs: SharedPreferences by lazy {
        context.getSharedPreferences(CROSS_PROCESS_PREFS_NAME, Context.MODE_PRIVATE)
    }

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
        SMALL(0.85f),
        MEDIUM(1.0f),
        LARGE(1.25f),
        EXTRA_LARGE(1.5f),
    }

    fun getAutoconnectDiscoveredCount(): Flow<Int> =
        dataStore.data.map { preferences ->
            preferences[PreferencesKeys.AUTOCONNECT_DISCOVERED_COUNT] ?: -1
        }

    fun getAutoconnectIfacOnly(): Flow<Boolean> =
        dataStore.data.map { preferences ->
            preferences[PreferencesKeys.AUTOCONNECT_IFAC_ONLY] ?: false
        }

    val incomingMessageSizeLimitKb: Flow<Int>
        get() =
            dataStore.data.map { preferences ->
                preferences[PreferencesKeys.INCOMING_MESSAGE_SIZE_LIMIT_KB] ?: 1024
            }

    val lastPropagationNode: Flow<String?>
        get() =
            dataStore.data.map { preferences ->
                preferences[PreferencesKeys.LAST_PROPAGATION_NODE]
            }

    fun getPendingDiscoveryRestart(): Flow<Boolean> =
        dataStore.data.map { it[PreferencesKeys.PENDING_DISCOVERY_RESTART] ?: false }

    fun getRetrievalIntervalSeconds(): Flow<Int> =
        dataStore.data.map { it[PreferencesKeys.RETRIEVAL_INTERVAL_SECONDS] ?: 3600 }

    val autoAnnounceIntervalHours: Flow<Int> =
        dataStore.data.map { it[PreferencesKeys.AUTO_ANNOUNCE_INTERVAL_HOURS] ?: 3 }

    val nextAutoAnnounceTime: Flow<Long?> = dataStore.data.map { it[PreferencesKeys.NEXT_AUTO_ANNOUNCE_TIME] }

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

    val messageFontScale: Flow<Float> =
        dataStore.data.map { preferences ->
            preferences[PreferencesKeys.MESSAGE_FONT_SCALE] ?: 1.0f
        }

    companion object {
        const val CROSS_PROCESS_PREFS_NAME = "cross_process_settings"
    }
}
