/*
 * Implements the app's Room database: it hands out one data-access object per area of the schema,
 * names the tables whose writes Room must watch, and names the tables to wipe on a full reset.
 * Each DAO field is a Kotlin lazy, so a DAO is only built on its first accessor call and is then
 * reused for the life of this database object. Opening the database is handed to
 * ColumbaDatabaseOpenDelegate, which receives this instance. The tracker list and the clear list
 * name the same 22 tables in the same order, so a table added to one should be added to the other.
 * The same holds for DAOs: each needs a lazy field, an accessor and an entry in the converter map.
 */
package network.columba.app.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import network.columba.app.data.db.dao.AnnounceDao
import network.columba.app.data.db.dao.AnnounceDao_Impl
import network.columba.app.data.db.dao.BlockedPeerDao
import network.columba.app.data.db.dao.BlockedPeerDao_Impl
import network.columba.app.data.db.dao.CallHistoryDao
import network.columba.app.data.db.dao.CallHistoryDao_Impl
import network.columba.app.data.db.dao.CallHistoryDeletionDao
import network.columba.app.data.db.dao.CallHistoryDeletionDao_Impl
import network.columba.app.data.db.dao.ContactDao
import network.columba.app.data.db.dao.ContactDao_Impl
import network.columba.app.data.db.dao.ConversationDao
import network.columba.app.data.db.dao.ConversationDao_Impl
import network.columba.app.data.db.dao.CustomThemeDao
import network.columba.app.data.db.dao.CustomThemeDao_Impl
import network.columba.app.data.db.dao.DraftDao
import network.columba.app.data.db.dao.DraftDao_Impl
import network.columba.app.data.db.dao.InterfaceFirstSeenDao
import network.columba.app.data.db.dao.InterfaceFirstSeenDao_Impl
import network.columba.app.data.db.dao.LocalIdentityDao
import network.columba.app.data.db.dao.LocalIdentityDao_Impl
import network.columba.app.data.db.dao.MessageDao
import network.columba.app.data.db.dao.MessageDao_Impl
import network.columba.app.data.db.dao.PeerActivityDao
import network.columba.app.data.db.dao.PeerActivityDao_Impl
import network.columba.app.data.db.dao.PeerIconDao
import network.columba.app.data.db.dao.PeerIconDao_Impl
import network.columba.app.data.db.dao.PeerIdentityDao
import network.columba.app.data.db.dao.PeerIdentityDao_Impl
import network.columba.app.data.db.dao.PendingDeliveryStatusDao
import network.columba.app.data.db.dao.PendingDeliveryStatusDao_Impl
import network.columba.app.data.db.dao.PreferredPropagationNodeDao
import network.columba.app.data.db.dao.PreferredPropagationNodeDao_Impl
import network.columba.app.data.db.dao.ReceivedLocationDao
import network.columba.app.data.db.dao.ReceivedLocationDao_Impl
import network.columba.app.data.db.dao.RmspServerDao
import network.columba.app.data.db.dao.RmspServerDao_Impl
import network.columba.app.data.db.dao.ThreadDao
import network.columba.app.data.db.dao.ThreadDao_Impl

@Suppress("UNCHECKED_CAST", "ktlint", "detekt")
class ColumbaDatabase_Impl : ColumbaDatabase() {
    /**
     * Each DAO is built with this database as its argument. The default synchronized lazy mode
     * means two threads making the first call together still get the same single instance.
     */
    private val _conversationDao = lazy { ConversationDao_Impl(this) }

    private val _messageDao = lazy { MessageDao_Impl(this) }

    private val _announceDao = lazy { AnnounceDao_Impl(this) }

    private val _peerIdentityDao = lazy { PeerIdentityDao_Impl(this) }

    private val _peerActivityDao = lazy { PeerActivityDao_Impl(this) }

    private val _peerIconDao = lazy { PeerIconDao_Impl(this) }

    private val _contactDao = lazy { ContactDao_Impl(this) }

    private val _customThemeDao = lazy { CustomThemeDao_Impl(this) }

    private val _localIdentityDao = lazy { LocalIdentityDao_Impl(this) }

    private val _receivedLocationDao = lazy { ReceivedLocationDao_Impl(this) }

    private val _rmspServerDao = lazy { RmspServerDao_Impl(this) }

    private val _draftDao = lazy { DraftDao_Impl(this) }

    private val _blockedPeerDao = lazy { BlockedPeerDao_Impl(this) }

    private val _interfaceFirstSeenDao = lazy { InterfaceFirstSeenDao_Impl(this) }

    private val _callHistoryDao = lazy { CallHistoryDao_Impl(this) }

    private val _callHistoryDeletionDao = lazy { CallHistoryDeletionDao_Impl(this) }

    private val _pendingDeliveryStatusDao = lazy { PendingDeliveryStatusDao_Impl(this) }

    private val _preferredPropagationNodeDao = lazy { PreferredPropagationNodeDao_Impl(this) }

    private val _threadDao = lazy { ThreadDao_Impl(this) }

