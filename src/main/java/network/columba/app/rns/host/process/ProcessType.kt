package network.columba.app.rns.host.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/** Which of the app's two processes this code runs in. */
enum class ProcessType {
    /** The UI process: reaches the backend through the service's binder. */
    MAIN,

    /** The `:reticulum` process of ReticulumService: hosts the backend itself. */
    RETICULUM,
    ;

    companion object {
        const val RETICULUM_PROCESS_SUFFIX = ":reticulum"

        /** The type of the running process, from its name (`<package>:reticulum` for the service). */
        fun of(context: Context): ProcessType = fromProcessName(processName(context) ?: context.packageName)

        private fun processName(context: Context): String? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                context.getSystemService(ActivityManager::class.java)?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
            }

        fun fromProcessName(name: String): ProcessType = if (name.endsWith(RETICULUM_PROCESS_SUFFIX)) RETICULUM else MAIN
    }
}
