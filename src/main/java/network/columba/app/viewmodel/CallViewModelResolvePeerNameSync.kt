/*
 * Forwards an identity hash to resolvePeerName from a suspending CallViewModel extension.
 */
package network.columba.app.viewmodel

internal suspend fun CallViewModel.resolvePeerNameSync(identityHash: String) {
    resolvePeerName(identityHash)
}
