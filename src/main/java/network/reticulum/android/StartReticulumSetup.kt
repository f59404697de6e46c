package network.reticulum.android

import kotlinx.coroutines.CoroutineScope
import network.reticulum.Reticulum
import network.reticulum.android.db.FileMigrator
import network.reticulum.android.db.ReticulumDatabase
import network.reticulum.interfaces.Interface
import network.reticulum.interfaces.InterfaceAdapter
import network.reticulum.interfaces.local.LocalClientInterface
import network.reticulum.transport.Transport

/**
 * Runs once per service start. Each step depends on the one before, so keep this order.
 */
internal suspend fun CoroutineScope.startReticulumSetup(
    service: ReticulumService,
    db: ReticulumDatabase,
    configDir: String
) {
    // Migrate file-based storage, cache and ratchets to the database
    val migrator = FileMigrator(
        db = db,
        storagePath = "$configDir/storage",
        cachePath = "$configDir/cache",
        ratchetsPath = "$configDir/lxmf/ratchets"
    )
    // Storage is migrated before the job loop or Reticulum starts, so nothing starts until the
    // data is in the database.
    migrator.migrateIfNeeded()

    // Configure coroutine-based job loop
    Transport.configureCoroutineJobLoop(
        scope = service.serviceScope,
        intervalMs = 250L,
        tablesCullInterval = service.config.effectiveTablesCullInterval,
        announcesCheckInterval = service.config.effectiveAnnouncesCheckInterval
    )

    // Check if shared instance is running (another process holds the port)
    val sharedInstancePort = service.config.sharedInstancePort
    // Probed once. The result decides both the shared-instance flag below and whether a local
    // server is started.
    val sharedInstanceExists = Reticulum.isSharedInstanceRunning(sharedInstancePort)

    // Set up factory for creating LocalClientInterface instances
    Reticulum.setLocalClientFactory { port, host ->
        LocalClientInterface("SharedInstanceClient", port, host)
    }

    // Set up interface registrar/deregistrar for adapter registration
    Reticulum.setInterfaceRegistrar { iface ->
        (iface as? Interface)?.let {
            // Both hooks resolve the adapter through getOrCreate, so deregistration targets the
            // adapter that registration used. Non-Interface objects are ignored.
            val adapter = InterfaceAdapter.getOrCreate(it)
            Transport.registerInterface(adapter)
        }
    }
    Reticulum.setInterfaceDeregistrar { iface ->
        (iface as? Interface)?.let {
            val adapter = InterfaceAdapter.getOrCreate(it)
            Transport.deregisterInterface(adapter)
        }
    }

    // Start Reticulum
    val enableTransport = service.config.enableTransport

    // Auto-detect if we should be server based on whether sharedInstance port is available
    val isSharedInstance = service.config.shareInstance && !sharedInstanceExists

    // This process acts as shared instance only if sharing is enabled and no other process holds
    // the port.
    service.reticulum = Reticulum.start(
        configDir,
        enableTransport,
        isSharedInstance,
        service.config.sharedInstancePort,
        sharedInstanceExists
    )

    // Manually start local server only if ShareInstance enabled, port not occupied,
    // and not already acting as shared instance
    service.reticulum?.let { reticulum ->
        if (service.config.shareInstance &&
            !sharedInstanceExists &&
            !reticulum.isSharedInstance
        ) {
            // Fallback for when start did not make this process the shared instance. It is skipped
            // entirely if start returned null.
            service.startLocalServer(reticulum, service.config.sharedInstancePort)
        }
    }
}
