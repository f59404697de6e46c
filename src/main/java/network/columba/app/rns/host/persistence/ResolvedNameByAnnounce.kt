/*
 * Fetches the announce stored for a peer hash and returns its peer name, or null if none is found.
 */
package network.columba.app.rns.host.persistence

import network.columba.app.data.db.dao.AnnounceDao

suspend fun resolvedNameByAnnounce(
    announceDao: AnnounceDao,
    peerHash: String,
): String? = announceDao.getAnnounce(peerHash)?.peerName
