package tech.solvivio.lxst.telephone

import android.util.Log

import kotlinx.coroutines.delay
import tech.solvivio.lxst.audio.Signalling

/**
 * Hangs up an outgoing call if its status hasn't reached ESTABLISHED within
 * [Telephone.waitTime] ms.
 */
internal class CallTimeout(private val telephone: Telephone) {

    suspend fun run() {
        delay(telephone.waitTime)
        // Checked once, after the full wait; any status below ESTABLISHED then ends the call.
        if (telephone.callStatus < Signalling.STATUS_ESTABLISHED) {
            Log.w(
                "Columba:Telephone",
                "Outgoing call timeout after ${telephone.waitTime}ms"
            )
            telephone.hangup()
        }
    }
}
