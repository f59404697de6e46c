/*
 * Asks the repository's identity DAO whether an identity with this hash is stored.
 */
package network.columba.app.data.repository

internal class IdentityExistsQuery(
    private val repository: IdentityRepository,
    private val identityHash: String,
) {
    suspend operator fun invoke(): Boolean = repository.identityDao.identityExists(identityHash)
}
