/*
 * Covers the IPC server helpers: mapping failures to RnsError, the ObserverHub that feeds one
 * source flow to remote callbacks, and the Bundle conversions for backend maps. The hub test
 * registers a healthy callback and one that throws RemoteException. It expects only the healthy
 * one to receive values. It also expects the source to lose its subscriber once the last callback
 * unregisters.
 */
package network.columba.app.rns.ipc.server

import android.app.Application
import android.os.Bundle
import android.os.RemoteException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.ipc.toBundle
import network.columba.app.rns.ipc.toExtraFieldsMap
import network.columba.app.rns.ipc.toMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerHelpersTest {
    @Test
    fun failuresBecomeRnsErrorsAndKeepTheirOwn() {
        // An RnsException keeps its own error unchanged.
        assertEquals(RnsError.BackendNotReady, toRnsError(RnsException(RnsError.BackendNotReady)))
        // Any other throwable becomes Generic, carrying its message and its class name.
        assertEquals(RnsError.Generic("disk full", "java.io.IOException"), java.io.IOException("disk full").toRnsError())
        // bundleOrThrow rethrows the failure's exception type as it is.
        assertThrows(IllegalStateException::class.java) { bundleOrThrow(Result.failure<Unit>(IllegalStateException())) }
    }

    @Test
    fun observerHubCollectsOnlyWhileObservedAndDropsDeadObservers() =
        runBlocking {
            val source = MutableSharedFlow<Int>()
            val got = mutableListOf<Pair<String, Int>>()
            val hub =
                ObserverHub<Int, String>(CoroutineScope(Dispatchers.Unconfined), { source }, { it }) { cb, v ->
                    if (cb == "dead") throw RemoteException()
                    got += cb to v
                }
            hub.register("a")
            hub.register("dead")
            source.emit(1)
            source.emit(2)
            assertEquals(listOf("a" to 1, "a" to 2), got)
            hub.unregister("a")
            // With no observers left, a subscription count of 0 shows the hub stopped collecting
            // the source.
            assertEquals(0, source.subscriptionCount.value)
        }

    @Test
    fun bundlesCarryBackendMapsAndExtraFields() {
        // The map covers a Long, a Boolean, a nested map and a list of maps, each of which must
        // come back equal.
        val map = mapOf("rx" to 5L, "up" to true, "nested" to mapOf("n" to "x"), "interfaces" to listOf(mapOf("name" to "a", "online" to true)))
        assertEquals(map, map.toBundle().toMap())
        // Only numeric keys become extra fields, with "16" turned into the Int 16. The "name" key
        // is left out.
        assertEquals(mapOf(16 to "v"), Bundle().apply { putString("16", "v"); putString("name", "x") }.toExtraFieldsMap())
    }
}
