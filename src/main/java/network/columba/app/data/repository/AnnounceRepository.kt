/*
 * Turns announce rows read through the DAOs into the app's Announce model, as paged lists, live
 * flows or single lookups, and passes favourite and delete changes back to the DAO. Rows arrive as
 * either EnrichedAnnounce or AnnounceEntity, and each kind has its own toAnnounce overload, so the
 * same destination can carry fuller interface and icon data on one path than on the other. Several
 * list flows are handed to wrapper flow classes together with this repository. The only state the
 * repository holds is its two DAOs.
 */
package network.columba.app.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import network.columba.app.data.db.dao.AnnounceDao
import network.columba.app.data.db.dao.ContactDao
import network.columba.app.data.db.entity.AnnounceEntity
import network.columba.app.data.db.entity.AnnounceInterfaceSightingEntity
import network.columba.app.data.model.EnrichedAnnounce
import network.columba.app.data.model.InterfaceType

/** An announce as the app shows it. */
data class Announce(
    val destinationHash: String,
    val peerName: String,
    val publicKey: ByteArray,
    val appData: ByteArray?,
    val hops: Int,
    val lastSeenTimestamp: Long,
    val nodeType: String,
    val receivingInterface: String?,
    val aspect: String?,
    val isFavorite: Boolean,
    val computedIdentityHash: String?,
    val stampCost: Int? = null,
    val propagationTransferLimitKb: Int? = null,
    /** The interface types this destination was recently heard on (empty when unknown). */
    val recentInterfaceTypes: Set<InterfaceType> = emptySet(),
    val iconName: String? = null,
    val iconForegroundColor: String? = null,
    val iconBackgroundColor: String? = null,
)

