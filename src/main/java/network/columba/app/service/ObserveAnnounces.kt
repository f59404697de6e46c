package network.columba.app.service

import android.util.Log
import network.columba.app.data.db.entity.ContactStatus
import network.columba.app.rns.api.model.AnnounceEvent

/**
 * Observe announces for name updates.
 */
internal suspend fun MessageCollector.observeAnnounces() {
    // An exception ends collection for good; nothing here restarts the observation.
    try {
        rnsCore.observeAnnounces()
            .collect { event ->
                val key = event.destinationHash
                // A contact added by hash alone (pending or unresolved) becomes active once its
                // peer's announce brings the key.
                val publicKey = event.publicKey
                val status = contactRepository.getContact(key)?.status
                if (publicKey != null && status != null && status != ContactStatus.ACTIVE) {
                    contactRepository.updateContactIdentity(key, publicKey)
                }
                val rawName = when (event) {
                    is AnnounceEvent.PeerAnnounce -> event.displayName
                    is AnnounceEvent.LxmfDeliveryAnnounce -> event.displayName
                    else -> null
                }

                // Use RNSCore's name if available, else fall back to fallbackNameCache
                val parsedName = if (!rawName.isNullOrBlank()) {
                    network.columba.app.util.sanitizePeerName(rawName, key)
                } else {
                    // Blank names and announce types with no display name fall back to the
                    // resolver cache.
                    fallbackNameCache.resolveFromCache(key, rawName)
                }

                if (parsedName != null) {
                    val existingName = announcedNameCache.getCachedName(key)
                    // Repeated announces with an unchanged name skip both caches and the
                    // conversation update.
                    if (existingName != parsedName) {
                        announcedNameCache.cacheName(key, parsedName)
                        fallbackNameCache.cacheName(key, parsedName)
                        Log.d("MessageCollector", "Cached name for $key: $parsedName")

                        // Update the conversation name for this peer
                        updateConversationName(key, parsedName)
                    }
                }
            }
    } catch (e: Exception) {
        Log.e("MessageCollector", "Error observing announces for names", e)
    }
}
