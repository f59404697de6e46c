package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import network.columba.app.data.database.entity.InterfaceEntity
import network.columba.app.rns.api.model.InterfaceConfig

/**
 * Repository for managing Reticulum network interface configurations.
 */
class InterfaceRepository(
    private val interfaceEntities: Flow<List<InterfaceEntity>>,
) {
    /**
     * All interface configurations. Entities that cannot be converted are skipped.
     */
    val special: Flow<List<InterfaceConfig>> =
        interfaceEntities.map { entities ->
            entities.mapNotNull { entity ->
                safeEntityToConfig(entity)
            }
        }

    // Converts an entity, returning null instead of failing on an invalid one.
    private fun safeEntityToConfig(entity: InterfaceEntity): InterfaceConfig? =
        try {
            entity.toConfig()
        } catch (e: Exception) {
            null
        }
}