    /**
     * Room calls this when it opens the database and uses the returned delegate for schema
     * creation, validation and the open callbacks. The delegate keeps a reference to this
     * instance.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = ColumbaDatabaseOpenDelegate(this)

    /** Lets the separate open delegate reach the protected tracker set-up. */
    internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    /**
     * The two empty maps mean there are no shadow tables and no database views to track.
     * Observable queries on any table listed here re-run after writes to that table. A write to a
     * table missing from this list would not refresh those queries. Three of the names
     * (message_signature_evidence, announce_interface_sightings, peer_activity_events) have no DAO
     * of the same name, yet writes to them are still tracked.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this,
        mapOf(),
        mapOf(),
        "conversations",
        "messages",
        "message_signature_evidence",
        "announces",
        "announce_interface_sightings",
        "peer_identities",
        "peer_icons",
        "contacts",
        "custom_themes",
        "local_identities",
        "received_locations",
        "rmsp_servers",
        "call_history",
        "call_history_deletions",
        "drafts",
        "blocked_peers",
        "interface_first_seen",
        "peer_activity",
        "peer_activity_events",
        "pending_delivery_status",
        "preferred_propagation_nodes",
        "threads",
    )

    /**
     * Deletes every row from each listed table but keeps the schema itself.
     */
    override fun clearAllTables() {
        // The true flag tells Room the schema has foreign keys. Room then turns foreign-key
        // enforcement off while it deletes and back on afterwards. Because of that, the table
        // order here does not have to put children before parents.
        super.performClear(
            true,
            "conversations",
            "messages",
            "message_signature_evidence",
            "announces",
            "announce_interface_sightings",
            "peer_identities",
            "peer_icons",
            "contacts",
            "custom_themes",
            "local_identities",
            "received_locations",
            "rmsp_servers",
            "call_history",
            "call_history_deletions",
            "drafts",
            "blocked_peers",
            "interface_first_seen",
            "peer_activity",
            "peer_activity_events",
            "pending_delivery_status",
            "preferred_propagation_nodes",
            "threads",
        )
    }

    /**
     * Maps each DAO interface to the converter classes its implementation needs. Room checks this
     * map so that a converter which must be supplied at build time is not missing when the DAO is
     * first used. All DAOs but PeerIdentityDao_Impl report their list through a getter call; that
     * one reads it as a property.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(
        ConversationDao::class to ConversationDao_Impl.getRequiredConverters(),
        MessageDao::class to MessageDao_Impl.getRequiredConverters(),
        AnnounceDao::class to AnnounceDao_Impl.getRequiredConverters(),
        PeerIdentityDao::class to PeerIdentityDao_Impl.requiredConverters,
        PeerActivityDao::class to PeerActivityDao_Impl.getRequiredConverters(),
        PeerIconDao::class to PeerIconDao_Impl.getRequiredConverters(),
        ContactDao::class to ContactDao_Impl.getRequiredConverters(),
        CustomThemeDao::class to CustomThemeDao_Impl.getRequiredConverters(),
        LocalIdentityDao::class to LocalIdentityDao_Impl.getRequiredConverters(),
        ReceivedLocationDao::class to ReceivedLocationDao_Impl.getRequiredConverters(),
        RmspServerDao::class to RmspServerDao_Impl.getRequiredConverters(),
        DraftDao::class to DraftDao_Impl.getRequiredConverters(),
        BlockedPeerDao::class to BlockedPeerDao_Impl.getRequiredConverters(),
        InterfaceFirstSeenDao::class to InterfaceFirstSeenDao_Impl.getRequiredConverters(),
        CallHistoryDao::class to CallHistoryDao_Impl.getRequiredConverters(),
        CallHistoryDeletionDao::class to CallHistoryDeletionDao_Impl.getRequiredConverters(),
        PendingDeliveryStatusDao::class to PendingDeliveryStatusDao_Impl.getRequiredConverters(),
        PreferredPropagationNodeDao::class to PreferredPropagationNodeDao_Impl.getRequiredConverters(),
        ThreadDao::class to ThreadDao_Impl.getRequiredConverters(),
    )

    /**
     * An empty set means no auto-migration needs a spec instance supplied when the database is
     * built.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * An empty list means this class adds no automatic migrations, so schema version changes are
     * not handled here.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    /**
     * Each accessor returns the value of its lazy field. The first call on any thread builds the
     * DAO, and every later call returns that same object.
     */
    override fun conversationDao(): ConversationDao = _conversationDao.value

    override fun messageDao(): MessageDao = _messageDao.value

    override fun announceDao(): AnnounceDao = _announceDao.value

    override fun peerIdentityDao(): PeerIdentityDao = _peerIdentityDao.value

    override fun peerActivityDao(): PeerActivityDao = _peerActivityDao.value

    override fun peerIconDao(): PeerIconDao = _peerIconDao.value

    override fun contactDao(): ContactDao = _contactDao.value

    override fun customThemeDao(): CustomThemeDao = _customThemeDao.value

    override fun localIdentityDao(): LocalIdentityDao = _localIdentityDao.value

    override fun receivedLocationDao(): ReceivedLocationDao = _receivedLocationDao.value

    override fun rmspServerDao(): RmspServerDao = _rmspServerDao.value

    override fun draftDao(): DraftDao = _draftDao.value

    override fun blockedPeerDao(): BlockedPeerDao = _blockedPeerDao.value

    override fun interfaceFirstSeenDao(): InterfaceFirstSeenDao = _interfaceFirstSeenDao.value

    override fun callHistoryDao(): CallHistoryDao = _callHistoryDao.value

    override fun callHistoryDeletionDao(): CallHistoryDeletionDao = _callHistoryDeletionDao.value

    override fun pendingDeliveryStatusDao(): PendingDeliveryStatusDao = _pendingDeliveryStatusDao.value

    override fun preferredPropagationNodeDao(): PreferredPropagationNodeDao = _preferredPropagationNodeDao.value

    /**
     * threadDao is the last of the 19 accessors. Each has one matching field and one converter
     * entry above.
     */
    override fun threadDao(): ThreadDao = _threadDao.value
}
