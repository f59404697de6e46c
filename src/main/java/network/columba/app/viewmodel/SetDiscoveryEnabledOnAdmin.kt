package network.columba.app.viewmodel

/**
 * Applies a new discovery-enabled value through [transportAdmin].
 */
internal suspend fun DiscoveredInterfacesViewModel.setDiscoveryEnabledOnAdmin(newEnabled: Boolean) {
    // Only forwards the value; state and saved settings are not touched here.
    transportAdmin.setDiscoveryEnabled(newEnabled)
}
