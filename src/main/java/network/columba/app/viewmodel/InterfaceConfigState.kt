package network.columba.app.viewmodel

/**
 * Immutable UI state for the interface config dialog.
 * Holds user-visible form fields and validation errors.
 */
data class InterfaceConfigState(
    // Common fields
    val name: String = "",
    val type: String = "AutoInterface",
    val enabled: Boolean = true,
    // AutoInterface fields
    val groupId: String = "",
    val discoveryScope: String = "link",
    val discoveryPort: String = "",
    val dataPort: String = "",
    // TCPClient fields
    val targetHost: String = "",
    val targetPort: String = "4242",
    val networkName: String = "",
    val passphrase: String = "",
    val passphraseVisible: Boolean = false,
    val socksProxyEnabled: Boolean = false,
    val socksProxyHost: String = "127.0.0.1",
    val socksProxyPort: String = "9050",
    // AndroidBLE fields
    val deviceName: String = "",
    val maxConnections: String = "7",
    val blePowerPreset: String = "balanced",
    val bleDiscoveryIntervalMs: String = "5000",
    val bleDiscoveryIntervalIdleMs: String = "30000",
    val bleScanDurationMs: String = "10000",
    val bleAdvertisingRefreshIntervalMs: String = "60000",
    // TCPServer/TCPServerInterface fields
    val listenIp: String = "0.0.0.0",
    val listenPort: String = "4242",
    // RNode BLE Companion fields
    val targetDeviceName: String = "",
    val connectionMode: String = "classic",
    // RNode fields
    val frequency: String = "915000000",
    val bandwidth: String = "125000",
    val txPower: String = "7",
    val spreadingFactor: String = "7",
    val codingRate: String = "5",
    val stAlock: String = "",
    val ltAlock: String = "",
    // Common fields
    val mode: String = "roaming",
    /**
     * Per-interface network restriction mode. `null` means
     * "follow the type's default".
     */
    val networkRestriction: String? = null,
    // Validation errors
    val nameError: UiMessage? = null,
    val targetHostError: UiMessage? = null,
    val targetPortError: UiMessage? = null,
    val discoveryPortError: UiMessage? = null,
    val dataPortError: UiMessage? = null,
    val deviceNameError: UiMessage? = null,
    val maxConnectionsError: UiMessage? = null,
    val targetDeviceNameError: String? = null,
    val frequencyError: String? = null,
    val bandwidthError: String? = null,
    val txPowerError: String? = null,
    val spreadingFactorError: String? = null,
    val codingRateError: String? = null,
    val listenIpError: UiMessage? = null,
    val listenPortError: UiMessage? = null,
    val socksProxyHostError: UiMessage? = null,
    val socksProxyPortError: UiMessage? = null,
) {
    /** Whether the per-interface network restriction dropdown applies to the current type. */
    val networkRestrictionApplies: Boolean
        get() =
            when (type) {
                "AndroidBLE" -> false
                "RNode" -> connectionMode == "tcp"
                else -> true
            }

    /** Resolved mode to display: the explicit override, or the type's default. */
    val effectiveNetworkRestriction: String
        get() = networkRestriction ?: defaultNetworkRestriction(type).value
}
