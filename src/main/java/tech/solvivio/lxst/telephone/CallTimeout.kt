package tech.solvivio.lxst.telephone

import android.util.Log

import kotlinx.coroutines.delay

/**
 * Hangs up an outgoing call if its status hasn't reached 6 within
 * [Telephone.waitTime] ms.
 */
internal class CallTimeout(private val telephone: Telephone) {

    suspend fun run() {
        delay(telephone.waitTime)
        // Checked once, after the full wait; any status below 6 then ends the call.
        if (telephone.callStatus < 6) {
            Log.w(
                "Columba:Telephone",
                "Outgoing call timeout after ${telephone.waitTime}ms"
            )
            telephone.hangup()
        }
    }
}
