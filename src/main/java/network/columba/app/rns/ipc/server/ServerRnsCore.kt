/*
 * Exposes an RnsCore to other processes through the IRnsCore binder stub. Nearly every request is
 * launched as a coroutine on the supplied scope, where a dispatch helper calls the core and
 * answers through the caller's callback, so the binder call returns before any work is done.
 * Observer registration goes straight to one of four ObserverHub instances instead. Each hub is
 * built from an event source on the core, a function that takes a callback's binder, and the
 * callback method that delivers one event. getCurrentNetworkStatus is answered synchronously from
 * the core's current status value, and toIdentityKeyBundle turns a result map into a Bundle.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.model.AnnounceRestoreEntry
import network.columba.app.rns.api.model.Destination
import network.columba.app.rns.api.model.DestinationType
import network.columba.app.rns.api.model.Direction
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.model.Link
import network.columba.app.rns.api.model.PacketType
import network.columba.app.rns.api.model.PeerIdentityEntry
import network.columba.app.rns.api.model.ReticulumConfig
import network.columba.app.rns.ipc.IRnsCore
import network.columba.app.rns.ipc.callback.IRnsAnnounceCallback
import network.columba.app.rns.ipc.callback.IRnsBoolCallback
import network.columba.app.rns.ipc.callback.IRnsByteArrayCallback
import network.columba.app.rns.ipc.callback.IRnsIntCallback
import network.columba.app.rns.ipc.callback.IRnsLinkEventCallback
import network.columba.app.rns.ipc.callback.IRnsNetworkStatusCallback
import network.columba.app.rns.ipc.callback.IRnsPacketCallback
import network.columba.app.rns.ipc.callback.IRnsResultCallback
import network.columba.app.rns.ipc.callback.IRnsStringCallback
import network.columba.app.rns.ipc.callback.IRnsStringListCallback

// Copies only the known keys whose values have the expected type.
internal fun Map<String, Any>.toIdentityKeyBundle(): Bundle {
    // Inside the apply block below, this refers to the new Bundle, so the receiver map is captured
    // here under its own name first.
    val map = this
    // Keys are copied one at a time, and a key that is missing or holds the wrong type is left out
    // rather than stored as null. For example, a map holding success mapped to the String "true"
    // yields a Bundle with no success entry, because the as? Boolean cast gives null and let is
    // skipped.
    return Bundle().apply {
        (map.get("success") as? Boolean)?.let { putBoolean("success", it) }
        (map.get("error") as? String)?.let { putString("error", it) }
        (map.get("key_data") as? ByteArray)?.let { putByteArray("key_data", it) }
        (map.get("display_name") as? String)?.let { putString("display_name", it) }
        (map.get("identity_hash") as? String)?.let { putString("identity_hash", it) }
        (map.get("destination_hash") as? String)?.let { putString("destination_hash", it) }
        (map.get("file_path") as? String)?.let { putString("file_path", it) }
        (map.get("public_key") as? ByteArray)?.let { putByteArray("public_key", it) }
    }
}

/**
 * Service side of [IRnsCore]: each call runs on [scope] against [impl] and answers through its
 * callback; observers are fanned out by one [ObserverHub] per event stream.
 */
