package network.columba.app.data.db.dao

import network.columba.app.data.db.entity.AnnounceEntity

// Runs the DAO's inherited implementation, not its transactional override.
internal class InsertAnnouncesBlock(private val superInsertAnnounces: suspend (List<AnnounceEntity>) -> Unit, private val announces: List<AnnounceEntity>) {
  /**
   * Passes the captured list through unchanged. An empty list is forwarded as is.
   */
  suspend operator fun invoke() {
   superInsertAnnounces(announces)
  }
}
