/*
 * Passes the chosen codec profile's code to telephony to switch the call.
 */
package network.columba.app.viewmodel

import network.columba.app.ui.model.CodecProfile

internal suspend fun CallViewModel.switchProfileCall(profile: CodecProfile) {
    telephony.switchCallProfile(profile.code)
}
