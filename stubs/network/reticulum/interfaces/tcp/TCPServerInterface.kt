// Stand-in for the Kotlin Reticulum core's interfaces.tcp.TCPServerInterface (not served): accepts TCP clients.
package network.reticulum.interfaces.tcp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.reticulum.interfaces.Interface
import java.net.ServerSocket
import java.net.Socket

class TCPServerInterface(name: String, val server: ServerSocket) : Interface(name) {
    val clients: MutableList<Socket> = java.util.concurrent.CopyOnWriteArrayList()

    suspend fun acceptLoop() = withContext(Dispatchers.IO) {
        while (!server.isClosed) clients += runCatching { server.accept() }.getOrNull() ?: break
    }
}
