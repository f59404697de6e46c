/*
 * start launches, at most once per instance, a collector on the call-state flow. For every emitted
 * state it shows the incoming-call alert if the state is Incoming, and cancels it otherwise.
 */
package network.columba.app.service

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.columba.app.data.repository.AnnounceRepository
import network.columba.app.data.repository.ContactRepository
import network.columba.app.notifications.IncomingCallNotifier
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.api.model.CallState

/**
 * Raises the incoming-call alert (with the caller's name when known) while a call rings,
 * and withdraws it once the call is answered, declined or gone.
 */
@Singleton
class IncomingCallPresenter
    @Inject
    constructor(
        private val rnsTelephony: RnsTelephony,
        private val notifier: IncomingCallNotifier,
        private val announceRepository: AnnounceRepository,
        private val contactRepository: ContactRepository,
        private val scope: CoroutineScope,
    ) {
        // Guarded by the synchronized start and never reset, so a later start call does nothing.
        private var started = false

        @Synchronized
        fun start() {
            if (started) return
            started = true
            scope.launch {
                rnsTelephony.callState.collect { state ->
                    if (state is CallState.Incoming) {
                        // Name resolution runs inside collect, so the next state is handled only
                        // after it returns.
                        val name = CallPeerNameResolver.resolve(state.identityHash, announceRepository, contactRepository)
                        notifier.showIncomingCall(state.identityHash, name)
                    } else {
                        // The cancel runs on every non-incoming state, whether or not an alert is
                        // showing.
                        notifier.cancelIncomingCallNotification()
                    }
                }
            }
        }
    }
