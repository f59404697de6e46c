/*
 * Applies the push-to-talk state locally first, then passes it to telephony's setPttActive.
 */
package network.columba.app.viewmodel

internal suspend fun CallViewModel.setPttActive(active: Boolean) {
    telephony.setPttActiveLocally(active)
    telephony.setPttActive(active)
}
