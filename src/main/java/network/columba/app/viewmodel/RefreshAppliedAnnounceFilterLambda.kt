package network.columba.app.viewmodel

import network.columba.app.rns.host.persistence.ReticulumConfigSnapshot

/**
 * Loads the announce filter settings from the persisted Reticulum config snapshot
 * into the applied-filter state. Falls back to the default AnnounceFilterConfig
 * when no snapshot can be read.
 */
internal suspend fun SettingsViewModel.refreshAppliedAnnounceFilter() {
    // A throwing read, a null snapshot and a null configWithoutKey all end as null here, so each
    // case falls back to the default AnnounceFilterConfig.
    val applied = runCatching { ReticulumConfigSnapshot.read(context)?.configWithoutKey }
        .getOrNull()
        ?.let {
            AnnounceFilterConfig(
                enabled = it.announceFilterEnabled,
                whileHosting = it.announceFilterWhileHosting,
                allowCalls = it.announceFilterAllowCalls,
                allowDiscovery = it.announceFilterAllowDiscovery,
                customAspects = it.announceFilterCustomAspects,
                maxHops = it.announceFilterMaxHops,
            )
        } ?: AnnounceFilterConfig()
    _appliedAnnounceFilter.value = applied
}
