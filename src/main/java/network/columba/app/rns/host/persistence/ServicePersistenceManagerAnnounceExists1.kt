/*
 * Calls announceExists with a null argument and returns its result.
 */
package network.columba.app.rns.host.persistence

internal suspend fun ServicePersistenceManager.announceExists1() = announceExists(null)
