package network.columba.app

import android.util.Log

/** Syncs the notification mirror on app start, logging any failure. */
internal suspend fun syncNotificationMirror(application: ColumbaApplication) {
    // Catches every Throwable and only logs it, so a failure never propagates.
    try {
        application.settingsRepository.syncNotificationMirror()
    } catch (t: Throwable) {
        Log.w("ColumbaApplication", "Notification mirror sync failed: ${t.message}")
    }
}