class ServerRnsCore(
    val impl: RnsCore,
    private val scope: CoroutineScope,
) : IRnsCore.Stub() {
    /**
     * The status hub gets a lambda that reads impl.networkStatus, while the other three hubs get
     * references to the core's observe functions; all four share the same scope and key callbacks
     * through asBinder().
     */
    private val statusHub = ObserverHub<_, IRnsNetworkStatusCallback>(scope, { impl.networkStatus }, { it.asBinder() }, { cb, v -> cb.onStatus(v) })
    private val packetHub = ObserverHub<_, IRnsPacketCallback>(scope, impl::observePackets, { it.asBinder() }, { cb, v -> cb.onPacket(v) })
    private val linkHub = ObserverHub<_, IRnsLinkEventCallback>(scope, impl::observeLinks, { it.asBinder() }, { cb, v -> cb.onLinkEvent(v) })
    private val announceHub = ObserverHub<_, IRnsAnnounceCallback>(scope, impl::observeAnnounces, { it.asBinder() }, { cb, v -> cb.onAnnounce(v) })

    /**
     * Launches block and returns at once, so the binder thread never waits for it, and the result
     * reaches the client only through the callback used inside block. This code puts no order on
     * two launched requests; which finishes first depends on the scope's dispatcher. If scope is
     * already cancelled, the block does not start and its callback is never called.
     */
    private fun run(block: suspend () -> Unit) {
        scope.launch { block() }
    }

    override fun initialize(config: ReticulumConfig?, cb: IRnsResultCallback) = run { initializeDispatch(impl, cb, config) }

    override fun shutdown(cb: IRnsResultCallback) = run { shutdownDispatch(cb, impl) }

    /**
     * Runs on the calling binder thread with no coroutine: it reads the status value held right
     * now and hands it to the callback before returning.
     */
    override fun getCurrentNetworkStatus(cb: IRnsNetworkStatusCallback) = cb.onStatus(impl.networkStatus.value)

    /**
     * Registration and removal are synchronous too and are handled entirely by the hub for that
     * stream.
     */
    override fun registerNetworkStatusObserver(cb: IRnsNetworkStatusCallback) = statusHub.register(cb)

    override fun unregisterNetworkStatusObserver(cb: IRnsNetworkStatusCallback) = statusHub.unregister(cb)

    override fun createIdentity(cb: IRnsResultCallback) = run { createIdentityDispatch(cb) }

    override fun loadIdentity(path: String, cb: IRnsResultCallback) = run { serverRnsCoreLoadIdentityDispatch(impl, cb, path) }

    /**
     * The block passed to run has no receiver, so this here is the ServerRnsCore itself, and the
     * dispatch objects built this way receive the whole server rather than only impl.
     */
    override fun saveIdentity(identity: Identity, path: String, cb: IRnsResultCallback) = run { SaveIdentityDispatch(cb, this, identity, path)() }

    override fun recallIdentity(hash: ByteArray, cb: IRnsResultCallback) = run { recallIdentityDispatch(cb, hash) }

    override fun createIdentityWithName(displayName: String, cb: IRnsResultCallback) = run { createIdentityWithNameDispatch(cb, displayName) }

    override fun importIdentityFile(fileData: ByteArray, displayName: String?, cb: IRnsResultCallback) =
        run { ServerRnsCoreImportIdentityFileInlinedDispatch1(cb, this, fileData, displayName).dispatch() }

    /**
     * The run() called on ExportIdentityFileDispatch is that object's own method, not the private
     * launcher above, which belongs to ServerRnsCore and takes a block.
     */
    override fun exportIdentityFile(keyData: ByteArray, filePath: String, cb: IRnsByteArrayCallback) =
        run { ExportIdentityFileDispatch(cb, this, keyData, filePath).run() }

    override fun getFullIdentityKey(cb: IRnsByteArrayCallback) = run { ServerRnsCoreGetFullIdentityKeyDispatchNullableByteArray(cb, this)() }

    override fun createDestination(
        identity: Identity,
        direction: Direction,
        type: DestinationType,
        appName: String,
        aspects: List<String>,
        cb: IRnsResultCallback,
    ) = run { createDestinationDispatch(cb, identity, direction, type, appName, aspects) }

    /**
     * appData may be null and is forwarded as is; the announce and send helpers get impl directly
     * rather than the server.
     */
    override fun announceDestination(destination: Destination, appData: ByteArray?, cb: IRnsResultCallback) =
        run { announceDestinationDispatch(cb, impl, destination, appData) }

    override fun triggerAutoAnnounce(displayName: String?, cb: IRnsResultCallback) = run { triggerAutoAnnounceDispatch(cb, impl, displayName) }

    override fun sendPacket(destination: Destination, data: ByteArray, packetType: PacketType, cb: IRnsResultCallback) =
        run { sendPacketDispatch(cb, impl, destination, data, packetType) }

    override fun registerPacketObserver(cb: IRnsPacketCallback) = packetHub.register(cb)

    override fun unregisterPacketObserver(cb: IRnsPacketCallback) = packetHub.unregister(cb)

    override fun establishLink(destination: Destination, cb: IRnsResultCallback) = run { EstablishLinkDispatch(cb, this, destination).run() }

    override fun closeLink(link: Link, cb: IRnsResultCallback) = run { closeLinkDispatch(impl, cb, link) }

    override fun sendOverLink(link: Link, data: ByteArray, cb: IRnsResultCallback) = run { SendOverLinkDispatch(cb, this, link, data)() }

    override fun registerLinkObserver(cb: IRnsLinkEventCallback) = linkHub.register(cb)

    override fun unregisterLinkObserver(cb: IRnsLinkEventCallback) = linkHub.unregister(cb)

    override fun hasPath(destinationHash: ByteArray, cb: IRnsBoolCallback) =
        run { ServerRnsCoreHasPathInlinedDispatchBool1(cb, this, destinationHash).dispatch() }

    override fun requestPath(destinationHash: ByteArray, cb: IRnsResultCallback) = run { requestPathDispatch(cb, destinationHash) }

    override fun persistTransportData(cb: IRnsResultCallback) = run { serverRnsCorePersistTransportDataDispatch(impl, cb) }

    override fun getHopCount(destinationHash: ByteArray, cb: IRnsIntCallback) =
        run { ServerRnsCoreGetHopCountDispatchNullableInt(cb, this, destinationHash)() }

    override fun getNextHopInterfaceName(destinationHash: ByteArray, cb: IRnsStringCallback) =
        run { ServerRnsCoreGetNextHopInterfaceNameInlinedDispatchNullableString1(cb, this, destinationHash).dispatch() }

    override fun getPathTableHashes(cb: IRnsStringListCallback) = run { ServerRnsCoreGetPathTableHashesInlinedDispatchStringList1(cb, this).dispatch() }

    /**
     * timeoutSeconds and the nullable deliveryMethod reach the helper unchanged; this method
     * checks neither their range nor their content.
     */
    override fun probeLinkSpeed(destinationHash: ByteArray, timeoutSeconds: Float, deliveryMethod: String?, cb: IRnsResultCallback) =
        run { serverRnsCoreProbeLinkSpeedDispatch(impl, cb, destinationHash, timeoutSeconds, deliveryMethod) }

    override fun isTransportEnabled(cb: IRnsBoolCallback) = run { isTransportEnabledDispatchBool(impl, cb) }

    override fun establishConversationLink(destinationHash: ByteArray, timeoutSeconds: Float, cb: IRnsResultCallback) =
        run { EstablishConversationLinkDispatch(cb, this, destinationHash, timeoutSeconds).run() }

    override fun closeConversationLink(destinationHash: ByteArray, cb: IRnsBoolCallback) = run { closeConversationLinkDispatch(impl, cb, destinationHash) }

    override fun getConversationLinkStatus(destinationHash: ByteArray, cb: IRnsResultCallback) =
        run { ServerRnsCoreGetConversationLinkStatusDispatch(cb, this, destinationHash)() }

    override fun registerAnnounceObserver(cb: IRnsAnnounceCallback) = announceHub.register(cb)

    override fun unregisterAnnounceObserver(cb: IRnsAnnounceCallback) = announceHub.unregister(cb)

    override fun restorePeerIdentities(entries: List<PeerIdentityEntry>, cb: IRnsResultCallback) = run { RestorePeerIdentitiesDispatch(cb, this, entries)() }

    override fun restoreAnnounceIdentities(entries: List<AnnounceRestoreEntry>, cb: IRnsResultCallback) = run { restoreAnnounceIdentitiesDispatch(cb, entries) }

    /**
     * The block and blackhole helpers take impl as a plain argument. The matching unblock and
     * unblackhole helpers are RnsCore extensions called on impl, with the hash placed before the
     * callback, so argument order differs between the two forms.
     */
    override fun blockDestination(destinationHashHex: String, cb: IRnsResultCallback) = run { blockDestinationDispatch(cb, impl, destinationHashHex) }

    override fun unblockDestination(destinationHashHex: String, cb: IRnsResultCallback) = run { impl.unblockDestinationDispatch(destinationHashHex, cb) }

    override fun blockIdentity(identityHashHex: String, cb: IRnsResultCallback) = run { blockIdentityDispatch(impl, cb, identityHashHex) }

    override fun unblockIdentity(identityHashHex: String, cb: IRnsResultCallback) = run { impl.unblockIdentityDispatch(identityHashHex, cb) }

    override fun blackholeIdentity(identityHashHex: String, cb: IRnsResultCallback) = run { blackholeIdentityDispatch(cb, impl, identityHashHex) }

    override fun unblackholeIdentity(identityHashHex: String, cb: IRnsResultCallback) = run { impl.unblackholeIdentityDispatch(identityHashHex, cb) }
}
