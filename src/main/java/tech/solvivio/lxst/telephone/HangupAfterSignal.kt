/*
 * Ends the call by calling hangup without passing any status.
 */
package tech.solvivio.lxst.telephone

internal suspend fun Telephone.hangupAfterSignal() {
    hangup()
}
