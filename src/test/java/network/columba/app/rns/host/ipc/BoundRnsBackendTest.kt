/*
 * Checks that the UI process reaches the service-side backend only through a bound binder, with
 * its core and LXMF calls parceled as they would be across processes. A fake service backend
 * answers a few calls and exposes shared flows. ServerRnsBackend wraps that fake, and RemoteCore
 * and RemoteOnly register it with Robolectric, so bindService hands this binder to the backend
 * built for the MAIN process. The tests then call that UI backend and compare results, errors and
 * emitted events with what the fake produced. A further test checks that the service process keeps
 * its own local backend instance.
 */
package network.columba.app.rns.host.ipc

import android.app.Application
import android.content.ComponentName
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import dagger.Lazy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.columba.app.rns.api.BackendCapabilities
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.RnsTelemetry
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.AnnounceEvent
import network.columba.app.rns.api.model.DeliveryMethod
import network.columba.app.rns.api.model.IconAppearance
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.model.MessageReceipt
import network.columba.app.rns.api.model.ReceivedMessage
import network.columba.app.rns.api.model.NetworkStatus
import network.columba.app.rns.host.di.ProcessAwareBackendModule
import network.columba.app.rns.host.process.ProcessType
import network.columba.app.rns.ipc.IRnsBackend
import network.columba.app.rns.ipc.IRnsCore
import network.columba.app.rns.ipc.IRnsLxmf
import network.columba.app.rns.ipc.callback.IRnsCapabilitiesCallback
import network.columba.app.rns.ipc.callback.IRnsCoreCallback
import network.columba.app.rns.ipc.callback.IRnsLxmfCallback
import network.columba.app.rns.ipc.callback.IRnsTelemetryCallback
import network.columba.app.rns.ipc.callback.IRnsTelephonyCallback
import network.columba.app.rns.ipc.callback.IRnsTransportAdminCallback
import network.columba.app.rns.ipc.server.ServerRnsBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A service-side binder seen as a remote one: calls go through the Proxy and onTransact. */
private class RemoteOnly(private val target: IBinder) : Binder() {
    /**
     * Returning null stops asInterface from taking the local Stub shortcut. Callers get a Proxy
     * instead, and each call is written to a Parcel.
     */
    override fun queryLocalInterface(descriptor: String): IInterface? = null

    /**
     * Forwards the raw transaction to the wrapped binder, which unparcels and dispatches it as a
     * real incoming call would.
     */
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) = target.transact(code, data, reply, flags)
}

/** The service binder, handing out core and LXMF as remote binders too, so their calls are parceled. */
private class RemoteCore(private val s: ServerRnsBackend) : IRnsBackend.Stub() {
    /**
     * Core and LXMF are wrapped again, so their own method calls are parceled and not just the
     * lookup. The remaining getters pass the callback straight to the server.
     */
    override fun getCore(cb: IRnsCoreCallback) = cb.onCore(IRnsCore.Stub.asInterface(RemoteOnly(s.core)))

    override fun getLxmf(cb: IRnsLxmfCallback) = cb.onLxmf(IRnsLxmf.Stub.asInterface(RemoteOnly(s.lxmf)))

    override fun getTelephony(cb: IRnsTelephonyCallback) = s.getTelephony(cb)

    override fun getTelemetry(cb: IRnsTelemetryCallback) = s.getTelemetry(cb)

    override fun getTransportAdmin(cb: IRnsTransportAdminCallback) = s.getTransportAdmin(cb)

    override fun getCapabilities(cb: IRnsCapabilitiesCallback) = s.getCapabilities(cb)

    override fun registerCapabilitiesObserver(cb: IRnsCapabilitiesCallback) = s.registerCapabilitiesObserver(cb)

    override fun unregisterCapabilitiesObserver(cb: IRnsCapabilitiesCallback) = s.unregisterCapabilitiesObserver(cb)
}

/** An interface whose calls all fail; the fakes below override what the test uses. */
private inline fun <reified T> unsupported(): T =
    java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

