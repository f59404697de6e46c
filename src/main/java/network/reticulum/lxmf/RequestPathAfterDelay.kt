/*
 * Waits half a second, then asks Transport for a path to the destination's hash.
 */
package network.reticulum.lxmf

import kotlinx.coroutines.delay
import network.reticulum.destination.Destination
import network.reticulum.transport.Transport

private suspend fun requestPathAfterDelay(dest: Destination) {
    delay(500L)
    Transport.requestPath(dest.hash)
}
