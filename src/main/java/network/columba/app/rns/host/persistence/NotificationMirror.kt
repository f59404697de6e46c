/*
 * Five notification flags carried together as one immutable value.
 */
package network.columba.app.rns.host.persistence

internal data class NotificationMirror(
    val enabled: Boolean,
    val receivedMessage: Boolean,
    val favoriteAllowed: Boolean,
    val revealPreview: Boolean,
    val revealSender: Boolean,
)
