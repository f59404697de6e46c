/*
 * Declares the Room database over nine entity tables with one DAO getter for each. FileMigrator
 * reaches announceCacheDao and destinationRatchetDao through it to load the old files, and the DAO
 * implementations run their SQL against the RoomDatabase they are handed.
 */
package network.reticulum.android.db

import androidx.room.Database
import androidx.room.RoomDatabase
import network.reticulum.android.db.dao.AnnounceCacheDao
import network.reticulum.android.db.dao.DestinationRatchetDao
import network.reticulum.android.db.dao.DiscoveredInterfaceDao
import network.reticulum.android.db.dao.IdentityRatchetDao
import network.reticulum.android.db.dao.KnownDestinationDao
import network.reticulum.android.db.dao.PacketHashDao
import network.reticulum.android.db.dao.PathDao
import network.reticulum.android.db.dao.TunnelDao
import network.reticulum.android.db.dao.TunnelPathDao
import network.reticulum.android.db.entity.AnnounceCacheEntity
import network.reticulum.android.db.entity.DestinationRatchetEntity
import network.reticulum.android.db.entity.DiscoveredInterfaceEntity
import network.reticulum.android.db.entity.IdentityRatchetEntity
import network.reticulum.android.db.entity.KnownDestinationEntity
import network.reticulum.android.db.entity.PacketHashEntity
import network.reticulum.android.db.entity.PathEntity
import network.reticulum.android.db.entity.TunnelEntity
import network.reticulum.android.db.entity.TunnelPathEntity

/** The Reticulum transport state (paths, known destinations, tunnels, ratchets), schema version 3. */
@Database(
    entities = [
        PathEntity::class, PacketHashEntity::class, KnownDestinationEntity::class, TunnelEntity::class,
        TunnelPathEntity::class, AnnounceCacheEntity::class, IdentityRatchetEntity::class,
        DiscoveredInterfaceEntity::class, DestinationRatchetEntity::class,
    ],
    version = 3,
    exportSchema = false,
)
/**
 * When it opens the database, Room checks the stored schema against version 3. Changing any listed
 * entity without raising the version and adding a migration makes opening fail. With exportSchema
 * off, no schema file is kept to compare against.
 */
abstract class ReticulumDatabase : RoomDatabase() {
    abstract fun pathDao(): PathDao

    abstract fun packetHashDao(): PacketHashDao

    abstract fun knownDestinationDao(): KnownDestinationDao

    abstract fun tunnelDao(): TunnelDao

    abstract fun tunnelPathDao(): TunnelPathDao

    abstract fun announceCacheDao(): AnnounceCacheDao

    abstract fun identityRatchetDao(): IdentityRatchetDao

    abstract fun discoveredInterfaceDao(): DiscoveredInterfaceDao

    abstract fun destinationRatchetDao(): DestinationRatchetDao

    companion object {
        /**
         * This is the name of the database file. Opening the database under another name starts an
         * empty store and leaves the saved paths and ratchets in the old file.
         */
        const val DATABASE_NAME = "reticulum_state.db"
    }
}
