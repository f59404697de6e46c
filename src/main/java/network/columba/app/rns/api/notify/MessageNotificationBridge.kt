package network.columba.app.rns.api.notify

/**
 * Shared identifiers for incoming-message notifications: the notification channel, id and tags,
 * the cross-process pref file and its keys, and the intent used to open a conversation.
 */
object MessageNotificationBridge {
    /** Channel id for incoming-message notifications. */
    const val CHANNEL_ID_MESSAGES: String = "messages"

    /** Notification id for incoming-message notifications. */
    const val NOTIFICATION_ID_MESSAGE: Int = 1000

    /** Prefix of the per-conversation `NotificationManager` tag for incoming-message notifications. */
    const val NOTIFICATION_TAG_MESSAGE_PREFIX: String = "message:"

    /** Builds the per-conversation notification tag for [destinationHash]. */
    fun tag(destinationHash: String): String = NOTIFICATION_TAG_MESSAGE_PREFIX + destinationHash

    /** SharedPreferences file shared across processes. */
    const val CROSS_PROCESS_PREFS_NAME: String = "cross_process_settings"

    /** Key of the timestamp last stamped while the main UI was in the foreground. */
    const val KEY_UI_FOREGROUND_AT: String = "ui_foreground_at"

    /** Interval at which [KEY_UI_FOREGROUND_AT] is re-stamped while the UI stays in the foreground. */
    const val UI_FOREGROUND_TICK_MS: Long = 5_000L

    /** Age after which a [KEY_UI_FOREGROUND_AT] stamp no longer counts as the UI being in the foreground. */
    const val UI_FOREGROUND_STALE_AFTER_MS: Long = 15_000L

    // ---- Cross-process mirror of message-notification settings keys ----

    /** Whether notifications are enabled. */
    const val KEY_NOTIFICATIONS_ENABLED: String = "notifications_enabled"

    /** Whether an incoming-message notification is shown. */
    const val KEY_RECEIVED_MESSAGE: String = "notification_received_message"

    /** Marker recording that the mirrored settings have been written at least once. */
    const val KEY_MIRROR_WRITTEN: String = "notification_mirror_written"

    /** Whether an incoming-message notification is shown for a favorite contact. */
    const val KEY_RECEIVED_MESSAGE_FAVORITE: String = "notification_received_message_favorite"

    /** Whether message notifications reveal the sender. */
    const val KEY_REVEAL_SENDER: String = "message_notify_reveal_sender"

    /** Whether message notifications reveal the message body. */
    const val KEY_REVEAL_PREVIEW: String = "message_notify_reveal_preview"

    // ---- Incoming-chat PendingIntent ----

    /** `network.columba.app.MainActivity` as a class name string. */
    const val MAIN_ACTIVITY_CLASS: String = "network.columba.app.MainActivity"

    /** Intent action for opening a conversation. */
    const val ACTION_OPEN_CONVERSATION: String = "network.columba.app.ACTION_OPEN_CONVERSATION"

    /** Intent extra carrying the peer's name. */
    const val EXTRA_PEER_NAME: String = "peer_name"

    /** Intent extra carrying the peer's destination hash. */
    const val EXTRA_DESTINATION_HASH: String = "destination_hash"

    /** Intent extra carrying the conversation's thread id. */
    const val EXTRA_THREAD_ID: String = "thread_id"
}
