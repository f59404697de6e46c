/*
 * Builds one shared Room database for the app and hands out the dispatcher and each DAO to Hilt.
 * The database provider is a singleton, so every DAO provider below draws from the same
 * ColumbaDatabase instance. Writes made through any one DAO therefore invalidate the Flow queries
 * of the others. Multi-instance invalidation carries those table changes to database instances in
 * other processes that use the same file.
 */
package network.columba.app.data.di

import android.content.Context
import androidx.room.Room
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import network.columba.app.data.db.BusyRetryingOpenHelperFactory
import network.columba.app.data.db.ColumbaDatabase
import network.columba.app.data.db.dao.AnnounceDao
import network.columba.app.data.db.dao.BlockedPeerDao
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
import network.columba.app.data.db.dao.PreferredPropagationNodeDao
import network.columba.app.data.db.dao.ReceivedLocationDao
import network.columba.app.data.db.dao.RmspServerDao
import network.columba.app.data.db.dao.ThreadDao

/** Provides the main database and its DAOs. */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    /**
     * Opens "columba_database" through the busy-retrying helper, so a write that meets the
     * service process's lock waits instead of failing. The migration steps before version 14 are
     * not part of this program, so an older file is rebuilt empty.
     */
    @Provides
    @Singleton
    fun provideColumbaDatabase(@ApplicationContext context: Context): ColumbaDatabase =
        Room.databaseBuilder(context, ColumbaDatabase::class.java, ColumbaDatabase.DATABASE_NAME)
            .openHelperFactory(BusyRetryingOpenHelperFactory(FrameworkSQLiteOpenHelperFactory()))
            .enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration(true)
            .build()

    /** The dispatcher for database and file work. */
    @Provides
    fun provideIODispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * These DAO providers have no scope, so each injection calls the database's accessor again.
     * They depend only on the singleton database, which Hilt builds on first use.
     */
    @Provides
    fun provideAnnounceDao(database: ColumbaDatabase): AnnounceDao = database.announceDao()

    @Provides
    fun provideBlockedPeerDao(database: ColumbaDatabase): BlockedPeerDao = database.blockedPeerDao()

    @Provides
    fun provideContactDao(database: ColumbaDatabase): ContactDao = database.contactDao()

    @Provides
    fun provideConversationDao(database: ColumbaDatabase): ConversationDao = database.conversationDao()

    @Provides
    fun provideCustomThemeDao(database: ColumbaDatabase): CustomThemeDao = database.customThemeDao()

    @Provides
    fun provideDraftDao(database: ColumbaDatabase): DraftDao = database.draftDao()

    @Provides
    fun provideInterfaceFirstSeenDao(database: ColumbaDatabase): InterfaceFirstSeenDao = database.interfaceFirstSeenDao()

    @Provides
    fun provideLocalIdentityDao(database: ColumbaDatabase): LocalIdentityDao = database.localIdentityDao()

    /**
     * Callers that need the message DAO get it here from the same database that the conversation
     * and draft DAOs use.
     */
    @Provides
    fun provideMessageDao(database: ColumbaDatabase): MessageDao = database.messageDao()

    @Provides
    fun providePeerActivityDao(database: ColumbaDatabase): PeerActivityDao = database.peerActivityDao()

    @Provides
    fun providePeerIconDao(database: ColumbaDatabase): PeerIconDao = database.peerIconDao()

    @Provides
    fun providePeerIdentityDao(database: ColumbaDatabase): PeerIdentityDao = database.peerIdentityDao()

    /**
     * Its removeAndRepackPriorities and reorderPriorities run as one transaction on this database.
     * Priorities are rewritten as 0 to n-1 without other writers seeing a half-renumbered list.
     */
    @Provides
    fun providePreferredPropagationNodeDao(database: ColumbaDatabase): PreferredPropagationNodeDao = database.preferredPropagationNodeDao()

    /**
     * observeLatestLocations takes its time bound once, when the flow is created. A later table
     * change reruns the query with that same value, so rows that expire afterwards stay until an
     * unrelated write or a new flow.
     */
    @Provides
    fun provideReceivedLocationDao(database: ColumbaDatabase): ReceivedLocationDao = database.receivedLocationDao()

    /**
     * upsert uses INSERT OR REPLACE keyed on destinationHash, so a repeated announce overwrites
     * the older row. observeServers lists servers by fewest hops, then by most recently seen.
     */
    @Provides
    fun provideRmspServerDao(database: ColumbaDatabase): RmspServerDao = database.rmspServerDao()

    /**
     * A new DAO needs both an accessor on ColumbaDatabase and a matching provider here.
     */
    @Provides
    fun provideThreadDao(database: ColumbaDatabase): ThreadDao = database.threadDao()
}
