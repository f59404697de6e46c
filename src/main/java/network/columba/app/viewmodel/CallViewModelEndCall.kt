package network.columba.app.viewmodel

import network.columba.app.rns.api.RnsTelephony

// Work done by the coroutine that CallViewModel.endCall() launches:
// hang up first, then mark the call as ended.
internal suspend fun endCall(telephony: RnsTelephony) {
    telephony.hangupCall()
    // Skipped if hangupCall throws, leaving the call not marked as ended.
    telephony.setEnded()
}
