/*
 * Converts each received entity list through the repository's safeEntityToConfig and forwards the
 * non-null results downstream in input order.
 */
package network.columba.app.repository

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.data.database.entity.InterfaceEntity
import network.columba.app.rns.api.model.InterfaceConfig

/** Maps entity lists to config lists, skipping entries for which safeEntityToConfig returns null. */
internal class ConfigMappingCollector<T>(
    private val downstream: FlowCollector<List<InterfaceConfig>>,
    private val repository: InterfaceRepository,
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val entities = value as List<InterfaceEntity>
        // Dropped nulls can leave the list shorter than its input, or empty; it is still emitted.
        val configs = entities.mapNotNull { repository.safeEntityToConfig(it) }
        downstream.emit(configs)
    }
}
