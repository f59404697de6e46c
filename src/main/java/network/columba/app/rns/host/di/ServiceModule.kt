package network.columba.app.rns.host.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import network.columba.app.data.db.ColumbaDatabase
import network.columba.app.data.di.DatabaseModule
import kotlinx.coroutines.launch
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.host.manager.ServiceNotificationManager
import network.columba.app.rns.host.notifications.ServiceMessageNotifier
import network.columba.app.rns.host.persistence.PeerActivityCollector
import network.columba.app.rns.host.persistence.PendingSignatureVerification
import network.columba.app.rns.host.persistence.ServicePersistenceManager
import network.columba.app.rns.host.persistence.ServiceSettingsAccessor

/** Builds the managers that the ReticulumService owns for its lifetime. */
object ServiceModule {
    @Volatile private var database: ColumbaDatabase? = null

    /** One database instance per process, shared by every service-side manager. */
    fun database(context: Context): ColumbaDatabase =
        database ?: synchronized(this) {
            database ?: DatabaseModule.provideColumbaDatabase(context.applicationContext).also { database = it }
        }

    class ServiceManagers internal constructor(
        val notificationManager: ServiceNotificationManager,
        val persistenceManager: ServicePersistenceManager,
        internal val messageNotifier: ServiceMessageNotifier,
        val signatureVerification: PendingSignatureVerification,
    ) {
        /** Set once [start] runs. */
        var peerActivityCollector: PeerActivityCollector? = null
            private set

        /**
         * Creates the notification channels, then persists everything [backend] reports
         * (messages, delivery updates, announces, links, telemetry) and re-verifies pending
         * message signatures in [scope] until it is cancelled.
         */
        @Synchronized
        fun start(
            scope: CoroutineScope,
            backend: RnsBackend,
        ) {
            if (peerActivityCollector != null) return
            notificationManager.createNotificationChannels()
            messageNotifier.createChannels()
            peerActivityCollector = PeerActivityCollector(backend, persistenceManager, messageNotifier).also { it.start(scope) }
            signatureVerification.startReconciliation(scope)
            scope.launch { persistenceManager.cleanupStaleAnnounces() }
        }
    }

    /** [db] defaults to this process's shared instance; an injected one may be passed instead. */
    fun createManagers(
        context: Context,
        db: ColumbaDatabase = database(context),
    ): ServiceManagers {
        val settings = ServiceSettingsAccessor(context)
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
                settings,
            )
        val notifier = ServiceMessageNotifier(context, persistence, settings)
        return ServiceManagers(ServiceNotificationManager(context), persistence, notifier, PendingSignatureVerification(db))
    }
}
