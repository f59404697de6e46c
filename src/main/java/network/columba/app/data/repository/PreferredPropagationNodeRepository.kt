/*
 * Keeps a priority-ordered list of preferred propagation nodes on top of the DAO. New rows go to
 * the end of the order, while removal, reordering and enabling are passed straight to the DAO.
 * Failure records are written or cleared only for rows that already exist. isCurrentlyUnreachable
 * reads the stored failure time to decide whether a node is still inside its cooldown window.
 */
package network.columba.app.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.dao.PreferredPropagationNodeDao
import network.columba.app.data.db.entity.PreferredPropagationNodeEntity

@Singleton
class PreferredPropagationNodeRepository
    @Inject
    constructor(
        private val dao: PreferredPropagationNodeDao,
    ) {
        fun observeOrdered(): Flow<List<PreferredPropagationNodeEntity>> = dao.observeOrdered()

        fun observeEnabled(): Flow<List<PreferredPropagationNodeEntity>> = dao.observeEnabled()

        suspend fun getEnabled(): List<PreferredPropagationNodeEntity> = dao.getEnabled()

        suspend fun findByHash(destinationHash: String): PreferredPropagationNodeEntity? = dao.findByHash(destinationHash)

        suspend fun contains(destinationHash: String): Boolean = dao.contains(destinationHash)

        suspend fun count(): Int = dao.count()

        suspend fun add(
            destinationHash: String,
            networkRestriction: String,
            displayName: String? = null,
            publicKey: String? = null,
        ) {
            // A duplicate hash is ignored, so an existing row keeps its priority, enabled flag and
            // names instead of being overwritten by the upsert.
            if (dao.contains(destinationHash)) return
            // New entries go to the end of the priority list.
            val nextPriority = dao.count()
            // The priority is the row count, so three rows give the new one priority 3. This is
            // the end of the list only while priorities run from 0 to count minus 1 without gaps.
            // New rows always start enabled.
            dao.upsert(
                PreferredPropagationNodeEntity(
                    destinationHash = destinationHash,
                    priority = nextPriority,
                    networkRestriction = networkRestriction,
                    enabled = true,
                    displayName = displayName,
                    publicKey = publicKey,
                ),
            )
        }

        suspend fun remove(destinationHash: String) {
            dao.removeAndRepackPriorities(destinationHash)
        }

        suspend fun reorder(destinationHashes: List<String>) {
            dao.reorderPriorities(destinationHashes)
        }

        suspend fun setRestriction(
            destinationHash: String,
            networkRestriction: String,
        ) {
            // An unknown hash does nothing, and copy keeps every other field of the row as it was.
            val existing = dao.findByHash(destinationHash) ?: return
            dao.upsert(existing.copy(networkRestriction = networkRestriction))
        }

        suspend fun setEnabled(
            destinationHash: String,
            enabled: Boolean,
        ) {
            dao.setEnabled(destinationHash, enabled)
        }

        suspend fun recordFailure(
            destinationHash: String,
            code: Int,
            explanation: String,
            timestamp: Long,
        ) {
            // Only update if the row exists.
            if (!dao.contains(destinationHash)) return
            dao.recordLastFailure(
                destinationHash = destinationHash,
                code = code,
                explanation = explanation,
                timestamp = timestamp,
            )
        }

        suspend fun clearFailure(destinationHash: String) {
            // This uses the same existence check as recordFailure, so clearing an unknown hash
            // does nothing.
            if (!dao.contains(destinationHash)) return
            dao.clearLastFailure(destinationHash)
        }

        /**
         * Returns true while the pin's last failure is still within [cooldownMillis]
         * of [nowMillis].
         */
        fun isCurrentlyUnreachable(
            node: PreferredPropagationNodeEntity,
            nowMillis: Long,
            cooldownMillis: Long,
        ): Boolean {
            // A node with no recorded failure always counts as reachable.
            val failedAt = node.lastFailureAt ?: return false
            val age = nowMillis - failedAt
            // Both ends are inclusive. With a failure at 1000 and a cooldown of 10000, now at 6000
            // gives age 5000 and true, while now at 12000 gives 11000 and false. A failure stamped
            // after now gives a negative age and false.
            return age in 0L..cooldownMillis
        }
    }
