package network.reticulum.interfaces.spp

import java.util.UUID

/**
 * Platform driver abstraction for a Bluetooth SPP-style byte-stream
 * transport.
 *
 *  - [connect] initiates an outbound connection.
 *  - [accept] waits for an inbound connection.
 *  - [listPairedDevices] enumerates the platform's paired devices.
 */
interface SppDriver {

    /** Dial-out. Connects to [address] (Bluetooth MAC string). */
    suspend fun connect(address: String, secure: Boolean = true): SppConnection

    /** Wait for one inbound peer on [serviceName] / [uuid]. */
    suspend fun accept(
        serviceName: String,
        uuid: UUID,
        secure: Boolean = true,
    ): SppConnection?

    /** Unblock any in-flight [accept]. */
    fun cancelAccept()

    /** Enumerate paired Bluetooth devices on the platform. */
    fun listPairedDevices(): List<SppDevice>

    /** Tear the whole driver down. */
    fun shutdown()
}
