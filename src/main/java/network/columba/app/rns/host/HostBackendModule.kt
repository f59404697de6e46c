package network.columba.app.rns.host

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.call.CallLifecycleRecorder
import network.columba.app.rns.backend.py.ChaquopyRnsBackend
import network.columba.app.rns.host.di.LocalRnsBackend
import network.columba.app.rns.host.persistence.CallsFromContactsGate
import network.columba.app.rns.host.persistence.ServiceSettingsAccessor
import tech.solvivio.lxst.core.CallCoordinator

/**
 * The backend of the `:reticulum` process: the Chaquopy backend, the call transport over it and
 * the call manager, which is built eagerly with the backend so incoming calls are heard.
 */
@Module
@InstallIn(SingletonComponent::class)
object HostBackendModule {
    @Provides
    @Singleton
    fun provideCallCoordinator(): CallCoordinator = CallCoordinator()

    @Provides
    @Singleton
    fun provideChaquopyRnsBackend(
        @ApplicationContext context: Context,
        callCoordinator: CallCoordinator,
    ): ChaquopyRnsBackend = ChaquopyRnsBackend(context, callCoordinator)

    @Provides
    @Singleton
    fun providePythonNetworkTransport(backend: ChaquopyRnsBackend): PythonNetworkTransport = PythonNetworkTransport(backend)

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
    ): PythonCallManager =
        PythonCallManager(context, backend, transport, callLifecycleRecorder, callCoordinator, settingsAccessor, contactsGate)

    /** The in-process backend; ProcessAwareBackendModule hands it out in the service process. */
    @Provides
    @Singleton
    @LocalRnsBackend
    fun provideLocalRnsBackend(
        backend: ChaquopyRnsBackend,
        eagerCallManager: PythonCallManager,
    ): RnsBackend = backend
}
