/*
 * Returns the peer name from the peer's stored announce, or null when none exists.
 */
package network.columba.app.service

import network.columba.app.data.repository.AnnounceRepository

internal suspend fun AnnounceRepository.resolvePeerName(peerHash: String): String? = getAnnounce(peerHash)?.peerName
