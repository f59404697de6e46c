/*
 * Turns each announce into a pair of destination hash and public key, and returns the Result that
 * rnsCore gives for the whole list.
 */
package network.columba.app.service

import network.columba.app.data.db.entity.AnnounceEntity

internal suspend fun InterfaceConfigManager.restoreAnnounceIdentityBatch(
    batch: List<AnnounceEntity>,
): Result<Int> {
    val identitiesToRestore = batch.map { Pair(it.destinationHash, it.publicKey) }
    return rnsCore.restoreAnnounceIdentities(
        announces = identitiesToRestore,
    )
}
