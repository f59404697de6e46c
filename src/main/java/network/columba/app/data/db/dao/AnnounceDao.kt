/*
 * Keeps announces, one row per destination hash, and sightings, one row per destination and
 * interface type, and serves them as flows, batches or keyset pages. The default upsert methods
 * try an update and insert only when it changed no row, each inside one transaction. Enriched
 * reads add peer icon fields and the destination's sighted interface types joined by commas.
 */
package network.columba.app.data.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.AnnounceEntity
import network.columba.app.data.db.entity.AnnounceInterfaceSightingEntity
import network.columba.app.data.model.EnrichedAnnounce

/** Room DAO for announces and their per-interface sightings; the SQL stands in [AnnounceDao_Impl]. */
@Dao
interface AnnounceDao {
    suspend fun insertAnnounce(announce: AnnounceEntity)

    /**
     * Returns the number of rows changed; zero means the destination is not stored yet, which is
     * how the upserts decide to insert.
     */
    suspend fun updateAnnounce(announce: AnnounceEntity): Int

    suspend fun insertSightingIgnore(sighting: AnnounceInterfaceSightingEntity)

    suspend fun updateSighting(sighting: AnnounceInterfaceSightingEntity): Int

    /**
     * Leaves lastSeenTimestamp untouched, unlike updateSighting.
     */
    suspend fun updateSightingMetadata(destinationHash: String, interfaceType: String, receivingInterface: String?, hops: Int): Int

    suspend fun getAnnounce(destinationHash: String): AnnounceEntity?

    fun getAnnounceFlow(destinationHash: String): Flow<AnnounceEntity?>

    fun getEnrichedAnnounceFlow(destinationHash: String): Flow<EnrichedAnnounce?>

    suspend fun getAllAnnouncesList(): List<AnnounceEntity>

    fun getAllAnnounces(): Flow<List<AnnounceEntity>>

    fun getAnnounceCountFlow(): Flow<Int>

    suspend fun getAnnouncesBatch(limit: Int, offset: Int): List<AnnounceEntity>

    suspend fun findByIdentityHash(identityHash: String): List<AnnounceEntity>

    fun getEnrichedAnnouncesByTypes(nodeTypes: List<String>): Flow<List<EnrichedAnnounce>>

    fun searchEnrichedAnnounces(query: String): Flow<List<EnrichedAnnounce>>

    fun getFavoriteAnnounces(nodeType: String): Flow<List<EnrichedAnnounce>>

    fun getTopAnnounces(nodeType: String, limit: Int): Flow<List<EnrichedAnnounce>>

    /**
     * Keyset page after the cursor, oldest first: with cursor (1000, "b") it returns rows seen
     * after 1000, or seen at 1000 with a hash above "b". Empty type lists and a blank query filter
     * nothing.
     */
    suspend fun getAnnouncesNewerPage(
        nodeTypes: List<String>,
        nodeTypesSize: Int,
        searchQuery: String,
        interfaceTypes: List<String>,
        interfaceTypesSize: Int,
        lastSeenTimestamp: Long,
        destinationHash: String,
        limit: Int,
    ): List<EnrichedAnnounce>

    /**
     * Same filters, newest first, before the cursor; a null timestamp or hash starts from the
     * newest row.
     */
    suspend fun getAnnouncesOlderPage(
        nodeTypes: List<String>,
        nodeTypesSize: Int,
        searchQuery: String,
        interfaceTypes: List<String>,
        interfaceTypesSize: Int,
        lastSeenTimestamp: Long?,
        destinationHash: String?,
        limit: Int,
    ): List<EnrichedAnnounce>

    /**
     * Newest row by the same timestamp-then-hash order as the pages, or null when the table is
     * empty.
     */
    suspend fun getNewestArrival(): AnnounceArrivalMarker?

    suspend fun getNodeTypeCounts(): List<NodeTypeCount>

    suspend fun setFavorite(destinationHash: String, isFavorite: Boolean, favoritedTimestamp: Long?)

    suspend fun deleteAnnounce(destinationHash: String)

    suspend fun deleteAllAnnounces()

    suspend fun deleteAllAnnouncesExceptContacts()

    /**
     * Favorites and destinations listed in contacts survive at any age; returns the count deleted.
     */
    suspend fun deleteStaleAnnounces(cutoffTime: Long): Int

    suspend fun deleteStaleInterfaceSightings(cutoffTime: Long): Int

    /** Inserts the announce or, when its destination is already stored, updates that row. */
    @Transaction
    suspend fun upsertAnnounce(announce: AnnounceEntity) {
        if (updateAnnounce(announce) == 0) insertAnnounce(announce)
    }

    @Transaction
    suspend fun insertAnnounces(announces: List<AnnounceEntity>) {
        // All upserts share one transaction; a destination listed twice ends with the later
        // entry's values.
        announces.forEach { upsertAnnounce(it) }
    }

    /** Stores or refreshes the sighting of a destination on one interface type. */
    @Transaction
    suspend fun upsertInterfaceSighting(sighting: AnnounceInterfaceSightingEntity) {
        if (updateSighting(sighting) == 0) insertSightingIgnore(sighting)
    }

    /** Refreshes interface name and hops of a sighting without moving its last-seen time. */
    @Transaction
    suspend fun upsertInterfaceSightingMetadata(sighting: AnnounceInterfaceSightingEntity) {
        val changed = updateSightingMetadata(sighting.destinationHash, sighting.interfaceType, sighting.receivingInterface, sighting.hops)
        // A new sighting is inserted whole, including its own lastSeenTimestamp.
        if (changed == 0) insertSightingIgnore(sighting)
    }

    @Transaction
    suspend fun upsertAnnounceWithSighting(announce: AnnounceEntity, sighting: AnnounceInterfaceSightingEntity) {
        // Announce first, then sighting, so neither is stored without the other.
        upsertAnnounce(announce)
        upsertInterfaceSighting(sighting)
    }
}
