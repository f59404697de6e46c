// Stand-in for the Kotlin Reticulum core's local (shared-instance) interfaces (not served): TCP on this machine.
package network.reticulum.interfaces.local

import network.reticulum.interfaces.Interface
import java.net.ServerSocket
import java.net.Socket

class LocalClientInterface(name: String, val port: Int, val host: String = "127.0.0.1", val socket: Socket? = null) : Interface(name)

/** Accepts local clients; each accepted connection becomes a spawned [LocalClientInterface]. */
class LocalServerInterface(name: String, val port: Int) : Interface(name) {
    val spawnedInterfaces: MutableList<Interface>? = java.util.concurrent.CopyOnWriteArrayList()
    private var server: ServerSocket? = null

    fun start() {
        val s = ServerSocket(port, 50, java.net.InetAddress.getLoopbackAddress()).also { server = it }
        Thread {
            while (!s.isClosed) {
                val client = runCatching { s.accept() }.getOrNull() ?: break
                spawnedInterfaces?.add(LocalClientInterface("Client on $name", port, "127.0.0.1", client))
            }
        }.apply { isDaemon = true }.start()
    }

    fun stop() { server?.close() }
}
