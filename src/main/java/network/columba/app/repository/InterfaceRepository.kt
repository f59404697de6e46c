/*
 * Stores Reticulum interface configurations as database rows whose type-specific settings live in
 * a JSON column, and turns those rows back into typed InterfaceConfig values. Writes go through
 * configToEntity and toJson, which put a config's fields under snake_case keys; reads go through
 * toConfig, which starts from each type's defaults and overlays whatever keys the JSON holds. The
 * repository's config flows wrap DAO queries and drop any row that fails to parse, while the
 * entity accessors return rows exactly as stored. Display order is assigned on insert and carried
 * over on update, so callers never set it themselves.
 */
package network.columba.app.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import network.columba.app.data.database.dao.InterfaceDao
import network.columba.app.data.database.entity.InterfaceEntity
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.api.model.NetworkRestriction
import org.json.JSONObject

/**
 * Repository for managing Reticulum network interface configurations.
 */
@Singleton
class InterfaceRepository @Inject constructor(
    private val interfaceDao: InterfaceDao,
) {
    /**
     * Shared by the config flow, the raw entity flow and the snapshot read, so all three see the
     * same DAO query.
     */
    private val interfaceEntities: Flow<List<InterfaceEntity>> = interfaceDao.getAllInterfaces()

    /**
     * A row whose type is unknown or whose JSON cannot be read is dropped here rather than failing
     * the whole list, so one bad row cannot hide the others.
     */
    val special: Flow<List<InterfaceConfig>> =
        interfaceEntities.map { entities ->
            entities.mapNotNull { entity ->
                safeEntityToConfig(entity)
            }
        }

    /** Every stored interface as a config, in display order; rows that cannot be read are skipped. */
    @get:JvmName("allInterfacesFlow")
    val allInterfaces: Flow<List<InterfaceConfig>> get() = special

    /**
     * The JvmName renames are needed because the default getters would compile to the same JVM
     * signatures as the getAllInterfaces() and getEnabledInterfaces() functions below. This flow
     * runs its own DAO query but drops unreadable rows in the same way as the full list.
     */
    @get:JvmName("enabledInterfacesFlow")
    val enabledInterfaces: Flow<List<InterfaceConfig>> =
        interfaceDao.getEnabledInterfaces().map { entities -> entities.mapNotNull { safeEntityToConfig(it) } }

    /**
     * Raw rows, including any that toConfig would reject, for callers that need ids or display
     * order.
     */
    val allInterfaceEntities: Flow<List<InterfaceEntity>> get() = interfaceEntities

    val enabledInterfaceCount: Flow<Int> get() = interfaceDao.getEnabledInterfaceCount()

    val totalInterfaceCount: Flow<Int> get() = interfaceDao.getTotalInterfaceCount()

    fun getAllInterfaces(): Flow<List<InterfaceConfig>> = allInterfaces

    fun getEnabledInterfaces(): Flow<List<InterfaceConfig>> = enabledInterfaces

    suspend fun getInterfaceById(id: Long): InterfaceEntity? = interfaceDao.getInterfaceById(id)

    /**
     * Loads every row and scans it in list order, so with duplicate names the first match wins;
     * returns null when no row has that name.
     */
    suspend fun findInterfaceByName(name: String): InterfaceEntity? = interfaceDao.getAllInterfacesList().firstOrNull { it.name == name }

    /** Stores a new interface at the end of the list; returns its id. */
    suspend fun insertInterface(config: InterfaceConfig): Long {
        // The new row goes one past the highest existing order, so gaps are not refilled: orders
        // 0, 1 and 4 give 5, and an empty table gives 0.
        val order = interfaceDao.getAllInterfacesList().maxOfOrNull { it.displayOrder + 1 } ?: 0
        // configToEntity leaves the id at 0, so the DAO insert assigns it, and the returned value
        // is that id.
        return interfaceDao.insertInterface(configToEntity(config).copy(displayOrder = order))
    }

    suspend fun updateInterface(id: Long, config: InterfaceConfig) {
        // An unknown id makes this a silent no-op rather than an insert.
        val existing = interfaceDao.getInterfaceById(id) ?: return
        // The id and display order are taken from the stored row, so an edit never moves the
        // interface in the list.
        interfaceDao.updateInterface(configToEntity(config).copy(id = id, displayOrder = existing.displayOrder))
    }

    suspend fun toggleInterfaceEnabled(id: Long, enabled: Boolean) {
        // An unknown id is ignored. A configJson that is not valid JSON makes the JSONObject
        // constructor below throw, and that exception reaches the caller.
        val existing = interfaceDao.getInterfaceById(id) ?: return
        // The enabled flag also lives in the JSON, so both are rewritten together.
        interfaceDao.updateInterface(existing.copy(enabled = enabled, configJson = JSONObject(existing.configJson).put("enabled", enabled).toString()))
    }

    suspend fun deleteInterface(id: Long) = interfaceDao.deleteInterface(id)

    /**
     * Suspends until the shared flow emits once and returns that single snapshot; it does not keep
     * observing.
     */
    suspend fun getAllInterfaceEntitiesList(): List<InterfaceEntity> = interfaceEntities.first()

    /**
     * Unlike safeEntityToConfig, this lets toConfig's exceptions reach the caller.
     */
    fun entityToConfig(entity: InterfaceEntity): InterfaceConfig = entity.toConfig()

    /**
     * Any exception from toConfig becomes null, which the flows above use to skip the row.
     */
    internal fun safeEntityToConfig(entity: InterfaceEntity): InterfaceConfig? =
        try {
            entity.toConfig()
        } catch (e: Exception) {
            null
        }

    /**
     * The type column comes from typeName and must equal one of the strings that toConfig matches,
     * or the row will not load back.
     */
    companion object {
        /** The row for a config; the id is left 0 so that Room assigns one. */
        fun configToEntity(config: InterfaceConfig): InterfaceEntity =
            InterfaceEntity(name = config.name, type = config.typeName, enabled = config.enabled, configJson = config.toJson().toString())
    }
}

