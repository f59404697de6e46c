/*
 * Checks how a propagation failure Explanation is encoded for storage and decoded back, and that
 * free text which is not a known encoding decodes to null.
 */
package network.columba.app.service

import network.columba.app.service.PropagationFailureReason.Explanation
import network.columba.app.service.PropagationFailureReason.Reason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PropagationFailureReasonTest {
    @Test
    fun explanationSurvivesStorageAndUnknownTextIsNotDecoded() {
        val stored = Explanation(Reason.CONNECTION_FAILED, listOf("path_requested")).encode()
        // The encoding is the reason's key, then "|" and then the details; "connection" is the key
        // for CONNECTION_FAILED.
        assertEquals("connection|path_requested", stored)
        assertEquals(Explanation(Reason.CONNECTION_FAILED, listOf("path_requested")), Explanation.decode(stored))
        // A bare key with no details decodes to an Explanation with no details.
        assertEquals(Explanation(Reason.NO_PATH), Explanation.decode("no_path"))
        assertNull(Explanation.decode("Relay said no"))
    }
}
