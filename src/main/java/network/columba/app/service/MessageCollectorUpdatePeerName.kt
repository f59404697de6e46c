/*
 * Saves a peer's name through the conversation repository as one suspendable call, logging any
 * exception instead of rethrowing it so the caller continues.
 */
package network.columba.app.service

import android.util.Log
import network.columba.app.data.repository.ConversationRepository

internal class MessageCollectorUpdatePeerName(
    private val conversationRepository: ConversationRepository,
    private val peerHash: String,
    private val name: String,
    ) {
        /**
         * Each call repeats the same update with the hash and name fixed at construction.
         */
        suspend operator fun invoke() {
            try {
                conversationRepository.updatePeerName(peerHash, name)
            } catch (e: Exception) {
                Log.e("MessageCollector", "Failed to update peer name in database", e)
            }
        }
    }
