package tech.solvivio.lxst.telephone

import android.util.Log
import kotlinx.coroutines.delay
import tech.solvivio.lxst.audio.Signalling

internal suspend fun Telephone.awaitRingTimeout() {
    // Cancellation during this delay skips the status check and the hangup.
    delay(ringTime)
    // Hang up if the call is still ringing once the ring time has passed
    if (callStatus == Signalling.STATUS_RINGING) {
        Log.w("Columba:Telephone", "Ring timeout after ${ringTime}ms")
        hangup()
    }
}
