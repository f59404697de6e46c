package network.columba.app.viewmodel

/**
 * Immutable announce-filter settings used by the mesh-discovery service.
 */
data class AnnounceFilterConfig(
    val enabled: Boolean = true,
    val whileHosting: Boolean = false,
    val allowCalls: Boolean = true,
    val allowDiscovery: Boolean = true,
    val customAspects: List<String> = emptyList(),
    val maxHops: Int = 0,
) {
    /**
     * Resolve the runtime-effective filter shape for the mesh-discovery service.
     *
     * Fail-closed contract:
     * - `enabled = false` → [INACTIVE] (no filtering at all).
     * - `hostShareInstance && !whileHosting` → [INACTIVE].
     * - Otherwise the active config is returned, with `customAspects` kept only while
     *   [hostShareInstance] is true.
     */
    fun effective(hostShareInstance: Boolean): AnnounceFilterConfig {
        if (!enabled) return INACTIVE
        if (hostShareInstance && !whileHosting) return INACTIVE
        // Other fields stay as set; custom aspects survive only while hosting, otherwise the list
        // is emptied.
        return copy(
            customAspects = if (hostShareInstance) customAspects else emptyList(),
        )
    }

    companion object {
        /**
         * Only enabled differs from the defaults, so allowCalls and allowDiscovery still read true
         * here.
         */
        val INACTIVE = AnnounceFilterConfig(enabled = false)
    }
}
