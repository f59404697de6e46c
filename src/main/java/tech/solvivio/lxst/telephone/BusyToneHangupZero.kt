package tech.solvivio.lxst.telephone

internal suspend fun Telephone.busyToneHangupZero() {
    // The busy tone starts before the dial tone stops and the call ends.
    playBusyTone()
    disableDialTone()
    hangup(0)
}
