package network.columba.app.rns.host.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.host.manager.ServiceNotificationManager
import network.columba.app.rns.host.notifications.ServiceMessageNotifier
import network.columba.app.rns.host.persistence.PeerActivityCollector
import network.columba.app.rns.host.persistence.PendingSignatureVerification
import network.columba.app.rns.host.persistence.ServicePersistenceManager

/** Builds the managers that the ReticulumService owns for its lifetime. */
object ServiceModule {
    class ServiceManagers internal constructor(
        val notificationManager: ServiceNotificationManager,
        val persistenceManager: ServicePersistenceManager,
        internal val messageNotifier: ServiceMessageNotifier,
        val peerActivityCollector: PeerActivityCollector,
        val signatureVerification: PendingSignatureVerification,
    ) {
        /**
         * Creates the notification channels, then persists everything the backend reports
         * (messages, delivery updates, announces, links) and re-verifies pending signatures, in
         * [scope] until it is cancelled.
         */
        fun start(scope: CoroutineScope) {
            notificationManager.createNotificationChannels()
            messageNotifier.createChannels()
            peerActivityCollector.start(scope)
            signatureVerification.startReconciliation(scope)
            scope.launch { persistenceManager.cleanupStaleAnnounces() }
        }
    }

    fun createManagers(
        context: Context,
        backend: RnsBackend,
    ): ServiceManagers {
        val db = PersistenceModule.database(context)
        val persistence =
            ServicePersistenceManager(
                db.announceDao(),
                db.peerIdentityDao(),
                db.peerActivityDao(),
                db.messageDao(),
                db.conversationDao(),
                db.contactDao(),
                db.threadDao(),
                db.localIdentityDao(),
                db.blockedPeerDao(),
            )
        val notifier = ServiceMessageNotifier(context, persistence, PersistenceModule.provideServiceSettingsAccessor(context))
        return ServiceManagers(
            ServiceNotificationManager(context),
            persistence,
            notifier,
            PeerActivityCollector(backend, persistence, notifier),
            PendingSignatureVerification(db),
        )
    }
}
