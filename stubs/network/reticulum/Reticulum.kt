// Stand-in for the Kotlin Reticulum core's Reticulum entry point (not served): shared-instance setup and start.
package network.reticulum

import network.reticulum.interfaces.Interface
import network.reticulum.interfaces.local.LocalServerInterface
import network.reticulum.transport.Transport
import java.net.InetAddress
import java.net.Socket

class Reticulum private constructor(
    val configDir: String,
    val enableTransport: Boolean,
    val isSharedInstance: Boolean,
    val localServer: LocalServerInterface?,
) {
    companion object {
        private var localClientFactory: ((Int, String) -> Interface)? = null
        private var registrar: ((Any) -> Unit)? = null
        private var deregistrar: ((Any) -> Unit)? = null

        /** True when something listens on the shared-instance port of this machine. */
        fun isSharedInstanceRunning(port: Int): Boolean =
            runCatching { Socket(InetAddress.getLoopbackAddress(), port).close() }.isSuccess

        fun setLocalClientFactory(factory: (Int, String) -> Interface) { localClientFactory = factory }
        fun setInterfaceRegistrar(r: (Any) -> Unit) { registrar = r }
        fun setInterfaceDeregistrar(d: (Any) -> Unit) { deregistrar = d }

        /** As shared instance, serves local clients on [port]; when one runs already, connects to it as a client. */
        fun start(configDir: String, enableTransport: Boolean, isSharedInstance: Boolean, port: Int, sharedInstanceExists: Boolean): Reticulum {
            var server: LocalServerInterface? = null
            if (isSharedInstance) {
                server = LocalServerInterface("Shared Instance[$port]", port).also { it.start(); registrar?.invoke(it) }
            } else if (sharedInstanceExists) {
                localClientFactory?.invoke(port, "127.0.0.1")?.let { registrar?.invoke(it) }
            }
            Transport.start()
            return Reticulum(configDir, enableTransport, server != null, server)
        }

    }
}
