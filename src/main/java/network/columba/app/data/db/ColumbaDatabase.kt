/*
 * Declares the app's main Room database. The entity list fixes its tables, and Room's generated
 * subclass fills in each abstract accessor so that it returns the DAO for one area of the data.
 * Code reaches the tables only through these DAOs. The version number and the entity set must
 * change together, because Room checks the stored schema against them when the database opens.
 */
package network.columba.app.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import network.columba.app.data.db.dao.AnnounceDao
import network.columba.app.data.db.dao.BlockedPeerDao
import network.columba.app.data.db.dao.CallHistoryDao
import network.columba.app.data.db.dao.CallHistoryDeletionDao
import network.columba.app.data.db.dao.ContactDao
import network.columba.app.data.db.dao.ConversationDao
import network.columba.app.data.db.dao.CustomThemeDao
import network.columba.app.data.db.dao.DraftDao
import network.columba.app.data.db.dao.InterfaceFirstSeenDao
import network.columba.app.data.db.dao.LocalIdentityDao
import network.columba.app.data.db.dao.MessageDao
import network.columba.app.data.db.dao.PeerActivityDao
import network.columba.app.data.db.dao.PeerIconDao
import network.columba.app.data.db.dao.PeerIdentityDao
import network.columba.app.data.db.dao.PendingDeliveryStatusDao
import network.columba.app.data.db.dao.PreferredPropagationNodeDao
import network.columba.app.data.db.dao.ReceivedLocationDao
import network.columba.app.data.db.dao.RmspServerDao
import network.columba.app.data.db.dao.ThreadDao
import network.columba.app.data.db.entity.AnnounceEntity
import network.columba.app.data.db.entity.AnnounceInterfaceSightingEntity
import network.columba.app.data.db.entity.BlockedPeerEntity
import network.columba.app.data.db.entity.CallHistoryDeletionEntity
import network.columba.app.data.db.entity.CallHistoryEntity
import network.columba.app.data.db.entity.ContactEntity
import network.columba.app.data.db.entity.ConversationEntity
import network.columba.app.data.db.entity.CustomThemeEntity
import network.columba.app.data.db.entity.DraftEntity
import network.columba.app.data.db.entity.InterfaceFirstSeenEntity
import network.columba.app.data.db.entity.LocalIdentityEntity
import network.columba.app.data.db.entity.MessageEntity
import network.columba.app.data.db.entity.PeerActivityEntity
import network.columba.app.data.db.entity.PeerActivityEventEntity
import network.columba.app.data.db.entity.PeerIconEntity
import network.columba.app.data.db.entity.PeerIdentityEntity
import network.columba.app.data.db.entity.PendingDeliveryStatusEntity
import network.columba.app.data.db.entity.PreferredPropagationNodeEntity
import network.columba.app.data.db.entity.ReceivedLocationEntity
import network.columba.app.data.db.entity.RmspServerEntity
import network.columba.app.data.db.entity.SignatureEvidenceChunkEntity
import network.columba.app.data.db.entity.ThreadEntity

/** The app's main database (file "columba_database", schema version 14). */
@Database(
    entities = [
        ConversationEntity::class, MessageEntity::class, SignatureEvidenceChunkEntity::class, AnnounceEntity::class,
        AnnounceInterfaceSightingEntity::class, PeerIdentityEntity::class, PeerIconEntity::class, ContactEntity::class,
        CustomThemeEntity::class, LocalIdentityEntity::class, ReceivedLocationEntity::class, RmspServerEntity::class,
        CallHistoryEntity::class, CallHistoryDeletionEntity::class, DraftEntity::class, BlockedPeerEntity::class,
        InterfaceFirstSeenEntity::class, PeerActivityEntity::class, PeerActivityEventEntity::class,
        PendingDeliveryStatusEntity::class, PreferredPropagationNodeEntity::class, ThreadEntity::class,
    ],
    version = 14,
    exportSchema = false,
)
/**
 * Abstract because Room generates the concrete subclass at build time. Adding an entity or a
 * column without raising version 14 makes Room fail its schema check when an existing database
 * file is opened. With exportSchema false, no schema file is written.
 */
abstract class ColumbaDatabase : RoomDatabase() {
    /**
     * Each accessor takes no arguments and is implemented by Room's generated class. Adding a DAO
     * needs only a new abstract method here, plus its entity in the list above if it uses a new
     * table.
     */
    abstract fun conversationDao(): ConversationDao

    abstract fun messageDao(): MessageDao

    abstract fun announceDao(): AnnounceDao

    abstract fun peerIdentityDao(): PeerIdentityDao

    abstract fun peerActivityDao(): PeerActivityDao

    abstract fun peerIconDao(): PeerIconDao

    abstract fun contactDao(): ContactDao

    abstract fun customThemeDao(): CustomThemeDao

    /**
     * Returns the LocalIdentityDao type that the identity key migrator and provider read from and
     * update.
     */
    abstract fun localIdentityDao(): LocalIdentityDao

    abstract fun receivedLocationDao(): ReceivedLocationDao

    abstract fun rmspServerDao(): RmspServerDao

    abstract fun draftDao(): DraftDao

    abstract fun blockedPeerDao(): BlockedPeerDao

    abstract fun interfaceFirstSeenDao(): InterfaceFirstSeenDao

    abstract fun callHistoryDao(): CallHistoryDao

    abstract fun callHistoryDeletionDao(): CallHistoryDeletionDao

    abstract fun pendingDeliveryStatusDao(): PendingDeliveryStatusDao

    abstract fun preferredPropagationNodeDao(): PreferredPropagationNodeDao

    abstract fun threadDao(): ThreadDao

    /**
     * When DATABASE_NAME is passed to Room's builder, it names the database file on disk; a
     * different name would open a separate, empty file.
     */
    companion object {
        const val DATABASE_NAME = "columba_database"
    }
}
