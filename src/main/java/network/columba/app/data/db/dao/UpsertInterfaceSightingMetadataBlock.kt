package network.columba.app.data.db.dao

import network.columba.app.data.db.entity.AnnounceInterfaceSightingEntity

// Runs the DAO's inherited implementation, not its transactional override.
internal class UpsertInterfaceSightingMetadataBlock(private val superUpsertInterfaceSightingMetadata: suspend (AnnounceInterfaceSightingEntity) -> Unit, private val sighting: AnnounceInterfaceSightingEntity) {
  /**
   * Delegates straight to the inherited metadata upsert with the captured sighting, adding no
   * checks.
   */
  suspend operator fun invoke() {
   superUpsertInterfaceSightingMetadata(sighting)
  }
}