/** Config fields as JSON, keys in snake_case; name, enabled and network restriction are stored too. */
internal fun InterfaceConfig.toJson(): JSONObject {
    // The restriction is stored by enum name, which toConfig matches back against
    // NetworkRestriction.entries.
    val json = JSONObject().put("name", name).put("enabled", enabled).put("network_restriction", networkRestriction.name)
    // With org.json, putting a null value removes the key, so nullable fields that are null are
    // simply absent from the JSON. toConfig's isNull checks then read them back as null.
    when (this) {
        is InterfaceConfig.AutoInterface ->
            json.put("group_id", groupId).put("discovery_scope", discoveryScope).put("discovery_port", discoveryPort)
                .put("data_port", dataPort).put("mode", mode)
        is InterfaceConfig.RNode ->
            json.put("target_device_name", targetDeviceName).put("target_device_address", targetDeviceAddress)
                .put("connection_mode", connectionMode).put("tcp_host", tcpHost).put("tcp_port", tcpPort)
                .put("usb_device_id", usbDeviceId).put("usb_vendor_id", usbVendorId).put("usb_product_id", usbProductId)
                .put("frequency", frequency).put("bandwidth", bandwidth).put("tx_power", txPower)
                .put("spreading_factor", spreadingFactor).put("coding_rate", codingRate).put("st_alock", stAlock)
                .put("lt_alock", ltAlock).put("mode", mode).put("network_name", networkName).put("passphrase", passphrase)
                .put("enable_framebuffer", enableFramebuffer)
        is InterfaceConfig.TCPClient ->
            json.put("target_host", targetHost).put("target_port", targetPort).put("kiss_framing", kissFraming)
                .put("mode", mode).put("network_name", networkName).put("passphrase", passphrase)
                .put("bootstrap_only", bootstrapOnly).put("socks_proxy_enabled", socksProxyEnabled)
                .put("socks_proxy_host", socksProxyHost).put("socks_proxy_port", socksProxyPort)
        is InterfaceConfig.TCPServer ->
            json.put("listen_ip", listenIp).put("listen_port", listenPort).put("mode", mode)
                .put("network_name", networkName).put("passphrase", passphrase)
        is InterfaceConfig.UDP ->
            json.put("listen_ip", listenIp).put("listen_port", listenPort).put("forward_ip", forwardIp)
                .put("forward_port", forwardPort).put("mode", mode)
        is InterfaceConfig.AndroidBLE ->
            json.put("device_name", deviceName).put("max_connections", maxConnections).put("mode", mode)
                .put("ble_power_preset", blePowerPreset).put("ble_discovery_interval_ms", bleDiscoveryIntervalMs)
                .put("ble_discovery_interval_idle_ms", bleDiscoveryIntervalIdleMs).put("ble_scan_duration_ms", bleScanDurationMs)
                .put("ble_advertising_refresh_interval_ms", bleAdvertisingRefreshIntervalMs)
    }
    return json
}

