/*
 * Returns the peer's custom contact nickname, or null when no contact matches the hash.
 */
package network.columba.app.service

import network.columba.app.data.repository.ContactRepository

internal suspend fun ContactRepository.resolveCustomNickname(peerHash: String): String? =
    getContact(peerHash)?.customNickname
