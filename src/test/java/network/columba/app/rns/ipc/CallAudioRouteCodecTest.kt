/*
 * Round-trips audio routes through CallAudioRouteCodec and shows that decode drops entries it
 * cannot parse.
 */
package network.columba.app.rns.ipc

import network.columba.app.rns.api.model.CallAudioRoute
import org.junit.Assert.assertEquals
import org.junit.Test

class CallAudioRouteCodecTest {
    @Test
    fun roundTripKeepsSeparatorInNameAndSkipsMalformedEntries() {
        val routes = listOf(CallAudioRoute(deviceId = 3, type = 2, name = "Speaker\u001Fleft", isActive = true))
        val decoded = CallAudioRouteCodec.decode(CallAudioRouteCodec.encode(routes) + listOf("x\u001F2\u001F1\u001Fbad", "1\u001F2"))
        assertEquals(routes, decoded)
    }
}
