/*
 * Calls claimNotification with both arguments null and returns its result.
 */
package network.columba.app.rns.host.persistence

internal suspend fun ServicePersistenceManager.claimNotification1() = claimNotification(null, null)
