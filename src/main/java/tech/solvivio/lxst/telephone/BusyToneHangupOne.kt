package tech.solvivio.lxst.telephone

import tech.solvivio.lxst.audio.Signalling

internal suspend fun Telephone.busyToneHangupOne() {
    playBusyTone()
    disableDialTone()
    // Same sequence as busyToneHangupZero, but STATUS_REJECTED is passed to hangup.
    hangup(Signalling.STATUS_REJECTED)
}
