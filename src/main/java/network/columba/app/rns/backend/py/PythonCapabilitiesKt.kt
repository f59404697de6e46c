@file:JvmName("PythonCapabilitiesKt")

package network.columba.app.rns.backend.py

import network.columba.app.rns.api.BackendCapabilities

/**
 * Baseline capability matrix for the Python (Chaquopy) backend.
 */
val PYTHON_CAPABILITIES: BackendCapabilities = BackendCapabilities(
    backendId = BackendCapabilities.BackendId.PYTHON_CHAQUOPY,
    versions = BackendCapabilities.Versions(
        reticulum = "Reticulum 1.6.1 (example-dev fork)",
        lxmf = "LXMF 1.3.0 (example-dev fork)",
        sideband = null,
        bleReticulum = "ble-reticulum 0.2.3",
    ),
    interfaces = BackendCapabilities.InterfaceCaps(
        tcpClient = true,
        tcpServer = false,
        ble = true,
        rnode = false,
        localShared = null,
        liveDiscoveryManagement = false,
    ),
    telemetry = BackendCapabilities.TelemetryCaps(
        sensorsRequested = BackendCapabilities.Support.FULL,
        sensorLocationAcl = BackendCapabilities.Support.FULL,
        rpcTelemetry = BackendCapabilities.Support.FULL,
    ),
    performance = BackendCapabilities.PerformanceCaps(
        hotPathCalls = BackendCapabilities.Support.UNSUPPORTED,
        true,
        partialSaveIsSingleRow = true,
        encryptedDbEnforced = true,
    ),
    messaging = BackendCapabilities.MessagingCaps(
        imageAttachment = BackendCapabilities.Support.FULL,
        audioAttachment = BackendCapabilities.Support.FULL,
    ),
)
