/*
 * Provides the singletons of the `:reticulum` process to Hilt. A single `CallCoordinator` is
 * injected into both the backend and the call manager. The network transport wraps the backend,
 * and the call manager is built from the backend, the transport, the recorder and the settings.
 * Binding `@LocalRnsBackend` depends on the call manager, which forces its construction.
 */
package network.columba.app.rns.host

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.call.CallLifecycleRecorder
import network.columba.app.rns.backend.py.ChaquopyRnsBackend
import network.columba.app.rns.host.di.LocalRnsBackend
import network.columba.app.rns.host.persistence.CallsFromContactsGate
import network.columba.app.rns.host.persistence.ServiceSettingsAccessor
import tech.solvivio.lxst.core.CallCoordinator
import javax.inject.Singleton

/** The backend of the `:reticulum` process: the Chaquopy stack and its call manager. */
@Module
@InstallIn(SingletonComponent::class)
object HostBackendModule {
    /**
     * One instance, so the backend's telephony flows and the call manager share the same call
     * state.
     */
    @Provides
    @Singleton
    fun provideCallCoordinator(): CallCoordinator = CallCoordinator()

    @Provides
    @Singleton
    fun provideChaquopyRnsBackend(
        @ApplicationContext context: Context,
        callCoordinator: CallCoordinator,
    ): ChaquopyRnsBackend = ChaquopyRnsBackend(context, callCoordinator)

    /**
     * Wraps the same backend singleton the call manager uses.
     */
    @Provides
    @Singleton
    fun providePythonNetworkTransport(backend: ChaquopyRnsBackend): PythonNetworkTransport = PythonNetworkTransport(backend)

    /**
     * Constructing it registers it as the coordinator's call controller and launches its readiness
     * coroutines.
     */
    @Provides
    @Singleton
    fun providePythonCallManager(
        @ApplicationContext context: Context,
        backend: ChaquopyRnsBackend,
        transport: PythonNetworkTransport,
        callLifecycleRecorder: CallLifecycleRecorder,
        callCoordinator: CallCoordinator,
        settingsAccessor: ServiceSettingsAccessor,
        contactsGate: CallsFromContactsGate,
    ): PythonCallManager = PythonCallManager(context, backend, transport, callLifecycleRecorder, callCoordinator, settingsAccessor, contactsGate)

    /** The call manager is taken eagerly so incoming calls are handled from the backend's start. */
    @Provides
    @Singleton
    @LocalRnsBackend
    fun provideLocalRnsBackend(
        backend: ChaquopyRnsBackend,
        @Suppress("UNUSED_PARAMETER") eagerCallManager: PythonCallManager,
    ): RnsBackend = backend
}
