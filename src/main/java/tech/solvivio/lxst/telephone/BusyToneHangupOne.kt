package tech.solvivio.lxst.telephone

internal suspend fun Telephone.busyToneHangupOne() {
    playBusyTone()
    disableDialTone()
    // Same sequence as busyToneHangupZero, but 1 is passed to hangup.
    hangup(1)
}
