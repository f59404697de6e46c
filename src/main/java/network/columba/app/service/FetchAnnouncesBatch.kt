/*
 * Reads one page of stored announces, passing limit and offset unchanged to the announce DAO.
 */
package network.columba.app.service

import network.columba.app.data.db.entity.AnnounceEntity

internal suspend fun InterfaceConfigManager.fetchAnnouncesBatch(
    limit: Int,
    offset: Int,
): List<AnnounceEntity> =
    database.announceDao().getAnnouncesBatch(
        limit = limit,
        offset = offset,
    )
