/*
 * Fills the buffer through InputStream.read and returns its count, or -1 once the stream has
 * ended.
 */
package network.reticulum.interfaces.i2p

import java.io.InputStream

internal fun readBytes(input: InputStream, buffer: ByteArray): Int = input.read(buffer)