/** Announces heard on the network: paging, search, favourites and propagation-node lists. */
@Singleton
class AnnounceRepository @Inject constructor(
    internal val announceDao: AnnounceDao,
    internal val contactDao: ContactDao,
) {
    /**
     * Each emission is mapped on its own, and a null row stays null rather than being dropped, so
     * collectors still see an announce vanish after it was shown.
     */
    fun getAnnounceFlow(flow: Flow<EnrichedAnnounce?>): Flow<Announce?> =
        flow.map {
            if (it != null) {
                it.toAnnounce()
            } else {
                null
            }
        }

    /**
     * Reads the enriched row for one destination, which carries recent interface types and icon
     * fields, and maps it through the overload above.
     */
    fun getAnnounceFlow(destinationHash: String): Flow<Announce?> = getAnnounceFlow(announceDao.getEnrichedAnnounceFlow(destinationHash))

    /**
     * Reads the row once and uses the AnnounceEntity overload, so recentInterfaceTypes holds at
     * most the single receiving interface type and the icon fields stay null.
     */
    suspend fun getAnnounce(destinationHash: String): Announce? = announceDao.getAnnounce(destinationHash)?.let { toAnnounce(it) }

    /** Announces newest first, filtered by node types, text and interface types (empty lists match all). */
    fun getAnnouncesPaged(nodeTypes: List<String>, query: String, interfaceTypes: List<String>): Flow<PagingData<Announce>> =
        AnnouncesPagedFlow(Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) { AnnouncePagingSource(announceDao, nodeTypes, query, interfaceTypes) }.flow, this)

    /** The arrival time of the newest matching announce, or null when none matches. */
    suspend fun getArrivalFloor(destTypes: List<String>, query: String, interfaceTypes: List<String>): Long? =
        announceDao.getAnnouncesOlderPage(destTypes, destTypes.size, query, interfaceTypes, interfaceTypes.size, null, null, 1).firstOrNull()?.lastSeenTimestamp

    /**
     * The DAO flow and this repository are passed to the wrapper, which can reach the mapping
     * functions below.
     */
    fun getAnnouncesByTypes(nodeTypes: List<String>): Flow<List<Announce>> = AnnouncesByTypesFlow(announceDao.getEnrichedAnnouncesByTypes(nodeTypes), this)

    /**
     * The search text is handed to the DAO unchanged, and any matching rules live in the DAO
     * query.
     */
    fun searchAnnounces(query: String): Flow<List<Announce>> = AnnounceRepositoryAnnouncesFlow(announceDao.searchEnrichedAnnounces(query), this)

    /** The other destinations announced by the same identity. */
    fun getLinkedAnnouncesFlow(identityHash: String, excludeDestinationHash: String): Flow<List<Announce>> =
        announceDao.getAllAnnounces().map { list ->
            list.filter { it.computedIdentityHash == identityHash && it.destinationHash != excludeDestinationHash }.map { toAnnounce(it) }
        }

    /** The newest announce of an identity, preferring its messaging destination. */
    suspend fun findByIdentityHash(identityHash: String): AnnounceEntity? =
        announceDao.findByIdentityHash(identityHash).let { rows -> rows.firstOrNull { it.nodeType == "PEER" } ?: rows.firstOrNull() }

    /** The identity's voice-call destination, if it announced one. */
    suspend fun findTelephonyByIdentityHash(identityHash: String): AnnounceEntity? =
        announceDao.findByIdentityHash(identityHash).firstOrNull { it.aspect == TELEPHONY_ASPECT || it.nodeType == "PHONE" }

    /**
     * The node type is fixed to PROPAGATION_NODE, and limit is passed straight to the DAO query.
     */
    fun getTopPropagationNodes(limit: Int): Flow<List<Announce>> = TopPropagationNodesFlow(announceDao.getTopAnnounces(PROPAGATION_NODE, limit), this)

    /** Favourite propagation nodes, and those the identity keeps as contacts. */
    fun getSavedPropagationNodes(identityHash: String): Flow<List<Announce>> =
        SavedPropagationNodesFlow(
            kotlinx.coroutines.flow.combine(announceDao.getEnrichedAnnouncesByTypes(listOf(PROPAGATION_NODE)), contactDao.getAllContacts(identityHash)) { nodes, contacts ->
                val saved = contacts.map { it.destinationHash }.toSet()
                // A node is kept if it is a favourite or if its hash is among this identity's
                // contacts. For example, with contacts {a, b}, a non-favourite node a is kept, a
                // favourite node c is kept, and a node d that is neither is dropped. Because
                // combine is used, a change to either source emits a new list.
                nodes.filter { it.isFavorite || it.destinationHash in saved }
            },
            this,
        )

    /**
     * Turns each DAO count row into a pair of node type and count, keeping the DAO's order.
     */
    suspend fun getNodeTypeCounts(): List<Pair<String, Int>> = announceDao.getNodeTypeCounts().map { it.nodeType to it.count }

    /**
     * Marking a favourite stores the current time, and unmarking clears that time to null.
     */
    suspend fun setFavorite(destinationHash: String, isFavorite: Boolean) =
        announceDao.setFavorite(destinationHash, isFavorite, if (isFavorite) System.currentTimeMillis() else null)

    suspend fun deleteAnnounce(destinationHash: String) = announceDao.deleteAnnounce(destinationHash)

    suspend fun deleteAllAnnounces() = announceDao.deleteAllAnnounces()

    /** Deletes announces except favourites and destinations kept as contacts (of any identity). */
    suspend fun deleteAllAnnouncesExceptContacts(identityHash: String) = announceDao.deleteAllAnnouncesExceptContacts()

    /**
     * recentInterfaceTypes arrives as one comma-separated string. A value like "X,,Y" splits into
     * "X", "" and "Y", the blank piece is dropped, and fromName runs on the other two. Repeated
     * names collapse into the set, and a null string gives an empty set.
     */
    fun toAnnounce(enriched: EnrichedAnnounce): Announce =
        Announce(
            enriched.destinationHash, enriched.peerName, enriched.publicKey, enriched.appData, enriched.hops, enriched.lastSeenTimestamp,
            enriched.nodeType, enriched.receivingInterface, enriched.aspect, enriched.isFavorite, enriched.computedIdentityHash,
            enriched.stampCost, enriched.propagationTransferLimitKb,
            enriched.recentInterfaceTypes?.split(',')?.filter { it.isNotBlank() }?.map { InterfaceType.fromName(it) }?.toSet() ?: emptySet(),
            enriched.iconName, enriched.iconForegroundColor, enriched.iconBackgroundColor,
        )

    /**
     * The extension and the overload above would compile to the same JVM signature, a member
     * taking EnrichedAnnounce, so the extension needs a different JVM name.
     */
    @JvmName("enrichedToAnnounce")
    fun EnrichedAnnounce.toAnnounce(): Announce = toAnnounce(this)

    /**
     * The entity has no icon fields, so those take the Announce defaults of null.
     */
    fun toAnnounce(entity: AnnounceEntity): Announce =
        Announce(
            entity.destinationHash, entity.peerName, entity.publicKey, entity.appData, entity.hops, entity.lastSeenTimestamp, entity.nodeType,
            entity.receivingInterface, entity.aspect, entity.isFavorite, entity.computedIdentityHash, entity.stampCost,
            entity.propagationTransferLimitKb, setOfNotNull(entity.receivingInterfaceType?.let { InterfaceType.fromName(it) }),
        )

    /**
     * The stored interface type string becomes an InterfaceType through the same fromName lookup
     * used for announces.
     */
    fun toInterfaceSighting(entity: AnnounceInterfaceSightingEntity): AnnounceInterfaceSighting =
        AnnounceInterfaceSighting(InterfaceType.fromName(entity.interfaceType), entity.receivingInterface, entity.lastSeenTimestamp, entity.hops)

    companion object {
        const val PROPAGATION_NODE = "PROPAGATION_NODE"
        const val TELEPHONY_ASPECT = "lxst.telephony"
        // Page size for getAnnouncesPaged. Placeholders are off there, so only loaded items appear
        // in the list.
        private const val PAGE_SIZE = 30
    }
}
