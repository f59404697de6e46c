package network.columba.app

import network.columba.app.util.FileUtils

/** Cleans up all temp files using the default settings. */
internal suspend fun cleanupTempFiles(application: ColumbaApplication) {
    // No try here, so any exception reaches this function's caller.
    FileUtils.cleanupAllTempFiles(application)
}
