// Stand-in for the Kotlin Reticulum core's I2P pieces (I2PSamClient, I2PInterfacePeer, SamException, PrivateKey;
// not served): I2P's base64 alphabet and a minimal SAM v3 client over TCP.
package network.reticulum.interfaces.i2p

import java.io.InputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Base64

open class SamException(message: String) : Exception(message)

class PrivateKey(val data: ByteArray)

object I2PSamClient {
    fun i2pB64Encode(data: ByteArray): String =
        Base64.getEncoder().encodeToString(data).replace('+', '-').replace('/', '~')

    fun i2pB64Decode(s: String): ByteArray = Base64.getDecoder().decode(s.replace('-', '+').replace('~', '/'))

    private fun command(sam: InetSocketAddress, vararg lines: String): Socket {
        val socket = Socket().apply { connect(sam, 10_000) }
        val input = socket.getInputStream().bufferedReader()
        for (line in listOf("HELLO VERSION MIN=3.1 MAX=3.1") + lines) {
            socket.getOutputStream().write("$line\n".toByteArray())
            val reply = input.readLine() ?: throw SamException("SAM bridge closed")
            if (!reply.contains("RESULT=OK")) when {
                reply.contains("CANT_REACH_PEER") -> throw CantReachPeerException(reply)
                reply.contains("DUPLICATED_DEST") -> throw DuplicatedDestException(reply)
                reply.contains("DUPLICATED_ID") -> throw DuplicatedIdException(reply)
                else -> throw SamException(reply)
            }
        }
        return socket
    }

    fun createSession(sessionName: String, sam: InetSocketAddress): Socket =
        command(sam, "SESSION CREATE STYLE=STREAM ID=$sessionName DESTINATION=TRANSIENT")

    fun streamConnect(sessionName: String, dest: String, sam: InetSocketAddress): Socket =
        command(sam, "STREAM CONNECT ID=$sessionName DESTINATION=$dest SILENT=false")
}

class I2PInterfacePeer(val samAddress: InetSocketAddress, val targetDest: String, val sessionName: String = "RNS-" + System.nanoTime()) {
    @Volatile var socket: Socket? = null
    @Volatile var lastRead = System.currentTimeMillis()
    val received: MutableList<ByteArray> = java.util.concurrent.CopyOnWriteArrayList()

    suspend fun tunnelAndConnect() {
        I2PSamClient.createSession(sessionName, samAddress)
        socket = I2PSamClient.streamConnect(sessionName, targetDest, samAddress)
    }

    suspend fun readLoop(socket: Socket, stream: InputStream) {
        val buffer = ByteArray(4096)
        while (!socket.isClosed) {
            val n = readBytes(stream, buffer)
            if (n < 0) break
            lastRead = System.currentTimeMillis()
            // This stub keeps the raw read chunks in received, unlike Reticulum's I2P peer, which
            // splits the stream into HDLC frames and hands each one to the transport.
            received += buffer.copyOf(n)
        }
    }

    /** Closes the socket when nothing was read for two minutes. */
    suspend fun readWatchdog(socket: Socket) {
        while (!socket.isClosed) {
            kotlinx.coroutines.delay(5_000)
            if (System.currentTimeMillis() - lastRead > 120_000) socket.close()
        }
    }
}

/** RFC 4648 base32 without padding, lower case, as I2P's .b32 addresses use. */
internal fun base32Encode(data: ByteArray): String {
    val alphabet = "abcdefghijklmnopqrstuvwxyz234567"
    val sb = StringBuilder()
    var buffer = 0
    var bits = 0
    for (b in data) {
        buffer = (buffer shl 8) or (b.toInt() and 0xff)
        bits += 8
        while (bits >= 5) { sb.append(alphabet[(buffer shr (bits - 5)) and 31]); bits -= 5 }
    }
    if (bits > 0) sb.append(alphabet[(buffer shl (5 - bits)) and 31])
    return sb.toString()
}