/** Reads the row back into its config type; throws on an unknown type or malformed JSON. */
fun InterfaceEntity.toConfig(): InterfaceConfig {
    // The JSONObject constructor throws a JSONException when the text is not valid JSON.
    val j = JSONObject(configJson)
    // A missing key yields the default passed in, which each branch takes from a freshly built
    // default config.
    fun str(key: String, default: String) = j.optString(key, default)
    // isNull is true both for a missing key and for a JSON null, so fields that toJson left out
    // read back as null.
    fun strOrNull(key: String): String? = if (j.isNull(key)) null else j.optString(key)
    // A key that is present but not numeric gives optInt's fallback of 0 rather than null.
    fun intOrNull(key: String): Int? = if (j.isNull(key)) null else j.optInt(key)
    fun dblOrNull(key: String): Double? = if (j.isNull(key)) null else j.optDouble(key)
    // A missing or unrecognised name gives null here, and each branch then falls back to the
    // default config's restriction.
    val restriction = j.optString("network_restriction", "").let { r -> NetworkRestriction.entries.firstOrNull { it.name == r } }
    // Each branch builds a default instance d and copies stored values over it, so keys absent
    // from an older row keep their defaults. Name and enabled come from the entity's columns, not
    // the JSON copy. TCPClient uses getString and getInt for host and port, so a row missing
    // either key throws and is skipped by the flows.
    return when (type) {
        "AutoInterface" -> InterfaceConfig.AutoInterface().let { d ->
            d.copy(name = name, enabled = enabled, groupId = str("group_id", d.groupId), discoveryScope = str("discovery_scope", d.discoveryScope),
                discoveryPort = intOrNull("discovery_port"), dataPort = intOrNull("data_port"), mode = str("mode", d.mode),
                networkRestriction = restriction ?: d.networkRestriction)
        }
        "RNode" -> InterfaceConfig.RNode().let { d ->
            d.copy(name = name, enabled = enabled, targetDeviceName = str("target_device_name", d.targetDeviceName),
                targetDeviceAddress = strOrNull("target_device_address"), connectionMode = str("connection_mode", d.connectionMode),
                tcpHost = strOrNull("tcp_host"), tcpPort = j.optInt("tcp_port", d.tcpPort), usbDeviceId = intOrNull("usb_device_id"),
                usbVendorId = intOrNull("usb_vendor_id"), usbProductId = intOrNull("usb_product_id"),
                frequency = j.optLong("frequency", d.frequency), bandwidth = j.optInt("bandwidth", d.bandwidth),
                txPower = j.optInt("tx_power", d.txPower), spreadingFactor = j.optInt("spreading_factor", d.spreadingFactor),
                codingRate = j.optInt("coding_rate", d.codingRate), stAlock = dblOrNull("st_alock"), ltAlock = dblOrNull("lt_alock"),
                mode = str("mode", d.mode), networkName = strOrNull("network_name"), passphrase = strOrNull("passphrase"),
                enableFramebuffer = j.optBoolean("enable_framebuffer", d.enableFramebuffer), networkRestriction = restriction ?: d.networkRestriction)
        }
        "TCPClient" -> InterfaceConfig.TCPClient(name = name, targetHost = j.getString("target_host"), targetPort = j.getInt("target_port")).let { d ->
            d.copy(enabled = enabled, kissFraming = j.optBoolean("kiss_framing", d.kissFraming), mode = str("mode", d.mode),
                networkName = strOrNull("network_name"), passphrase = strOrNull("passphrase"),
                bootstrapOnly = j.optBoolean("bootstrap_only", d.bootstrapOnly), socksProxyEnabled = j.optBoolean("socks_proxy_enabled", d.socksProxyEnabled),
                socksProxyHost = str("socks_proxy_host", d.socksProxyHost), socksProxyPort = j.optInt("socks_proxy_port", d.socksProxyPort),
                networkRestriction = restriction ?: d.networkRestriction)
        }
        "TCPServer" -> InterfaceConfig.TCPServer().let { d ->
            d.copy(name = name, enabled = enabled, listenIp = str("listen_ip", d.listenIp), listenPort = j.optInt("listen_port", d.listenPort),
                mode = str("mode", d.mode), networkName = strOrNull("network_name"), passphrase = strOrNull("passphrase"),
                networkRestriction = restriction ?: d.networkRestriction)
        }
        "UDP" -> InterfaceConfig.UDP().let { d ->
            d.copy(name = name, enabled = enabled, listenIp = str("listen_ip", d.listenIp), listenPort = j.optInt("listen_port", d.listenPort),
                forwardIp = str("forward_ip", d.forwardIp), forwardPort = j.optInt("forward_port", d.forwardPort), mode = str("mode", d.mode),
                networkRestriction = restriction ?: d.networkRestriction)
        }
        "AndroidBLE" -> InterfaceConfig.AndroidBLE().let { d ->
            d.copy(name = name, enabled = enabled, deviceName = str("device_name", d.deviceName),
                maxConnections = j.optInt("max_connections", d.maxConnections), mode = str("mode", d.mode),
                blePowerPreset = str("ble_power_preset", d.blePowerPreset),
                bleDiscoveryIntervalMs = j.optLong("ble_discovery_interval_ms", d.bleDiscoveryIntervalMs),
                bleDiscoveryIntervalIdleMs = j.optLong("ble_discovery_interval_idle_ms", d.bleDiscoveryIntervalIdleMs),
                bleScanDurationMs = j.optLong("ble_scan_duration_ms", d.bleScanDurationMs),
                bleAdvertisingRefreshIntervalMs = j.optLong("ble_advertising_refresh_interval_ms", d.bleAdvertisingRefreshIntervalMs),
                networkRestriction = restriction ?: d.networkRestriction)
        }
        else -> throw IllegalArgumentException("Unknown interface type: $type")
    }
}
