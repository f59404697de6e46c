package network.columba.app.rns.host.notifications

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.CancellationException
import network.columba.app.rns.api.notify.MessageNotificationBridge
import network.columba.app.rns.host.R
import network.columba.app.rns.host.persistence.NotificationMirror
import network.columba.app.rns.host.persistence.ReceivedMessagePersist
import network.columba.app.rns.host.persistence.ServicePersistenceManager
import network.columba.app.rns.host.persistence.ServiceSettingsAccessor

/**
 * Service-process message notification authority.
 *
 * After a newly received message has been persisted, this decides whether to post
 * an incoming-message notification, reconciling the mirrored user settings (via
 * [ServiceSettingsAccessor]) with the persisted notification claim.
 *
 * The sender's name and the message preview are shown only as far as the mirrored
 * settings allow; otherwise the generic localized text is used.
 */
internal class ServiceMessageNotifier(
    private val context: Context,
    private val persistence: ServicePersistenceManager,
    private val settingsAccessor: ServiceSettingsAccessor,
    private val now: () -> Long = System::currentTimeMillis,
) {
    /** Creates the incoming-message notification channel. */
    fun createChannels() {
        // Notification channels exist only on API 26+. Older versions post without one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val message =
            NotificationChannel(
                CHANNEL_MESSAGES,
                context.getString(network.columba.app.rns.host.R.string.notif_channel_messages),
                NotificationManager.IMPORTANCE_HIGH,
            ).apply {
                description = context.getString(network.columba.app.rns.host.R.string.notif_channel_messages_desc)
                enableVibration(true)
            }
        // Calling this again for an existing id updates its name and description but keeps the
        // importance the user may have changed.
        manager.createNotificationChannel(message)
    }

    /**
     * Attempts to notify for a just-persisted message. Claims the one-time
     * notification delivery first so re-delivery or replay never posts twice.
     * Notification failures are logged, never thrown (notification failure must
     * not break message persistence); only cancellation is rethrown.
     */
    suspend fun notifyReceivedMessage(inserted: ReceivedMessagePersist.Inserted) {
        // A missing mirror means no notification at all, rather than falling back to default
        // settings.
        val s =
            settingsAccessor.getNotificationMirror() ?: run {
                Log.i(TAG, "Notification mirror not written yet; not posting")
                return
            }
        if (!gatesAllow(inserted, s)) return

        try {
            claimAndPost(inserted, s)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Notification failure must never break message persistence/delivery.
            Log.w(TAG, "Notification attempt failed for ${inserted.messageId.take(16)}", e)
        }
    }

    /**
     * Shared positive gates: master switch → received-message preference (saved
     * peers may also pass via the favorite allowance) → OS notification
     * permission → UI-foreground handoff.
     */
    private fun gatesAllow(
        inserted: ReceivedMessagePersist.Inserted,
        s: NotificationMirror,
    ): Boolean {
        // A saved peer passes if either receivedMessage or favoriteAllowed is set. Any other
        // sender passes only on receivedMessage. For example, receivedMessage=false and
        // favoriteAllowed=true lets only saved peers through.
        val enabled =
            if (!inserted.isSavedPeer) {
                s.receivedMessage
            } else if (s.receivedMessage) {
                true
            } else {
                s.favoriteAllowed
            }

        // This is evaluated even when a later gate fails, so the debug line can appear for
        // messages that would not be posted anyway.
        val foregrounded =
            settingsAccessor.isUiForeground(now()).also {
                if (it) {
                    Log.d(TAG, "UI foregrounded; leaving ${inserted.messageId.take(16)} to the app process")
                }
            }

        // The permission check runs only when both switches allow the message. A foregrounded UI
        // always suppresses the post.
        return s.enabled && enabled && hasNotificationPermission() && !foregrounded
    }

    private suspend fun claimAndPost(
        inserted: ReceivedMessagePersist.Inserted,
        s: NotificationMirror,
    ) {
        // The claim is taken before posting, so a replayed or re-delivered message finds it taken
        // and posts nothing. False means it was claimed earlier.
        if (persistence.claimNotification(
                inserted.messageId,
                inserted.identityHash,
            )
        ) {
            try {
                post(inserted, s)
                Log.d(TAG, "Posted notification for ${inserted.messageId.take(16)}")
            } catch (e: Exception) {
                Log.w(TAG, "Could not post notification for ${inserted.messageId.take(16)}", e)
                // Hands the claim back after a failed post, so the message is not left marked as
                // notified with nothing shown and a later attempt can claim it again.
                persistence.releaseNotification(inserted.messageId, inserted.identityHash)
            }
        } else {
            Log.d(TAG, "Notification for ${inserted.messageId.take(16)} already claimed")
        }
    }

    private fun post(
        inserted: ReceivedMessagePersist.Inserted,
        s: NotificationMirror,
    ) {
        val contentIntent = buildContentIntent(inserted)

        // The sender name is shown only when revealSender is set, and the preview
        // only when revealPreview is set as well; otherwise the generic localized
        // text takes their place.
        val fallbackText = context.getString(network.columba.app.rns.host.R.string.notif_generic_message)
        val contentTitle: String
        val contentText: String?
        if (!s.revealSender) {
            contentTitle = fallbackText
            contentText = null
        } else if (!s.revealPreview) {
            contentTitle = inserted.peerName
            contentText = fallbackText
        } else {
            contentTitle = inserted.peerName
            contentText = inserted.preview
        }

        val builder =
            NotificationCompat
                .Builder(context, CHANNEL_MESSAGES)
                .setSmallIcon(R.drawable.ic_notification_stat)
                .setContentTitle(contentTitle)
                .apply { contentText?.let(::setContentText) }
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)

        // When any part of the content is withheld (sender hidden or preview
        // hidden), set a PRIVATE visibility and supply a public version built
        // from the same withheld title and text.
        if (!s.revealSender || !s.revealPreview) {
            builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            val publicBuilder =
                NotificationCompat
                    .Builder(context, CHANNEL_MESSAGES)
                    .setSmallIcon(R.drawable.ic_notification_stat)
                    .setContentTitle(contentTitle)
                    .apply { contentText?.let(::setContentText) }
                    .setContentIntent(contentIntent)
            builder.setPublicVersion(publicBuilder.build())
        }

        // The id is fixed and the tag varies by peer. A newer message from the same peer replaces
        // that peer's notification, while different peers keep separate ones.
        val tag = MessageNotificationBridge.tag(inserted.peerHash)
        val notification = builder.build()
        // The hook is read once, so a concurrent reset cannot change it between the check and the
        // call.
        val postHook = postOverride
        if (postHook != null) {
            postHook(tag, MESSAGE_NOTIFICATION_ID, notification)
        } else {
            NotificationManagerCompat
                .from(context)
                .notify(tag, MESSAGE_NOTIFICATION_ID, notification)
        }
    }

    /**
     * Builds the message-tap content intent in the SERVICE process: an explicit
     * component intent to the main activity that opens the sender's conversation.
     */
    private fun buildContentIntent(inserted: ReceivedMessagePersist.Inserted): PendingIntent {
        val intent =
            Intent().setClassName(context.packageName, "network.columba.app.MainActivity").apply {
                // NEW_TASK is needed to start an activity from outside an activity context.
                // SINGLE_TOP reuses the activity when it is already on top instead of stacking a
                // copy.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                action = "network.columba.app.ACTION_OPEN_CONVERSATION"
                data =
                    Uri
                        .Builder()
                        .scheme("columba")
                        .authority("conversation")
                        .appendPath(inserted.peerHash)
                        .build()
                putExtra("destination_hash", inserted.peerHash)
                putExtra("peer_name", inserted.peerName)
                // The extra is omitted, not set to null, when there is no thread.
                inserted.threadIdHex?.let { putExtra("thread_id", it) }
            }
        // The request code and the per-peer data URI keep each peer's PendingIntent distinct.
        // FLAG_UPDATE_CURRENT refreshes its extras on reuse. API 31+ requires a mutability flag.
        return PendingIntent.getActivity(
            context,
            inserted.peerHash.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    /** Whether the OS will actually render our notifications. */
    private fun hasNotificationPermission(): Boolean {
        // A test stub replaces both OS checks.
        notificationsEnabledOverride?.let { return it() }
        val nm = NotificationManagerCompat.from(context)
        // This covers the user turning notifications off. On API 33+ the runtime
        // POST_NOTIFICATIONS grant is also required.
        if (!nm.areNotificationsEnabled()) return false
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    companion object {
        private const val TAG = "ServiceMessageNotifier"

        /** Notification id for message notifications; each peer has its own tag. */
        private const val MESSAGE_NOTIFICATION_ID = 1000

        /**
         * Test seams: when set, [post] delegates here instead of the real
         * NotificationManagerCompat, and [hasNotificationPermission] returns the
         * stub's value.
         */
        @VisibleForTesting
        var postOverride: ((tag: String?, id: Int, notification: Notification) -> Unit)? = null

        @VisibleForTesting
        var notificationsEnabledOverride: (() -> Boolean)? = null

        /** Dedicated IMPORTANCE_HIGH channel for incoming message notifications. */
        const val CHANNEL_MESSAGES = "messages"
    }
}
