package network.columba.app.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.AnnounceEntity
import network.columba.app.data.db.entity.AnnounceInterfaceSightingEntity
import network.columba.app.data.model.EnrichedAnnounce

@Suppress("UNCHECKED_CAST", "LocalVariableName", "FunctionName", "PropertyName")
@Generated(value = ["androidx.room.RoomProcessor"])
class AnnounceDao_Impl(
    __db: RoomDatabase,
) : AnnounceDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfAnnounceEntity = AnnounceInsertAdapter()

    private val __updateAdapterOfAnnounceEntity = AnnounceUpdateAdapter()

    private val __insertAdapterOfAnnounceInterfaceSightingEntity = AnnounceInterfaceSightingInsertAdapter()

    override suspend fun insertAnnounce(announce: AnnounceEntity): Unit =
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfAnnounceEntity.insert(_connection, announce) }

    override suspend fun updateAnnounce(announce: AnnounceEntity): Int =
        performSuspending(__db, false, true) { _connection -> __updateAdapterOfAnnounceEntity.handle(_connection, announce) }

    override suspend fun insertSightingIgnore(sighting: AnnounceInterfaceSightingEntity): Unit =
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfAnnounceInterfaceSightingEntity.insert(_connection, sighting) }

    override suspend fun updateSighting(sighting: AnnounceInterfaceSightingEntity): Int =
        __db.executeUpdate(
            "UPDATE announce_interface_sightings SET receivingInterface = ?, lastSeenTimestamp = ?, hops = ? WHERE destinationHash = ? AND interfaceType = ?",
            sighting.receivingInterface, sighting.lastSeenTimestamp, sighting.hops, sighting.destinationHash, sighting.interfaceType,
        )

    override suspend fun updateSightingMetadata(destinationHash: String, interfaceType: String, receivingInterface: String?, hops: Int): Int =
        __db.executeUpdate(
            "UPDATE announce_interface_sightings SET receivingInterface = ?, hops = ? WHERE destinationHash = ? AND interfaceType = ?",
            receivingInterface, hops, destinationHash, interfaceType,
        )

    override suspend fun getAnnounce(destinationHash: String): AnnounceEntity? =
        __db.queryList("SELECT * FROM announces WHERE destinationHash = ?", destinationHash, read = ::__readAnnounceEntity).firstOrNull()

    override fun getAnnounceFlow(destinationHash: String): Flow<AnnounceEntity?> =
        createFlow(__db, false, arrayOf("announces")) { _connection ->
            _connection.queryList("SELECT * FROM announces WHERE destinationHash = ?", destinationHash, read = ::__readAnnounceEntity).firstOrNull()
        }

    override fun getEnrichedAnnounceFlow(destinationHash: String): Flow<EnrichedAnnounce?> =
        createFlow(__db, false, TABLES) { _connection ->
            _connection.queryList("$ENRICHED_SELECT WHERE a.destinationHash = ?", destinationHash, read = ::__readEnrichedAnnounce).firstOrNull()
        }

    override suspend fun getAllAnnouncesList(): List<AnnounceEntity> =
        __db.queryList("SELECT * FROM announces ORDER BY lastSeenTimestamp DESC", read = ::__readAnnounceEntity)

    override fun getAllAnnounces(): Flow<List<AnnounceEntity>> =
        createFlow(__db, false, arrayOf("announces")) { _connection ->
            _connection.queryList("SELECT * FROM announces ORDER BY lastSeenTimestamp DESC", read = ::__readAnnounceEntity)
        }

    override fun getAnnounceCountFlow(): Flow<Int> =
        createFlow(__db, false, arrayOf("announces")) { _connection ->
            _connection.queryList("SELECT COUNT(*) FROM announces") { it.getLong(0).toInt() }.first()
        }

    override suspend fun getAnnouncesBatch(limit: Int, offset: Int): List<AnnounceEntity> =
        __db.queryList("SELECT * FROM announces ORDER BY lastSeenTimestamp DESC LIMIT ? OFFSET ?", limit, offset, read = ::__readAnnounceEntity)

    override suspend fun findByIdentityHash(identityHash: String): List<AnnounceEntity> =
        __db.queryList("SELECT * FROM announces WHERE computedIdentityHash = ? ORDER BY lastSeenTimestamp DESC", identityHash, read = ::__readAnnounceEntity)

    override fun getEnrichedAnnouncesByTypes(nodeTypes: List<String>): Flow<List<EnrichedAnnounce>> =
        createFlow(__db, false, TABLES) { _connection ->
            val _sb = StringBuilder("$ENRICHED_SELECT WHERE a.nodeType IN (")
            appendPlaceholders(_sb, nodeTypes.size)
            _sb.append(") ORDER BY a.lastSeenTimestamp DESC")
            _connection.queryList(_sb.toString(), *nodeTypes.toTypedArray(), read = ::__readEnrichedAnnounce)
        }

    override fun searchEnrichedAnnounces(query: String): Flow<List<EnrichedAnnounce>> =
        createFlow(__db, false, TABLES) { _connection ->
            _connection.queryList(
                "$ENRICHED_SELECT WHERE a.peerName LIKE '%' || ? || '%' OR a.destinationHash LIKE '%' || ? || '%' ORDER BY a.lastSeenTimestamp DESC",
                query, query, read = ::__readEnrichedAnnounce,
            )
        }

    override fun getFavoriteAnnounces(nodeType: String): Flow<List<EnrichedAnnounce>> =
        createFlow(__db, false, TABLES) { _connection ->
            _connection.queryList("$ENRICHED_SELECT WHERE a.nodeType = ? AND a.isFavorite = 1 ORDER BY a.favoritedTimestamp DESC", nodeType, read = ::__readEnrichedAnnounce)
        }

    override fun getTopAnnounces(nodeType: String, limit: Int): Flow<List<EnrichedAnnounce>> =
        createFlow(__db, false, TABLES) { _connection ->
            _connection.queryList("$ENRICHED_SELECT WHERE a.nodeType = ? ORDER BY a.hops ASC, a.lastSeenTimestamp DESC LIMIT ?", nodeType, limit, read = ::__readEnrichedAnnounce)
        }

    override suspend fun getAnnouncesNewerPage(
        nodeTypes: List<String>,
        nodeTypesSize: Int,
        searchQuery: String,
        interfaceTypes: List<String>,
        interfaceTypesSize: Int,
        lastSeenTimestamp: Long,
        destinationHash: String,
        limit: Int,
    ): List<EnrichedAnnounce> =
        __page(nodeTypes, searchQuery, interfaceTypes, "(a.lastSeenTimestamp > ? OR (a.lastSeenTimestamp = ? AND a.destinationHash > ?))", "ASC", lastSeenTimestamp, destinationHash, limit)

    override suspend fun getAnnouncesOlderPage(
        nodeTypes: List<String>,
        nodeTypesSize: Int,
        searchQuery: String,
        interfaceTypes: List<String>,
        interfaceTypesSize: Int,
        lastSeenTimestamp: Long?,
        destinationHash: String?,
        limit: Int,
    ): List<EnrichedAnnounce> =
        if (lastSeenTimestamp == null || destinationHash == null) {
            __page(nodeTypes, searchQuery, interfaceTypes, null, "DESC", null, null, limit)
        } else {
            __page(nodeTypes, searchQuery, interfaceTypes, "(a.lastSeenTimestamp < ? OR (a.lastSeenTimestamp = ? AND a.destinationHash < ?))", "DESC", lastSeenTimestamp, destinationHash, limit)
        }

    /**
     * One keyset page. Empty nodeTypes or interfaceTypes lists match everything; an interface
     * type matches when any sighting of the destination (or its last receiving interface) has it.
     */
    private suspend fun __page(
        nodeTypes: List<String>,
        searchQuery: String,
        interfaceTypes: List<String>,
        cursorClause: String?,
        direction: String,
        lastSeenTimestamp: Long?,
        destinationHash: String?,
        limit: Int,
    ): List<EnrichedAnnounce> {
        val _sb = StringBuilder("$ENRICHED_SELECT WHERE 1 = 1")
        val _args = mutableListOf<Any?>()
        if (nodeTypes.isNotEmpty()) {
            _sb.append(" AND a.nodeType IN (")
            appendPlaceholders(_sb, nodeTypes.size)
            _sb.append(")")
            _args.addAll(nodeTypes)
        }
        if (searchQuery.isNotBlank()) {
            _sb.append(" AND (a.peerName LIKE '%' || ? || '%' OR a.destinationHash LIKE '%' || ? || '%')")
            _args.addAll(listOf(searchQuery, searchQuery))
        }
        if (interfaceTypes.isNotEmpty()) {
            _sb.append(" AND (a.receivingInterfaceType IN (")
            appendPlaceholders(_sb, interfaceTypes.size)
            _sb.append(") OR EXISTS (SELECT 1 FROM announce_interface_sightings s WHERE s.destinationHash = a.destinationHash AND s.interfaceType IN (")
            appendPlaceholders(_sb, interfaceTypes.size)
            _sb.append(")))")
            _args.addAll(interfaceTypes)
            _args.addAll(interfaceTypes)
        }
        if (cursorClause != null) {
            _sb.append(" AND ").append(cursorClause)
            _args.addAll(listOf(lastSeenTimestamp, lastSeenTimestamp, destinationHash))
        }
        _sb.append(" ORDER BY a.lastSeenTimestamp $direction, a.destinationHash $direction LIMIT ?")
        _args.add(limit)
        return __db.queryList(_sb.toString(), *_args.toTypedArray(), read = ::__readEnrichedAnnounce)
    }

    override suspend fun getNewestArrival(): AnnounceArrivalMarker? =
        __db.queryList("SELECT lastSeenTimestamp, destinationHash FROM announces ORDER BY lastSeenTimestamp DESC, destinationHash DESC LIMIT 1") {
            AnnounceArrivalMarker(it.getLong(0), it.getText(1))
        }.firstOrNull()

    override suspend fun getNodeTypeCounts(): List<NodeTypeCount> =
        __db.queryList("SELECT nodeType, COUNT(*) FROM announces GROUP BY nodeType") { NodeTypeCount(it.getText(0), it.getLong(1).toInt()) }

    override suspend fun setFavorite(destinationHash: String, isFavorite: Boolean, favoritedTimestamp: Long?) {
        __db.executeUpdate("UPDATE announces SET isFavorite = ?, favoritedTimestamp = ? WHERE destinationHash = ?", isFavorite, favoritedTimestamp, destinationHash)
    }

    override suspend fun deleteAnnounce(destinationHash: String) {
        __db.executeUpdate("DELETE FROM announces WHERE destinationHash = ?", destinationHash)
    }

    override suspend fun deleteAllAnnounces() {
        __db.executeUpdate("DELETE FROM announces")
    }

    override suspend fun deleteAllAnnouncesExceptContacts() {
        __db.executeUpdate("DELETE FROM announces WHERE destinationHash NOT IN (SELECT destinationHash FROM contacts) AND isFavorite = 0")
    }

    override suspend fun deleteStaleAnnounces(cutoffTime: Long): Int =
        __db.executeUpdate(
            "DELETE FROM announces WHERE lastSeenTimestamp < ? AND isFavorite = 0 AND destinationHash NOT IN (SELECT destinationHash FROM contacts)",
            cutoffTime,
        )

    override suspend fun deleteStaleInterfaceSightings(cutoffTime: Long): Int =
        __db.executeUpdate("DELETE FROM announce_interface_sightings WHERE lastSeenTimestamp < ?", cutoffTime)

    override suspend fun upsertAnnounce(announce: AnnounceEntity): Unit =
        performInTransactionSuspending(__db) { super.upsertAnnounce(announce) }

    override suspend fun insertAnnounces(announces: List<AnnounceEntity>): Unit =
        performInTransactionSuspending(__db) { InsertAnnouncesBlock({ super.insertAnnounces(it) }, announces)() }

    override suspend fun upsertInterfaceSighting(sighting: AnnounceInterfaceSightingEntity): Unit =
        performInTransactionSuspending(__db) { UpsertInterfaceSightingBlock({ super.upsertInterfaceSighting(it) }, sighting)() }

    override suspend fun upsertInterfaceSightingMetadata(sighting: AnnounceInterfaceSightingEntity): Unit =
        performInTransactionSuspending(__db) { super.upsertInterfaceSightingMetadata(sighting) }

    override suspend fun upsertAnnounceWithSighting(announce: AnnounceEntity, sighting: AnnounceInterfaceSightingEntity): Unit =
        performInTransactionSuspending(__db) {
            UpsertAnnounceWithSightingBlock({ a, s -> super.upsertAnnounceWithSighting(a, s) }, announce, sighting)()
        }

    private fun __readAnnounceEntity(_stmt: SQLiteStatement): AnnounceEntity =
        AnnounceEntity(
            _stmt.text("destinationHash"), _stmt.text("peerName"), _stmt.blob("publicKey"), _stmt.blobOrNull("appData"),
            _stmt.int("hops"), _stmt.long("lastSeenTimestamp"), _stmt.text("nodeType"), _stmt.textOrNull("receivingInterface"),
            _stmt.textOrNull("receivingInterfaceType"), _stmt.textOrNull("aspect"), _stmt.bool("isFavorite"),
            _stmt.longOrNull("favoritedTimestamp"), _stmt.intOrNull("stampCost"), _stmt.intOrNull("stampCostFlexibility"),
            _stmt.intOrNull("peeringCost"), _stmt.intOrNull("propagationTransferLimitKb"), _stmt.textOrNull("computedIdentityHash"),
        )

    private fun __readEnrichedAnnounce(_stmt: SQLiteStatement): EnrichedAnnounce {
        val a = __readAnnounceEntity(_stmt)
        return EnrichedAnnounce(
            a.destinationHash, a.peerName, a.publicKey, a.appData, a.hops, a.lastSeenTimestamp, a.nodeType,
            a.receivingInterface, a.receivingInterfaceType, a.aspect, a.isFavorite, a.favoritedTimestamp, a.stampCost,
            a.stampCostFlexibility, a.peeringCost, a.propagationTransferLimitKb, a.computedIdentityHash,
            _stmt.textOrNull("recentInterfaceTypes"), _stmt.textOrNull("iconName"),
            _stmt.textOrNull("iconForegroundColor"), _stmt.textOrNull("iconBackgroundColor"),
        )
    }

    companion object {
        private val TABLES = arrayOf("announces", "announce_interface_sightings", "peer_icons")

        private const val ENRICHED_SELECT =
            "SELECT a.*, (SELECT GROUP_CONCAT(s.interfaceType) FROM announce_interface_sightings s WHERE s.destinationHash = a.destinationHash) AS recentInterfaceTypes, " +
                "pi.iconName AS iconName, pi.foregroundColor AS iconForegroundColor, pi.backgroundColor AS iconBackgroundColor " +
                "FROM announces a LEFT JOIN peer_icons pi ON pi.destinationHash = a.destinationHash"

        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
