/*
 * Picks once per process which RnsBackend the app graph sees, and exposes its parts as separate
 * injectable interfaces. ProcessType is derived from the application context and held as a
 * singleton. provideRnsBackend switches on it: the RETICULUM process gets the
 * LocalRnsBackend-qualified backend, and the MAIN process gets a BoundRnsBackend. The local
 * backend arrives as dagger.Lazy, so it is only constructed when get() is called, which happens in
 * the RETICULUM branch alone.
 */
package network.columba.app.rns.host.di

import android.content.Context
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.RnsTelemetry
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.host.ipc.BoundRnsBackend
import network.columba.app.rns.host.process.ProcessType
import javax.inject.Qualifier
import javax.inject.Singleton

/** The backend that runs in this process (provided by HostBackendModule). */
@Qualifier
annotation class LocalRnsBackend

/**
 * Gives each process its [RnsBackend]: the service process the local one, the UI process one
 * bound to the service. The local backend is built only where it is used.
 */
@Module
@InstallIn(SingletonComponent::class)
object ProcessAwareBackendModule {
    @Provides
    @Singleton
    fun provideProcessType(@ApplicationContext context: Context): ProcessType = ProcessType.of(context)

    @Provides
    @Singleton
    fun provideRnsBackend(
        processType: ProcessType,
        @ApplicationContext context: Context,
        @LocalRnsBackend localBackend: Lazy<RnsBackend>,
    ): RnsBackend =
        when (processType) {
            // Lazy.get() builds the local backend here; the MAIN branch never calls it.
            ProcessType.RETICULUM -> localBackend.get()
            // The bound backend gets its own scope: SupervisorJob keeps one failing child from
            // cancelling the others, and nothing here ever cancels the scope, so it lasts as long
            // as the singleton.
            ProcessType.MAIN -> BoundRnsBackend(context, CoroutineScope(SupervisorJob() + Dispatchers.Default))
        }

    /**
     * The facade providers are unscoped but read a property of the singleton backend, so RnsCore,
     * RnsLxmf and the rest all come from the same backend within one process.
     */
    @Provides
    fun provideRnsCore(rnsBackend: RnsBackend): RnsCore = rnsBackend.core

    @Provides
    fun provideRnsLxmf(rnsBackend: RnsBackend): RnsLxmf = rnsBackend.lxmf

    @Provides
    fun provideRnsTelemetry(rnsBackend: RnsBackend): RnsTelemetry = rnsBackend.telemetry

    @Provides
    fun provideRnsTelephony(rnsBackend: RnsBackend): RnsTelephony = rnsBackend.telephony

    @Provides
    fun provideRnsTransportAdmin(rnsBackend: RnsBackend): RnsTransportAdmin = rnsBackend.transportAdmin
}
