package network.columba.app.data.db.dao

import network.columba.app.data.db.entity.AnnounceInterfaceSightingEntity

// Runs the DAO's inherited implementation, not its transactional override.
internal class UpsertInterfaceSightingBlock(private val superUpsertInterfaceSighting: suspend (AnnounceInterfaceSightingEntity) -> Unit, private val sighting: AnnounceInterfaceSightingEntity) {
  /**
   * Delegates straight to the inherited sighting upsert. This block adds no checks of its own.
   */
  suspend operator fun invoke() {
   superUpsertInterfaceSighting(sighting)
  }
}
