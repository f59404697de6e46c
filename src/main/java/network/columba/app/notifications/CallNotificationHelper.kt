package network.columba.app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import network.columba.app.R
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import network.columba.app.rns.api.notify.MessageNotificationBridge

/**
 * Posts the full-screen incoming-call notification that opens the call screen, and reports
 * whether the system lets the app show it over other apps.
 */
class CallNotificationHelper
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
    ) : IncomingCallNotifier {
        private val manager = NotificationManagerCompat.from(context)

        override fun showIncomingCall(
            identityHash: String,
            callerName: String?,
        ) {
            createChannel()
            val intent =
                Intent().setClassName(context.packageName, MessageNotificationBridge.MAIN_ACTIVITY_CLASS).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    action = ACTION_INCOMING_CALL
                    data = Uri.Builder().scheme("columba").authority("incoming_call").appendPath(identityHash).build()
                    putExtra(EXTRA_IDENTITY_HASH, identityHash)
                }
            // The request code comes from the identity hash, so different callers get distinct
            // PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras when the same caller rings
            // again.
            val pending = PendingIntent.getActivity(context, identityHash.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // With no caller name, the text shows the first 16 characters of the identity hash.
            val notification =
                NotificationCompat.Builder(context, CHANNEL_CALLS)
                    .setSmallIcon(network.columba.app.rns.host.R.drawable.ic_notification_stat)
                    .setContentTitle(context.getString(R.string.call_notification_incoming_title))
                    .setContentText(callerName ?: identityHash.take(16))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setOngoing(true)
                    .setContentIntent(pending)
                    .setFullScreenIntent(pending, true)
                    .build()
            // Any exception from notify, such as a missing notification permission, is swallowed,
            // leaving no alert and no error.
            runCatching { manager.notify(INCOMING_CALL_NOTIFICATION_ID, notification) }
        }

        override fun cancelIncomingCallNotification() {
            // Every call uses the same id, so a second incoming call replaces the first, and this
            // cancels whichever one is shown.
            manager.cancel(INCOMING_CALL_NOTIFICATION_ID)
        }

        fun canDrawOverlays(): Boolean = Settings.canDrawOverlays(context)

        /** From API 34 the user can refuse full-screen intents; before it they are always allowed. */
        fun canUseFullScreenIntent(): Boolean =
            if (Build.VERSION.SDK_INT >= 34) {
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).canUseFullScreenIntent()
            } else {
                true
            }

        private fun createChannel() {
            // Channels exist only from API 26; below that the notification is posted without one.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            val channel =
                NotificationChannel(CHANNEL_CALLS, context.getString(R.string.call_notification_channel_name), NotificationManager.IMPORTANCE_HIGH)
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }

        companion object {
            const val CHANNEL_CALLS = "incoming_calls"
            const val INCOMING_CALL_NOTIFICATION_ID = 2000
            const val ACTION_INCOMING_CALL = "network.columba.app.ACTION_INCOMING_CALL"
            const val EXTRA_IDENTITY_HASH = "identity_hash"
        }
    }
