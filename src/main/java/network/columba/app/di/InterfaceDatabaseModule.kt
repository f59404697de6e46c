/*
 * Supplies app-wide dependencies through Hilt: an application coroutine scope, a clock, two
 * dispatchers told apart by qualifier, the interface database with its DAO, and a hand-built
 * InterfaceConfigManager. The interface database is seeded with a default auto interface the first
 * time its file is created. That seed is written through the same singleton database, reached
 * lazily, on the application scope.
 */
package network.columba.app.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.time.Clock
import javax.inject.Provider
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import network.columba.app.data.crypto.IdentityKeyProvider
import network.columba.app.data.database.InterfaceDatabase
import network.columba.app.data.database.dao.InterfaceDao
import network.columba.app.data.db.ColumbaDatabase
import network.columba.app.data.repository.ConversationRepository
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.repository.InterfaceRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.service.AutoAnnounceManager
import network.columba.app.service.IdentityResolutionManager
import network.columba.app.service.InterfaceConfigManager
import network.columba.app.service.MessageCollector
import network.columba.app.service.PropagationNodeManager
import network.columba.app.service.manager.InterfaceTransportObserver

/** Marks the dispatcher for blocking I/O of the interface layer. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher

/** Marks the dispatcher for CPU-bound work. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher

/** Provides the interface database, the app-wide scope, clock and dispatchers, and the interface config manager. */
@Module
@InstallIn(SingletonComponent::class)
object InterfaceDatabaseModule {
    /** Lives as long as the process; a failing child does not cancel the others. */
    @Provides
    @Singleton
    fun provideApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Not scoped, so each injection gets a new Clock; systemDefaultZone takes the device's zone at
     * that moment.
     */
    @Provides
    fun provideClock(): Clock = Clock.systemDefaultZone()

    @Provides
    @DefaultDispatcher
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @IoDispatcher
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /** On first creation the database is seeded with the default Auto Discovery interface. */
    @Provides
    @Singleton
    fun provideInterfaceDatabase(
        @ApplicationContext context: Context,
        applicationScope: CoroutineScope,
        database: Provider<InterfaceDatabase>,
    ): InterfaceDatabase =
        Room.databaseBuilder(context, InterfaceDatabase::class.java, InterfaceDatabase.DATABASE_NAME)
            .addCallback(
                object : RoomDatabase.Callback() {
                    // Room calls onCreate only when the database file is first created, not on
                    // later opens, so an existing install is never seeded again.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        // The insert is a suspend call, so it is launched on the application scope
                        // instead of running inside this synchronous callback; it finishes some
                        // time after onCreate returns.
                        applicationScope.launch {
                            // The database is reached through the Provider because this method is
                            // the one that creates it, and a plain parameter would make it depend
                            // on itself. AutoInterface() with its defaults is turned into a row by
                            // configToEntity.
                            database.get().interfaceDao().insertInterface(InterfaceRepository.configToEntity(InterfaceConfig.AutoInterface()))
                        }
                    }
                },
            ).build()

    /**
     * Unscoped; each injection asks the singleton database for its DAO.
     */
    @Provides
    fun provideInterfaceDao(database: InterfaceDatabase): InterfaceDao = database.interfaceDao()

    /**
     * A singleton built by hand from fifteen positional arguments, which must stay in the
     * constructor's order; applicationScope is the SupervisorJob scope provided above.
     */
    @Provides
    @Singleton
    fun provideInterfaceConfigManager(
        @ApplicationContext context: Context,
        rnsCore: RnsCore,
        rnsTransportAdmin: RnsTransportAdmin,
        interfaceRepository: InterfaceRepository,
        identityRepository: IdentityRepository,
        identityKeyProvider: IdentityKeyProvider,
        conversationRepository: ConversationRepository,
        messageCollector: MessageCollector,
        database: ColumbaDatabase,
        settingsRepository: SettingsRepository,
        autoAnnounceManager: AutoAnnounceManager,
        identityResolutionManager: IdentityResolutionManager,
        propagationNodeManager: PropagationNodeManager,
        transportObserver: InterfaceTransportObserver,
        applicationScope: CoroutineScope,
    ): InterfaceConfigManager =
        InterfaceConfigManager(
            context, rnsCore, rnsTransportAdmin, interfaceRepository, identityRepository, identityKeyProvider,
            conversationRepository, messageCollector, database, settingsRepository, autoAnnounceManager,
            identityResolutionManager, propagationNodeManager, transportObserver, applicationScope,
        )
}
