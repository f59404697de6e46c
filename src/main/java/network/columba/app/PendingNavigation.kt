/*
 * Models a pending navigation request as a closed set of variants, each a data class holding only
 * what its target needs. Because the base is sealed, an exhaustive `when` over it stops compiling
 * until any new variant is handled.
 */
package network.columba.app

import android.net.Uri

/**
 * Pending navigation state for deep links and notifications.
 */
sealed class PendingNavigation {
    /**
     * fromNotification and notificationEventId default to false and 0L, and threadIdHex to null,
     * when the request does not set them.
     */
    data class Conversation(
        val destinationHash: String,
        val peerName: String,
        val fromNotification: Boolean = false,
        val notificationEventId: Long = 0L,
        val threadIdHex: String? = null,
    ) : PendingNavigation()

    data class ImportIdentityFromText(
        val base32Text: String,
    ) : PendingNavigation()

    data class IncomingCall(
        val identityHash: String,
    ) : PendingNavigation()

    data class AddContact(
        val lxmaUrl: String,
    ) : PendingNavigation()

    data class AnnounceDetail(
        val destinationHash: String,
    ) : PendingNavigation()

    data class AnswerCall(
        val identityHash: String,
    ) : PendingNavigation()

    data class RNodeWizardWithUsb(
        val usbDeviceId: Int,
        val vendorId: Int,
        val productId: Int,
        val deviceName: String,
    ) : PendingNavigation()

    /**
     * Carries the same USB fields as RNodeWizardWithUsb and DirectFlash, plus pyxisVersion, which
     * stays null unless supplied.
     */
    data class UsbDeviceAction(
        val usbDeviceId: Int,
        val vendorId: Int,
        val productId: Int,
        val deviceName: String,
        val pyxisVersion: String? = null,
    ) : PendingNavigation()

    data class SharedText(
        val text: String,
    ) : PendingNavigation()

    /**
     * Holds a list, so one request can carry several images; nothing here rejects an empty list.
     */
    data class SharedImage(
        val uris: List<Uri>,
    ) : PendingNavigation()

    data class DirectFlash(
        val usbDeviceId: Int,
        val vendorId: Int,
        val productId: Int,
        val deviceName: String,
    ) : PendingNavigation()

    data class InterfaceStats(
        val interfaceId: Long,
    ) : PendingNavigation()
}
