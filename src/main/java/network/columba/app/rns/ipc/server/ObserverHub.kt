package network.columba.app.rns.ipc.server

import android.os.RemoteException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Fans the values of one backend flow out to the observer callbacks registered over the binder.
 * The flow is collected only while at least one observer is registered; an observer whose
 * process died is dropped on its first failed delivery.
 */
class ObserverHub<T, C : Any>(
    private val scope: CoroutineScope,
    private val source: () -> Flow<T>,
    private val keyOf: (C) -> Any,
    private val dispatch: (C, T) -> Unit,
) {
    private val observers = ConcurrentHashMap<Any, C>()
    private var job: Job? = null

    @Synchronized
    fun register(callback: C) {
        observers[keyOf(callback)] = callback
        if (job == null) {
            // Undispatched, so the subscription stands before register returns.
            job = scope.launch(start = CoroutineStart.UNDISPATCHED) { source().collect(::deliver) }
        }
    }

    @Synchronized
    fun unregister(callback: C) {
        observers.remove(keyOf(callback))
        if (observers.isEmpty()) {
            job?.cancel()
            job = null
        }
    }

    private fun deliver(value: T) {
        for ((key, callback) in observers) {
            try {
                dispatch(callback, value)
            } catch (e: RemoteException) {
                observers.remove(key)
            }
        }
    }
}
