package network.columba.app.service

import android.util.Log
import network.columba.app.data.repository.AnnounceRepository
import network.columba.app.data.repository.ContactRepository
import network.columba.app.data.util.HashUtils
import network.columba.app.rns.host.util.PeerNameResolver

/**
 * Resolves a friendly peer name for a call, given the remote identity hash.
 *
 * Priority, for the announce found by identity hash (see [AnnounceRepository.findByIdentityHash]), or, when
 * [identityHash] is a destination (a caller's telephony destination), by the identity that destination announced:
 * 1. The saved contact's custom nickname (looked up by that announce's destination hash).
 * 2. The announce's advertised peer name, if it is a usable display name.
 *
 * Returns null when neither yields a usable name. Lookup exceptions are logged and swallowed,
 * yielding null.
 */
object CallPeerNameResolver {
    suspend fun resolve(
        identityHash: String,
        announceRepository: AnnounceRepository,
        contactRepository: ContactRepository,
    ): String? =
        runCatching {
            // Returns from the lambda only, so an unknown identity yields null without logging a
            // failure.
            val row =
                announceRepository.findByIdentityHash(identityHash)
                    ?: announceRepository.getAnnounce(identityHash)?.let { announceRepository.findByIdentityHash(HashUtils.computeIdentityHash(it.publicKey)) }
                    ?: return@runCatching null
            // Contacts are keyed by the announce's destination hash, not the identity hash passed
            // in.
            val contactName = contactRepository.getContact(row.destinationHash)?.customNickname
            when {
                // A nickname that fails validation still falls through to the announce's
                // advertised name.
                PeerNameResolver.isValidPeerName(contactName) -> contactName
                PeerNameResolver.isValidPeerName(row.peerName) -> row.peerName
                else -> null
            }
        }.onFailure { e ->
            Log.w("CallPeerNameResolver", "Call peer name lookup failed: ${e.message}")
        }.getOrNull()
}
