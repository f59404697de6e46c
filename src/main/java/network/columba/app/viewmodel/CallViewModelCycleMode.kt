package network.columba.app.viewmodel

import network.columba.app.rns.api.RnsTelephony

// Work done by the coroutine that CallViewModel.cycleMode() launches.
internal suspend fun cycleMode(telephony: RnsTelephony) {
    // Suspends the launched coroutine until cycleCallMode returns; exceptions propagate to it.
    telephony.cycleCallMode()
}
