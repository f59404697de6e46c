/*
 * Plays the busy tone, turns off the dial tone, then hangs up with STATUS_BUSY.
 */
package tech.solvivio.lxst.telephone

import tech.solvivio.lxst.audio.Signalling

internal suspend fun Telephone.busyToneHangupUnreachable() {
    playBusyTone()
    disableDialTone()
    hangup(Signalling.STATUS_BUSY)
}
