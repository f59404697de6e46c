package network.columba.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import network.columba.app.notifications.CallNotificationHelper
import network.columba.app.notifications.IncomingCallNotifier

/**
 * Hilt bindings for the incoming-call notifier.
 *
 * [CallNotificationHelper] is bound as the [IncomingCallNotifier] implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class CallNotificationModule {
    /**
     * Scoped here, so every consumer of IncomingCallNotifier shares one CallNotificationHelper for
     * the whole application lifetime.
     */
    @Binds
    @Singleton
    abstract fun bindIncomingCallNotifier(impl: CallNotificationHelper): IncomingCallNotifier
}
