package network.columba.app.viewmodel

/**
 * State data class for APK sharing functionality.
 */
data class ApkSharingState(
    val isServerRunning: Boolean = false,
    val downloadUrl: String? = null,
    val localIp: String? = null,
    val errorMessage: UiMessage? = null,
    val apkSizeBytes: Long = 0,
    // Sharing mode
    val sharingMode: SharingMode? = null,
    val hotspotSsid: String? = null,
    val hotspotPassword: String? = null,
    val needsHotspotPermission: Boolean = false,
    val isHotspotStarting: Boolean = false,
)
