package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.data.database.entity.InterfaceEntity
import network.columba.app.rns.api.model.InterfaceConfig

/** Maps a Flow of [InterfaceEntity] lists to [InterfaceConfig] lists, skipping entries that cannot be converted. */
internal class ConfigMappingFlow(
    private val upstream: Flow<List<InterfaceEntity>>,
    private val repository: InterfaceRepository,
) : Flow<List<InterfaceConfig>> {
    override suspend fun collect(collector: FlowCollector<List<InterfaceConfig>>) {
        // Each collect call starts a fresh upstream collection, and every upstream list is mapped
        // before being passed on.
        upstream.collect(ConfigMappingCollector(collector, repository))
    }
}
