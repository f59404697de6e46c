package network.reticulum.interfaces.spp

import java.io.OutputStream

/**
 * Write framed data to the stream and flush it.
 */
internal suspend fun writeFrame(stream: OutputStream, framedData: ByteArray) {
	stream.write(framedData)
	// Flush so a buffered stream sends the frame now, not on later writes.
	stream.flush()
}