/**
 * Robolectric supplies bindService, the main looper and the application. A plain Application keeps
 * the app's own startup code from running.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BoundRnsBackendTest {
    /**
     * The fake's createIdentity returns this value. The UI side receives a copy that has crossed
     * the binder, which must still compare equal.
     */
    private val identity = Identity(byteArrayOf(1, 2), byteArrayOf(3, 4), null)
    /**
     * These flows keep no replay, so an emit with no collector is dropped. That is why the tests
     * wait for subscriptionCount before emitting.
     */
    private val announces = MutableSharedFlow<AnnounceEvent>()
    private val messages = MutableSharedFlow<ReceivedMessage>()
    /**
     * Each member that is not overridden throws UnsupportedOperationException carrying the method
     * name, so an unexpected call fails loudly.
     */
    private val serviceBackend =
        object : RnsBackend {
            override val core =
                object : RnsCore by unsupported() {
                    override val networkStatus = MutableStateFlow<NetworkStatus>(NetworkStatus.READY)

                    override suspend fun createIdentity() = Result.success(identity)

                    // Always fails with IdentityNotFound carrying the given path, so the test can
                    // check that the typed error crosses the binder.
                    override suspend fun loadIdentity(path: String) = Result.failure<Identity>(RnsException(RnsError.IdentityNotFound(path)))

                    override fun observeAnnounces() = announces
                }
            override val lxmf =
                object : RnsLxmf by unsupported() {
                    override fun observeMessages() = messages

                    // messageHash is set to the content bytes, so the UI side can confirm the
                    // content arrived by turning the hash back into text.
                    override suspend fun sendLxmfMessageWithMethod(
                        destinationHash: ByteArray,
                        content: String,
                        sourceIdentity: Identity,
                        deliveryMethod: DeliveryMethod,
                        tryPropagationOnFail: Boolean,
                        imageData: ByteArray?,
                        imageFormat: String?,
                        fileAttachments: List<Pair<String, ByteArray>>?,
                        replyToMessageId: String?,
                        replyQuotedContent: String?,
                        iconAppearance: IconAppearance?,
                        extraFields: Map<Int, Any>?,
                        threadId: ByteArray?,
                    ) = Result.success(MessageReceipt(content.toByteArray(), 7L, destinationHash))
                }
            override val telephony: RnsTelephony = unsupported()
            override val telemetry: RnsTelemetry = unsupported()
            override val transportAdmin: RnsTransportAdmin = unsupported()
            override val capabilities = MutableStateFlow(BackendCapabilities.UNKNOWN)
        }

    /** The UI process's backend, bound (through Robolectric's bindService) to the service binder. */
    private fun bindUiBackend(): RnsBackend {
        val app = RuntimeEnvironment.getApplication()
        // The empty exception handler keeps a failing service job away from the default
        // uncaught-exception path. SupervisorJob keeps one failure from cancelling the other jobs.
        val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })
        val binder = ServerRnsBackend(serviceBackend, serviceScope, app.cacheDir)
        // Robolectric's bindService will return this binder for BoundRnsBackend.SERVICE_CLASS. It
        // is wrapped in RemoteOnly so that even the top-level backend calls are parceled.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BoundRnsBackend.SERVICE_CLASS), RemoteOnly(RemoteCore(binder)))

        // The Lazy throws if it is read, so the MAIN process type must yield the bound backend
        // without building a local one.
        val ui = ProcessAwareBackendModule.provideRnsBackend(ProcessType.MAIN, app, Lazy { error("local backend built in the UI process") })
        assertTrue(ui is BoundRnsBackend)
        // Runs queued main-looper work so the pending service connection is delivered before the
        // test uses the backend.
        shadowOf(Looper.getMainLooper()).idle()
        return ui
    }

    @Test
    fun uiProcessCoreCallsReachTheServiceBackendThroughTheBoundBinder() =
        runBlocking {
            val ui = bindUiBackend()

            assertEquals(identity, ui.core.createIdentity().getOrThrow())
            // The failure must come back as an RnsException with an equal error value, not as a
            // generic exception.
            val error = ui.core.loadIdentity("/missing").exceptionOrNull() as RnsException
            assertEquals(RnsError.IdentityNotFound("/missing"), error.error)
            // The status is mirrored from the fake's state flow, which already holds READY.
            withTimeout(5_000) { ui.core.networkStatus.first { it == NetworkStatus.READY } }

            val event = AnnounceEvent.LxmfDeliveryAnnounce("ab12", "cd34", byteArrayOf(9), null, "Alice", 2, 1_000L)
            // Collects on another dispatcher so that runBlocking's thread stays free to emit.
            val received = async(Dispatchers.Default) { ui.core.observeAnnounces().first() }
            // Without this wait, the emit below could run before the collector had subscribed
            // through the binder, and the event would be lost.
            withTimeout(5_000) { announces.subscriptionCount.first { it > 0 } }
            announces.emit(event)
            assertEquals(event, withTimeout(5_000) { received.await() })
        }

    @Test
    fun serviceProcessKeepsTheLocalBackend() {
        val app = RuntimeEnvironment.getApplication()
        // The ":reticulum" suffix on the package name marks the service process.
        val type = ProcessType.fromProcessName("${app.packageName}:reticulum")
        assertEquals(ProcessType.RETICULUM, type)
        // The Robolectric application's own process is classified MAIN, the process the other
        // tests bind from.
        assertEquals(ProcessType.MAIN, ProcessType.of(app))
        // assertSame: the service process must get the Lazy's instance itself, not a wrapper
        // around it.
        assertSame(serviceBackend, ProcessAwareBackendModule.provideRnsBackend(type, app, Lazy { serviceBackend }))
    }

    @Test
    fun uiProcessSendsAndReceivesMessagesThroughTheBoundBinder() =
        runBlocking {
            val ui = bindUiBackend()
            // Only three arguments are passed; the remaining parameters take the interface's
            // defaults.
            val receipt = ui.lxmf.sendLxmfMessageWithMethod(byteArrayOf(5), "hi", identity).getOrThrow()
            // The fake put the content bytes in messageHash, so reading "hi" back shows that both
            // the content and the receipt crossed the binder.
            assertEquals("hi", String(receipt.messageHash))
            val message = ReceivedMessage("m1", "hello", byteArrayOf(5), byteArrayOf(6), 9L, fieldsJson = null)
            val received = async(Dispatchers.Default) { ui.lxmf.observeMessages().first() }
            // Same subscription wait as for announces, so the emitted message reaches the
            // collector.
            withTimeout(5_000) { messages.subscriptionCount.first { it > 0 } }
            messages.emit(message)
            assertEquals("hello", withTimeout(5_000) { received.await() }.content)
        }
}
