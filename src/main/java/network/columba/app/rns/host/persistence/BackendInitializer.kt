/*
 * Starts the backend from the stored config snapshot plus the active identity's decrypted key, and
 * reports the result as an Outcome. The checks run in a fixed order: already ready, no snapshot,
 * no identity, key failure, then initialize. The first one that stops returns its Outcome, and
 * nothing after it runs.
 */
package network.columba.app.rns.host.persistence

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import network.columba.app.data.crypto.IdentityKeyProvider
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.data.repository.getActiveIdentitySync
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.model.NetworkStatus

/**
 * Starts the service's backend on its own from the stored [ReticulumConfigSnapshot] and the
 * active identity's key, for starts that no UI process drives (boot, restart by the system).
 */
@Singleton
class BackendInitializer
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        private val identityRepository: IdentityRepository,
        private val identityKeyProvider: IdentityKeyProvider,
    ) {
        // Failed carries the exception message, which may be null.
        sealed interface Outcome {
            data object AlreadyReady : Outcome

            data object NoSnapshot : Outcome

            data object NoIdentity : Outcome

            data object Initialized : Outcome

            data class Failed(val message: String?) : Outcome
        }

        suspend fun initializeFromSnapshot(backend: RnsBackend): Outcome {
            // Checked first, so a backend that is already running is not initialized again and no
            // snapshot or key is read.
            if (backend.core.networkStatus.value is NetworkStatus.READY) return Outcome.AlreadyReady
            val config = ReticulumConfigSnapshot.read(context)?.configWithoutKey ?: return Outcome.NoSnapshot
            val identity = identityRepository.getActiveIdentitySync() ?: return Outcome.NoIdentity
            // Only here is the key decrypted. It goes into the config copy passed to initialize,
            // never into the snapshot. A decryption failure returns Failed with its message.
            val key =
                identityKeyProvider.getDecryptedKeyData(identity.identityHash)
                    .getOrElse { return Outcome.Failed(it.message) }
            // fold maps the Result: success gives Initialized, and failure gives Failed with the
            // exception's message.
            return backend.core
                .initialize(config.copy(deliveryIdentityKey = key, displayName = identity.displayName))
                .fold({ Outcome.Initialized }, { Outcome.Failed(it.message) })
        }
    }
