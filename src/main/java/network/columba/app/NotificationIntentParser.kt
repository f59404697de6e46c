package network.columba.app

import android.content.Intent
import java.util.concurrent.atomic.AtomicLong

/**
 * Parses notification intents into navigation data.
 */
object NotificationIntentParser {
    /**
     * Gives each notification tap a unique sequence ID.
     */
    private val notificationEventIds = AtomicLong(0)

    /**
     * Parse an intent for notification open-conversation action.
     * Returns [PendingNavigation.Conversation] if valid, null otherwise.
     */
    fun parseOpenConversation(intent: Intent): PendingNavigation.Conversation? {
        // Any other action, including null, yields null.
        if (intent.action != "network.columba.app.ACTION_OPEN_CONVERSATION") return null

        // Both the hash and the peer name are required; missing either yields null.
        val destinationHash = intent.getStringExtra("destination_hash") ?: return null
        val peerName = intent.getStringExtra("peer_name") ?: return null
        // An empty thread_id counts as missing.
        val threadId =
            intent
                .getStringExtra("thread_id")
                ?.takeIf { it.isNotEmpty() }
        // Each successful parse takes the next ID from 1, so repeat taps on one conversation still
        // differ.
        return PendingNavigation.Conversation(
            destinationHash = destinationHash,
            peerName = peerName,
            fromNotification = true,
            notificationEventId = notificationEventIds.incrementAndGet(),
            threadIdHex = threadId,
        )
    }
}
