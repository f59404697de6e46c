/*
 * Calls the supplied blocked-peer check with both arguments null and returns its result.
 */
package network.columba.app.rns.host.persistence

internal suspend fun ServicePersistenceManager.isBlockedPeer1(
    isBlockedPeer: suspend (String?, String?) -> Boolean,
) = isBlockedPeer(null, null)
