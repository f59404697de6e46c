// Stand-in for the Kotlin Reticulum core's interfaces.Interface and InterfaceAdapter (not served).
package network.reticulum.interfaces

import network.reticulum.crypto.Hashes
import network.reticulum.transport.InterfaceRef
import java.util.concurrent.ConcurrentHashMap

abstract class Interface(val name: String, val bitrate: Int = 0) {
    /** Identifies the interface by its name. */
    val hash: ByteArray = Hashes.truncatedHash(name.toByteArray())
}

object InterfaceAdapter {
    private val refs = ConcurrentHashMap<Interface, InterfaceRef>()

    /** One reference per interface, made on first use. */
    fun getOrCreate(iface: Interface): InterfaceRef =
        refs.getOrPut(iface) { InterfaceRef(iface.name, iface.hash, iface.bitrate) }
}
