/*
 * Calls lookupDisplayName with a null argument and returns its result.
 */
package network.columba.app.rns.host.persistence

internal suspend fun ServicePersistenceManager.lookupDisplayName1() = lookupDisplayName(null)
