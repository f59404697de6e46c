/*
 * Puts the service process's persistence objects into Hilt's singleton graph. Both call-history
 * DAOs come from the one per-process database held by ServiceModule.database, so they share it
 * with the service-side managers. The contacts gate is built on the settings accessor from the
 * provider here. None of these providers carries a scope, so each injection runs its factory
 * again, yet the DAOs still resolve to the same database.
 */
package network.columba.app.rns.host.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import network.columba.app.data.db.dao.CallHistoryDao
import network.columba.app.data.db.dao.CallHistoryDeletionDao
import network.columba.app.rns.api.call.CallLifecycleRecorder
import network.columba.app.rns.host.call.ServiceCallLifecycle
import network.columba.app.rns.host.persistence.CallsFromContactsGate
import network.columba.app.rns.host.persistence.ServiceSettingsAccessor

/** Persistence bindings of the service process: call history, settings mirror, call gate. */
@Module
@InstallIn(SingletonComponent::class)
object PersistenceModule {
    @Provides
    fun provideCallHistoryDao(
        @ApplicationContext context: Context,
    ): CallHistoryDao = ServiceModule.database(context).callHistoryDao()

    @Provides
    fun provideCallHistoryDeletionDao(
        @ApplicationContext context: Context,
    ): CallHistoryDeletionDao = ServiceModule.database(context).callHistoryDeletionDao()

    /**
     * Hands out the injected ServiceCallLifecycle object itself under the recorder interface, so
     * calls made through CallLifecycleRecorder reach that lifecycle.
     */
    @Provides
    fun provideCallLifecycleRecorder(lifecycle: ServiceCallLifecycle): CallLifecycleRecorder = lifecycle

    @Provides
    fun provideServiceSettingsAccessor(
        @ApplicationContext context: Context,
    ): ServiceSettingsAccessor = ServiceSettingsAccessor(context)

    /**
     * The settingsAccessor comes from provideServiceSettingsAccessor above; being unscoped, it is
     * a new accessor each time a gate is built.
     */
    @Provides
    fun provideCallsFromContactsGate(
        @ApplicationContext context: Context,
        settingsAccessor: ServiceSettingsAccessor,
    ): CallsFromContactsGate = CallsFromContactsGate(context, settingsAccessor)
}
