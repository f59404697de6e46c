package network.columba.app.rns.host.persistence

import android.content.Context
import android.content.SharedPreferences
import network.columba.app.rns.api.notify.MessageNotificationBridge as Bridge

/**
 * Service-process reader of the settings the UI process mirrors into the cross-process
 * preferences: the message-notification switches, the senders and callers let through, and the
 * UI's foreground stamp.
 */
class ServiceSettingsAccessor(
    private val context: Context,
) {
    @Suppress("DEPRECATION")
    private val prefs: SharedPreferences
        get() = context.getSharedPreferences(Bridge.CROSS_PROCESS_PREFS_NAME, Context.MODE_MULTI_PROCESS)

    /** Null until the UI process has written the mirror once. */
    internal fun getNotificationMirror(): NotificationMirror? {
        val p = prefs
        if (!p.getBoolean(Bridge.KEY_MIRROR_WRITTEN, false)) return null
        return NotificationMirror(
            enabled = p.getBoolean(Bridge.KEY_NOTIFICATIONS_ENABLED, true),
            receivedMessage = p.getBoolean(Bridge.KEY_RECEIVED_MESSAGE, true),
            favoriteAllowed = p.getBoolean(Bridge.KEY_RECEIVED_MESSAGE_FAVORITE, true),
            revealPreview = p.getBoolean(Bridge.KEY_REVEAL_PREVIEW, true),
            revealSender = p.getBoolean(Bridge.KEY_REVEAL_SENDER, true),
        )
    }

    /** True while the UI's last foreground stamp is younger than the stale limit. */
    fun isUiForeground(now: Long): Boolean {
        val at = prefs.getLong(Bridge.KEY_UI_FOREGROUND_AT, 0L)
        return at > 0L && now - at in 0 until Bridge.UI_FOREGROUND_STALE_AFTER_MS
    }

    /** The "calls from contacts only" switch as the UI process mirrored it; off when never written. */
    fun isCallsFromContactsOnly(): Boolean = prefs.getBoolean(KEY_CALLS_FROM_CONTACTS_ONLY, false)

    /** The "block unknown senders" switch as the UI process mirrored it; off when never written. */
    fun isBlockUnknownSenders(): Boolean = prefs.getBoolean(KEY_BLOCK_UNKNOWN_SENDERS, false)

    companion object {
        const val KEY_CALLS_FROM_CONTACTS_ONLY = "allow_calls_from_contacts_only"
        const val KEY_BLOCK_UNKNOWN_SENDERS = "block_unknown_senders"
    }
}
