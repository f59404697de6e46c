package network.columba.app.rns.api.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.InetSocketAddress
import java.net.Socket

/** Checks whether a shared Reticulum instance listens on its local port. */
object SharedInstanceProbe {
    const val DEFAULT_PORT = 37428

    /** True when a TCP connection to [host]:[port] opens within [timeoutMs]. */
    suspend fun isAvailable(
        host: String = "127.0.0.1",
        port: Int = DEFAULT_PORT,
        timeoutMs: Int = 1_000,
    ): Boolean =
        withContext(Dispatchers.IO) {
            runCatching { Socket().use { it.connect(InetSocketAddress(host, port), timeoutMs) } }.isSuccess
        }
}
