package network.columba.app.startup

import javax.inject.Inject
import javax.inject.Singleton
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.data.repository.getActiveIdentitySync
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.util.toHex

/**
 * Checks that the network service runs the identity the app has marked active, so that a
 * service left running with another identity (after a switch or a restore) is noticed.
 */
@Singleton
class ServiceIdentityVerifier
    @Inject
    constructor(
        private val identityRepository: IdentityRepository,
    ) {
        sealed interface Verification {
            data object Match : Verification

            data object NoActiveIdentity : Verification

            data class Unavailable(val message: String?) : Verification

            data class Mismatch(val expected: String, val actual: String) : Verification
        }

        suspend fun verify(rnsLxmf: RnsLxmf): Verification {
            val active = identityRepository.getActiveIdentitySync() ?: return Verification.NoActiveIdentity
            val running =
                rnsLxmf.getLxmfIdentity().getOrElse { return Verification.Unavailable(it.message) }
            val actual = running.hash.toHex()
            return if (actual.equals(active.identityHash, ignoreCase = true)) {
                Verification.Match
            } else {
                Verification.Mismatch(active.identityHash, actual)
            }
        }
    }
