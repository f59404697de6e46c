package network.columba.app.rns.host.process

import android.app.Application
import android.content.Context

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
        fun of(context: Context): ProcessType = fromProcessName(Application.getProcessName() ?: context.packageName)

        fun fromProcessName(name: String): ProcessType = if (name.endsWith(RETICULUM_PROCESS_SUFFIX)) RETICULUM else MAIN
    }
}
