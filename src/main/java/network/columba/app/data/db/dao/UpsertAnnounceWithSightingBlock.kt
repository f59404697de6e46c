/*
 * Pairs an announce with its interface sighting and a function reference, so that one later call
 * passes both values to that function together.
 */
package network.columba.app.data.db.dao

import network.columba.app.data.db.entity.AnnounceEntity
import network.columba.app.data.db.entity.AnnounceInterfaceSightingEntity

// Runs the DAO's inherited implementation, not its transactional override.
internal class UpsertAnnounceWithSightingBlock(
  private val superUpsertAnnounceWithSighting: suspend (AnnounceEntity, AnnounceInterfaceSightingEntity) -> Unit,
  private val announce: AnnounceEntity,
  private val sighting: AnnounceInterfaceSightingEntity,
) {
  /**
   * The invoke operator lets an instance be called like a function, and being suspend it can only
   * run from a coroutine.
   */
  suspend operator fun invoke() {
   // The announce is passed first and the sighting second, matching the order of the function's
   // parameters.
   superUpsertAnnounceWithSighting(announce, sighting)
  }
}
