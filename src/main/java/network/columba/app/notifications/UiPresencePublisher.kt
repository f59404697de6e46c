/*
 * Publishes a foreground timestamp to shared preferences that another process can read. start
 * registers one process-lifecycle observer, which routes ON_START and ON_STOP to onForeground and
 * onBackground. These two methods share a single ticking coroutine, and both write through
 * writeTick.
 */
package network.columba.app.notifications

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Publishes UI liveness across processes.
 *
 * While the app is foreground, writes "now" to `ui_foreground_at` in `cross_process_settings`
 * every 5 seconds. On background it writes 0 immediately.
 */
class UiPresencePublisher(
    private val context: Context,
) {
    @Volatile private var observing = false
    private var tickJob: Job? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun start() {
        // Repeated calls return here, so the observer is added only once.
        if (observing) return
        observing = true

        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> onForeground()
                    Lifecycle.Event.ON_STOP -> onBackground()
                    else -> Unit
                }
            },
        )
        // This also covers a process that is already started. A duplicate onForeground call only
        // rewrites the timestamp, because an active tick job makes it return early.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            onForeground()
        }
    }

    internal fun onForeground() {
        // Writing before the loop starts makes the value fresh without waiting for the first
        // five-second delay.
        writeTick(System.currentTimeMillis())
        if (tickJob?.isActive == true) return
        tickJob =
            scope.launch {
                while (isActive) {
                    delay(5_000L)
                    writeTick(System.currentTimeMillis())
                }
            }
    }

    internal fun onBackground() {
        tickJob?.cancel()
        // Clearing the reference lets the next onForeground launch a new loop.
        tickJob = null
        writeTick(0L)
    }

    /**
     * apply writes asynchronously, so the caller's thread is not blocked.
     */
    private fun writeTick(at: Long) {
        context
            .getSharedPreferences("cross_process_settings", Context.MODE_MULTI_PROCESS)
            .edit()
            .putLong("ui_foreground_at", at)
            .apply()
    }
}
