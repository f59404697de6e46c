package network.columba.app.rns.host

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.columba.app.R
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.host.di.LocalRnsBackend
import network.columba.app.rns.host.di.ServiceModule
import network.columba.app.rns.host.manager.foregroundServiceTypes
import network.columba.app.rns.host.persistence.BackendInitializer
import network.columba.app.rns.ipc.server.ServerRnsBackend
import java.io.File
import javax.inject.Inject

/**
 * The bound foreground service of the `:reticulum` process. It hosts the network backend and
 * hands its binder ([ServerRnsBackend]) to the UI process; START and STOP intents run and end it.
 */
@AndroidEntryPoint
class ReticulumService : Hilt_ReticulumService() {
    /** The backend this process hosts (the same one ProcessAwareBackendModule gives this process). */
    @Inject @field:LocalRnsBackend
    lateinit var rnsBackend: RnsBackend

    @Inject lateinit var backendInitializer: BackendInitializer

    lateinit var managers: ServiceModule.ServiceManagers
        private set

    lateinit var binder: ServerRnsBackend
        private set

    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
        managers = ServiceModule.createManagers(this)
        binder = ServerRnsBackend(rnsBackend, serviceScope, File(cacheDir, "ipc"))
        startInForeground(callActive = false)
        serviceScope.launch {
            runSnapshotSelfInit()
            announceLxmfDestinationOnCreate(this@ReticulumService)
        }
        serviceScope.launch { pollRNodeBattery(this) { managers } }
        serviceScope.launch { observeCallStateForForegroundNotification(this@ReticulumService) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A STOP still arrives through startForegroundService, so the service goes to the
        // foreground before it stops.
        startInForeground(callActive = false)
        if (intent?.action == ACTION_STOP) {
            Log.i(TAG, "Stop requested")
            serviceScope.launch {
                rnsBackend.core.shutdown()
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
            return START_NOT_STICKY
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        serviceScope.cancel()
        super.onDestroy()
    }

    private fun startInForeground(callActive: Boolean) {
        val nm = getSystemService(NotificationManager::class.java)
        nm.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        val notification =
            Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_stat)
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(true)
                .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val audio = checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            startForeground(NOTIFICATION_ID, notification, foregroundServiceTypes(callActive, audio, Build.VERSION.SDK_INT))
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    companion object {
        private const val TAG = "ReticulumService"
        const val ACTION_START = "network.columba.app.service.START"
        const val ACTION_STOP = "network.columba.app.service.STOP"
        private const val CHANNEL_ID = "reticulum_service"
        private const val NOTIFICATION_ID = 1
    }
}
