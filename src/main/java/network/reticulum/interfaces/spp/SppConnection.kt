package network.reticulum.interfaces.spp

import java.io.InputStream
import java.io.OutputStream

/**
 * One connected peer, reached through [inputStream] and [outputStream].
 * [close] tears the channel down.
 */
data class SppConnection(
    val inputStream: InputStream,
    val outputStream: OutputStream,
    val remoteAddress: String,
    val remoteName: String?,
    val close: () -> Unit,
)
