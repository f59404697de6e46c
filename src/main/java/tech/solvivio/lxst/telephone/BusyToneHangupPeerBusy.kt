package tech.solvivio.lxst.telephone

import tech.solvivio.lxst.audio.Signalling

internal suspend fun Telephone.busyToneHangupPeerBusy() {
    playBusyTone()
    disableDialTone()
    // Same sequence as busyToneHangupUnreachable, but STATUS_REJECTED is passed to hangup.
    hangup(Signalling.STATUS_REJECTED)
}
