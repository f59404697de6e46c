// Stand-in for the Kotlin Reticulum core's interfaces.spp.SppInterface (not served): Bluetooth SPP over a SppDriver.
package network.reticulum.interfaces.spp

import network.reticulum.interfaces.Interface
import java.util.UUID

class SppInterface(name: String, val driver: SppDriver, val targetAddress: String, val serverMode: Boolean = false, val secure: Boolean = true) : Interface(name) {
    @Volatile var connection: SppConnection? = null

    suspend fun reconnect() {
        detach()
        connection = openConnection()
    }

    fun detach() {
        connection?.close?.invoke()
        connection = null
        if (serverMode) driver.cancelAccept()
    }

    companion object {
        val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
