package network.columba.app.audio

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Decides who may use the microphone: a call or a voice-message recording, never both. A call
 * takes the microphone from a recording (whose holder is told through its revoke callback); a
 * recording waits its turn.
 */
@Singleton
class MicrophoneAdmissionArbiter
    @Inject
    constructor() {
        enum class Owner { CALL, VOICE_MESSAGE }

        class Lease internal constructor(val owner: Owner, internal val onRevoked: () -> Unit)

        private var current: Lease? = null
        private val _holder = MutableStateFlow<Owner?>(null)
        val holder: StateFlow<Owner?> = _holder.asStateFlow()

        /** The lease, or null when the microphone is held by someone who keeps it. */
        @Synchronized
        fun tryAcquire(owner: Owner, onRevoked: () -> Unit = {}): Lease? {
            val held = current
            if (held != null) {
                if (owner != Owner.CALL || held.owner == Owner.CALL) return null
                current = null
                held.onRevoked()
            }
            return Lease(owner, onRevoked).also {
                current = it
                _holder.value = owner
            }
        }

        /** Releases [lease] if it is still the one held; false when it was already revoked or released. */
        @Synchronized
        fun release(lease: Lease): Boolean {
            if (current !== lease) return false
            current = null
            _holder.value = null
            return true
        }
    }
