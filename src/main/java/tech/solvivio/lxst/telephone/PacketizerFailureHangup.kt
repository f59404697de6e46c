/*
 * Ends the call with a plain hangup, passing no status and playing no tone.
 */
package tech.solvivio.lxst.telephone

internal suspend fun Telephone.hangupAfterPacketizerFailure() {
    hangup()
}
