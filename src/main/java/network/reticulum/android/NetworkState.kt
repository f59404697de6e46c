package network.reticulum.android

/**
 * Network state information
 *
 * Contains detailed information about current network connectivity
 */
data class NetworkState(
    /**
     * Type of current network connection
     */
    val type: NetworkType,

    /**
     * Platform-specific interface or network identifier, or null if unknown
     */
    val interfaceName: String? = null,

    /**
     * Whether this network is available for use
     *
     * Defaults to true for every type except [NetworkType.None]
     */
    val isAvailable: Boolean = type != NetworkType.None
) {
    /**
     * Omits isAvailable. With interfaceName "wlan0" this prints the type then " (wlan0)"; with no
     * interface it prints only the type.
     */
    override fun toString(): String {
        return if (interfaceName != null) {
            "$type ($interfaceName)"
        } else {
            type.toString()
        }
    }
}
