/*
 * Posts received-message notifications from the UI process and clears them per conversation.
 * notifyMessageReceived checks, in order, the global switch, the received-message setting (or the
 * favorites setting for favorite peers), notification permission, and whether this conversation is
 * open. Only after all of these pass does it create the channel and post. Each notification is
 * tagged by destination hash under one shared id, so each peer has at most one, and a newer
 * message replaces it; cancelConversationNotification removes it by the same tag and id.
 */
package network.columba.app.notifications

import network.columba.app.repository.NotificationReceivedMessageFlow
import network.columba.app.repository.NotificationReceivedMessageFavoriteFlow
import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import network.columba.app.data.model.NotificationPrivacyLevel
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.notify.MessageNotificationBridge as Bridge
import network.columba.app.rns.host.R
import network.columba.app.service.ActiveConversationManager

/**
 * UI-process message notifications: posts those the service left to the app (the UI was in
 * the foreground then), unless the conversation is open on screen, and clears a
 * conversation's notification once it is read.
 */
@Singleton
class NotificationHelper
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        private val settingsRepository: SettingsRepository,
        private val activeConversationManager: ActiveConversationManager,
    ) {
        fun createNotificationChannels() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            val channel =
                NotificationChannel(Bridge.CHANNEL_ID_MESSAGES, context.getString(R.string.notif_channel_messages), NotificationManager.IMPORTANCE_HIGH)
                    .apply { description = context.getString(R.string.notif_channel_messages_desc) }
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }

        // Both the app-level switch and, from API 33, the runtime POST_NOTIFICATIONS grant are
        // required; below 33 only the switch counts.
        fun hasNotificationPermission(): Boolean =
            NotificationManagerCompat.from(context).areNotificationsEnabled() &&
                (Build.VERSION.SDK_INT < 33 ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)

        /**
         * Posts a received-message notification. Returns false when settings, permission or an
         * open conversation with this peer (and thread) suppress it.
         */
        suspend fun notifyMessageReceived(
            destinationHash: String,
            peerName: String,
            messagePreview: String,
            isFavorite: Boolean,
            threadIdHex: String? = null,
        ): Boolean {
            // first() reads the current stored value once instead of observing it.
            if (!settingsRepository.notificationsEnabledFlow.first()) return false
            // Example: a non-favorite peer with the received-message setting off is refused, while
            // a favorite peer still passes if the favorites setting is on.
            val allowed =
                NotificationReceivedMessageFlow(settingsRepository.dataStore.data).first() ||
                    (isFavorite && NotificationReceivedMessageFavoriteFlow(settingsRepository.dataStore.data).first())
            if (!allowed || !hasNotificationPermission()) return false
            // Suppression needs both to match, and a null thread matches only a null active
            // thread. Example: with thread "ab" open, a message without a thread from the same
            // peer is still posted.
            if (activeConversationManager.activeConversation.value == destinationHash &&
                activeConversationManager.activeThread.value == threadIdHex
            ) {
                return false
            }
            // Re-creating an existing channel keeps the importance the user chose.
            createNotificationChannels()
            // The data URI makes each conversation's intent distinct, and the thread extra is
            // added only when a thread is given.
            val intent =
                Intent().setClassName(context.packageName, Bridge.MAIN_ACTIVITY_CLASS).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    action = Bridge.ACTION_OPEN_CONVERSATION
                    data = Uri.Builder().scheme("columba").authority("conversation").appendPath(destinationHash).build()
                    putExtra(Bridge.EXTRA_DESTINATION_HASH, destinationHash)
                    putExtra(Bridge.EXTRA_PEER_NAME, peerName)
                    threadIdHex?.let { putExtra(Bridge.EXTRA_THREAD_ID, it) }
                }
            // The privacy level withholds the sender and the text as the service's notifier does.
            val level = settingsRepository.notificationPrivacyLevelFlow.first()
            // HIDE_ALL shows this generic title and no text. SHOW_ALL shows the peer name and the
            // preview. Any other level shows the peer name with this generic text.
            val generic = context.getString(R.string.notif_generic_message)
            val notification =
                NotificationCompat.Builder(context, Bridge.CHANNEL_ID_MESSAGES)
                    .setSmallIcon(R.drawable.ic_notification_stat)
                    .setContentTitle(if (level == NotificationPrivacyLevel.HIDE_ALL) generic else peerName)
                    .apply { if (level != NotificationPrivacyLevel.HIDE_ALL) setContentText(if (level == NotificationPrivacyLevel.SHOW_ALL) messagePreview else generic) }
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .setAutoCancel(true)
                    .setContentIntent(
                        PendingIntent.getActivity(context, destinationHash.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE),
                    ).build()
            // Messages from different threads of one peer share this tag, so they replace each
            // other as well.
            NotificationManagerCompat.from(context).notify(Bridge.tag(destinationHash), Bridge.NOTIFICATION_ID_MESSAGE, notification)
            // True only when a notification was actually posted.
            return true
        }

        fun cancelConversationNotification(destinationHash: String) {
            // This also clears a notification posted by another thread of the same peer, since
            // threads share the tag.
            NotificationManagerCompat.from(context).cancel(Bridge.tag(destinationHash), Bridge.NOTIFICATION_ID_MESSAGE)
        }
    }
