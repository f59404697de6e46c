package network.columba.app.rns.host

import android.content.Intent
import android.os.IBinder
import android.util.Log
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.host.di.LocalRnsBackend
import network.columba.app.rns.host.di.ServiceModule
import network.columba.app.rns.host.manager.notificationStatusText
import network.columba.app.rns.host.persistence.BackendInitializer
import network.columba.app.rns.host.usb.KotlinUSBBridge
import network.columba.app.rns.host.usb.UsbConnectionListener
import network.columba.app.rns.ipc.server.ServerRnsBackend
import java.io.File
import kotlin.jvm.internal.Ref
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

    private var usbListener: UsbConnectionListener? = null

    override fun onCreate() {
        super.onCreate()
        managers = ServiceModule.createManagers(this)
        managers.start(serviceScope, rnsBackend)
        managers.notificationManager.startForeground(this)
        usbListener = ReticulumServiceUsbListener(Ref.BooleanRef(), this).also { KotlinUSBBridge.getInstance(this).addListener(it) }
        binder = ServerRnsBackend(rnsBackend, serviceScope, File(cacheDir, "ipc"))
        serviceScope.launch {
            runSnapshotSelfInit()
            announceLxmfDestinationOnCreate(this@ReticulumService)
        }
        serviceScope.launch { pollRNodeBattery(this) { managers } }
        serviceScope.launch { observeCallStateForForegroundNotification(this@ReticulumService) }
        serviceScope.launch {
            rnsBackend.core.networkStatus.collect { managers.notificationManager.updateStatus(getString(notificationStatusText(it))) }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A STOP also arrives through startForegroundService, so the service enters the
        // foreground before it stops.
        managers.notificationManager.startForeground(this)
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
        usbListener?.let { KotlinUSBBridge.getInstance(this).removeListener(it) }
        serviceScope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "ReticulumService"
        const val ACTION_START = "network.columba.app.service.START"
        const val ACTION_STOP = "network.columba.app.service.STOP"
    }
}
