/*
 * Runs this device as a BLE central and peripheral at once for the Python interface, and exposes
 * suspend and fire-and-forget entry points for scanning, advertising, connecting and sending.
 * start checks the GATT layout, builds the scanner, GATT client, GATT server and advertiser, and
 * wires their events into coroutines on scope. Those coroutines update connectedPeers under
 * peersMutex, then report to Python through the on* callbacks. A peer that connects to us and has
 * an identity gets a reciprocal central connection, and a peer linked both ways loses its surplus
 * link. Advertising waits until setIdentity has supplied the transport identity, and adapter state
 * broadcasts tear links down or restore serving, scanning and advertising.
 */
package network.columba.app.rns.host.ble.bridge

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import android.util.Log
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import network.columba.app.rns.host.ble.client.BleGattClient
import network.columba.app.rns.host.ble.client.BleScanner
import network.columba.app.rns.host.ble.model.BleConstants
import network.columba.app.rns.host.ble.server.BleAdvertiser
import network.columba.app.rns.host.ble.server.BleGattServer
import network.columba.app.rns.host.ble.server.open
import network.columba.app.rns.host.ble.util.BleDispatchers

/**
 * The Kotlin side of the Python BLE interface: runs this device as a Reticulum BLE central (scanner
 * and GATT client) and peripheral (advertiser and GATT server) at once, keeps one link per peer,
 * and hands connections, identities and frames to Python through the `on*` callbacks.
 */
class KotlinBLEBridge(
    private val context: Context,
) {
    /** One peer and the links we hold to it: as its central, as its peripheral, or both. */
    class PeerConnection(
        val address: String,
    ) {
        /**
         * Taken from addressToIdentity when the record is created, or set when an identity read
         * arrives; null until one is known.
         */
        var identityHash: String? = null
        /**
         * Stays at -100 unless the scanner's device snapshot holds this address when a link comes
         * up.
         */
        var rssi: Int = -100
        /**
         * A null MTU means no link in that role, so isCentral and isPeripheral are derived from
         * these two fields alone.
         */
        var centralMtu: Int? = null
        var peripheralMtu: Int? = null

        /** We connected to the peer's GATT server. */
        fun isCentral(): Boolean = centralMtu != null

        /** The peer connected to our GATT server. */
        fun isPeripheral(): Boolean = peripheralMtu != null

        /**
         * The larger of the two link MTUs, or 0 with no link: centralMtu 185 and peripheralMtu
         * null gives 185.
         */
        val mtu: Int get() = maxOf(centralMtu ?: 0, peripheralMtu ?: 0)
    }

    /** A doubly linked peer whose surplus link is being closed. */
    class DeduplicationTracker(
        val closingCentral: Boolean,
    )

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others launched here.
     */
    internal val scope = CoroutineScope(SupervisorJob() + BleDispatchers.ble)
    /**
     * Null when the system has no Bluetooth service, in which case start returns a failure.
     */
    private val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
    internal val bluetoothAdapter: BluetoothAdapter? get() = bluetoothManager?.adapter
    internal var scanner: BleScanner? = null
    internal var advertiser: BleAdvertiser? = null
    internal var gattClient: BleGattClient? = null
    internal var gattServer: BleGattServer? = null
    /**
     * Every read and write of this map in the class happens inside peersMutex.withLock.
     */
    internal val connectedPeers = mutableMapOf<String, PeerConnection>()
    internal val peersMutex = Mutex()
    /**
     * Outlives the connection record, so an identity read before a link is registered is attached
     * when handlePeerConnected creates the record; cleared only when both links are gone.
     */
    internal val addressToIdentity = ConcurrentHashMap<String, String>()
    /**
     * Holds addresses with a central connect in flight; the entry is removed on connect, failure
     * or central disconnect.
     */
    internal val pendingCentralConnections: MutableSet<String> = ConcurrentHashMap.newKeySet()
    internal val peripheralPeerMtus = ConcurrentHashMap<String, Int>()
    /**
     * At most one reciprocal task per address; it is cancelled when the peer is fully gone or the
     * bridge stops.
     */
    internal val reciprocalConnectionTasks = ConcurrentHashMap<String, Job>()
    /**
     * While an address has an entry here, deduplicate skips it, so two events cannot both close a
     * link.
     */
    internal val deduplicationInProgress = ConcurrentHashMap<String, DeduplicationTracker>()
    internal val deduplicationGracePeriodMs = 5_000L
    internal val _adapterState = MutableStateFlow(BluetoothAdapter.STATE_OFF)
    /**
     * Remembered so advertising can be restarted with the same name when the adapter turns back
     * on.
     */
    internal var storedDeviceName: String? = null
    /**
     * Set by start only when no identity is known yet; setIdentity runs it once and clears it.
     */
    internal var identityReadyCallback: (() -> Unit)? = null
    internal var transportIdentityHash: String? = null
    private var stateReceiver: BluetoothStateReceiver? = null
    /**
     * Guards stop against running twice and keeps STATE_ON from restarting anything before start
     * succeeds.
     */
    private var started = false

    // Callbacks into the Python interface.
    var onDeviceDiscovered: ((String, String?, Int) -> Unit)? = null
    /**
     * Receives address, the peer's combined MTU, the role string "central" or "peripheral", and
     * the identity hash or null.
     */
    var onConnected: ((String, Int, String, String?) -> Unit)? = null
    var onDisconnected: ((String) -> Unit)? = null
    var onDataReceived: ((String, ByteArray) -> Unit)? = null
    var onIdentityReceived: ((String, String) -> Unit)? = null
    var onMtuNegotiated: ((String, Int) -> Unit)? = null
    /**
     * Receives a snapshot list of peer records taken under peersMutex.
     */
    var onConnectionChange: ((List<PeerConnection>) -> Unit)? = null

    // ========================================================================
    // Lifecycle
    // ========================================================================

    /** Opens the GATT server and readies scanner, client and advertiser for the given GATT layout. */
    suspend fun start(
        serviceUuid: String,
        rxUuid: String,
        txUuid: String,
        identityUuid: String,
    ): Result<Unit> {
        // Both the adapter and the manager are needed: the adapter for scanner, client and
        // advertiser, the manager for the server.
        val adapter = bluetoothAdapter ?: return Result.failure(Exception("Bluetooth not available"))
        val manager = bluetoothManager ?: return Result.failure(Exception("Bluetooth not available"))
        // Only the layout in BleConstants is served; a malformed UUID string throws from
        // UUID.fromString instead of producing a failure result.
        if (UUID.fromString(serviceUuid) != BleConstants.SERVICE_UUID || UUID.fromString(rxUuid) != BleConstants.CHARACTERISTIC_RX_UUID ||
            UUID.fromString(txUuid) != BleConstants.CHARACTERISTIC_TX_UUID || UUID.fromString(identityUuid) != BleConstants.CHARACTERISTIC_IDENTITY_UUID
        ) {
            return Result.failure(IllegalArgumentException("Unsupported GATT layout $serviceUuid"))
        }
        // Seeds the adapter state flow so it is current before any state broadcast arrives.
        _adapterState.value = adapter.state
        val bridge = this
        scanner = BleScanner(adapter, scope, BleConstants.SERVICE_UUID).apply {
            onDeviceDiscovered = { device -> bridge.onDeviceDiscovered?.invoke(device.address, device.name, device.rssi) }
        }
        // The identity bytes may still be null here; setIdentity pushes them to the client and
        // server later.
        gattClient = BleGattClient(context, adapter, scope).apply {
            transportIdentity = transportIdentityBytes
            // Each event is launched on scope because the handlers suspend, for example on
            // peersMutex.
            onConnected = { address, mtu -> scope.launch { handlePeerConnectedCallback(address, mtu) } }
            onDisconnected = { address -> scope.launch { HandlePeerDisconnectedBlock(bridge, address)() } }
            onConnectionFailed = { address, error ->
                Log.w(TAG, "Central connection to $address failed: $error")
                pendingCentralConnections.remove(address)
                scope.launch { CompleteConnectionBlock(bridge, address)() }
            }
            onDataReceived = { address, data -> handleDataReceivedCallback(address, data) }
            onIdentityReceived = { address, hash -> scope.launch { HandleIdentityReceivedBlock(bridge, address, hash)() } }
            onMtuChanged = { address, mtu -> scope.launch { HandleMtuChangedBlock(bridge, address, mtu)() } }
        }
        // The server's events mirror the client's, but for links where the peer is the central.
        val server = BleGattServer(context, manager, scope).apply {
            transportIdentity = transportIdentityBytes
            onCentralConnected = { address, mtu -> scope.launch { onPeerConnected(address, mtu) } }
            onCentralDisconnected = { address -> scope.launch { onPeerDisconnected(address) } }
            onDataReceived = { address, data -> handleDataReceivedCallback(address, data) }
            onIdentityReceived = { address, hash -> scope.launch { handleIdentityReceivedCallback(address, hash) } }
            onMtuChanged = { address, mtu -> scope.launch { handleMtuChangedCallback(address, mtu) } }
        }
        gattServer = server
        advertiser = BleAdvertiser(adapter, scope)
        // If opening the server fails, start returns the failure with started still false, while
        // the scanner, client, server and advertiser stay assigned.
        server.open().onFailure { return Result.failure(it) }
        // The receiver is registered once and kept across repeated start calls until stop
        // unregisters it.
        if (stateReceiver == null) {
            stateReceiver = BluetoothStateReceiver(this).also { context.registerReceiver(it, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)) }
        }
        started = true
        // Advertise now if setIdentity already ran; otherwise defer advertising to the identity
        // callback and start the wait timeout next to it.
        if (transportIdentityHash != null) {
            advertiseAfterIdentity()
        } else {
            identityReadyCallback = { scope.launch { advertiseAfterIdentity() } }
            scope.launch { timeoutIdentityWait() }
        }
        Log.d(TAG, "BLE bridge started")
        return Result.success(Unit)
    }

    private var transportIdentityBytes: ByteArray? = null

    /** Sets our 16-byte transport identity, served to peers; advertising waits for it. */
    fun setIdentity(identity: ByteArray) {
        // Copied so later changes to the caller's array do not reach what peers are served.
        transportIdentityBytes = identity.copyOf()
        // Lowercase hex, two digits per byte: bytes 0x0a and 0xff give "0aff", so 16 bytes give 32
        // characters.
        transportIdentityHash = identity.joinToString("") { "%02x".format(it) }
        gattClient?.transportIdentity = transportIdentityBytes
        gattServer?.transportIdentity = transportIdentityBytes
        // Cleared before it is invoked so the deferred advertising start fires only once.
        identityReadyCallback?.let {
            identityReadyCallback = null
            it()
        }
        scope.launch { SetIdentityTask(this@KotlinBLEBridge).run() }
    }

    suspend fun stop() {
        if (!started) return
        // Cleared first so a second stop call, or an adapter turning on meanwhile, does nothing.
        started = false
        scanner?.stopScanning()
        advertiser?.stopAdvertising()
        // Addresses are copied under the lock and disconnected outside it, so the lock is not held
        // across the suspending disconnect calls.
        val addresses = peersMutex.withLock { connectedPeers.keys.toList() }
        addresses.forEach { disconnect(it) }
        gattServer?.close()
        // runCatching absorbs the error thrown when the receiver is no longer registered.
        stateReceiver?.let { runCatching { context.unregisterReceiver(it) } }
        stateReceiver = null
        reciprocalConnectionTasks.values.forEach { it.cancel() }
        reciprocalConnectionTasks.clear()
        Log.d(TAG, "BLE bridge stopped")
    }

    fun shutdown() {
        // Blocks the calling thread until stop completes; after scope.cancel, nothing launched on
        // scope runs, so a later start cannot deliver events.
        runBlocking { stop() }
        scope.cancel()
    }

    internal fun stateToString(state: Int): String =
        when (state) {
            BluetoothAdapter.STATE_OFF -> "OFF"
            BluetoothAdapter.STATE_TURNING_ON -> "TURNING_ON"
            BluetoothAdapter.STATE_ON -> "ON"
            BluetoothAdapter.STATE_TURNING_OFF -> "TURNING_OFF"
            else -> "UNKNOWN($state)"
        }

    /** Off: every link is gone. On again: serve, scan and advertise as before. */
    internal suspend fun handleAdapterStateChange(state: Int) {
        when (state) {
            BluetoothAdapter.STATE_OFF -> {
                val peers = peersMutex.withLock { connectedPeers.values.toList() }
                peers.forEach { peer ->
                    if (peer.isCentral()) handlePeerDisconnected(peer.address, true)
                    if (peer.isPeripheral()) handlePeerDisconnected(peer.address, false)
                }
                // Sets the scanning flag to false directly rather than calling stopScanning.
                scanner?._isScanning?.value = false
                gattServer?.close()
            }
            BluetoothAdapter.STATE_ON ->
                if (started) {
                    gattServer?.open()
                    scanner?.startScanning()
                    storedDeviceName?.let { startAdvertising(it) }
                }
        }
    }

    
    // ========================================================================
    // Scanning Methods
    // ========================================================================
    
    /**
     * Start scanning for peers.
     * Runs the scanner call within a coroutine context.
     * 
     * @return Result indicating success/failure
     */
    suspend fun startScanning(): Result<Unit> = withContext(Dispatchers.Main) {
        val s = scanner
        if (s == null) {
            Log.e("Columba:BLE:K:Bridge", "Cannot start scanning - Bluetooth not available")
            return@withContext Result.failure(Exception("Bluetooth not available"))
        }
        
        
        val result = s.startScanning()
        if (result.isSuccess) {
            Log.d("Columba:BLE:K:Bridge", "Scanning started")
        } else {
            Log.e("Columba:BLE:K:Bridge", "Failed to start scanning", result.exceptionOrNull())
        }
        result
    }
    
    /**
     * Start scanning for peers (fire-and-forget version).
     * For callers that can't wait for result.
     */
    fun startScanningAsync() {
        // The result is discarded; failures are only logged by startScanning.
        scope.launch {
            startScanning()
        }
    }
    
    
    // ========================================================================
    // Advertising Methods
    // ========================================================================
    
    /**
     * Stop advertising, blocking until the advertiser has stopped.
     */
    fun stopAdvertising() {
        // Blocks whichever thread calls it, including the scope thread when stopAdvertisingAsync
        // launches it.
        runBlocking {
            advertiser?.stopAdvertising()
            Log.d("Columba:BLE:K:Bridge", "Advertising stopped")
        }
    }
    
    /**
     * Stop advertising (fire-and-forget version).
     * For callers that can't wait for result.
     */
    fun stopAdvertisingAsync() {
        scope.launch {
            stopAdvertising()
        }
    }

    suspend fun stopScanning() {
        stopScanningAndLog()
    }

    suspend fun startAdvertising(deviceName: String): Result<Unit> {
        // Stored before the advertiser check, so the name survives for an adapter restart even if
        // this call fails.
        storedDeviceName = deviceName
        val adv = advertiser ?: return Result.failure(Exception("Bluetooth not available"))
        return adv.startAdvertising(deviceName)
    }

    // ========================================================================
    // Connections
    // ========================================================================

    /** Connects to a peer as its central. */
    suspend fun connect(address: String) {
        val client = gattClient ?: return
        // Returns early when a central connect to this address is already in flight.
        if (!pendingCentralConnections.add(address)) return
        client.connect(address).onFailure {
            pendingCentralConnections.remove(address)
            Log.w(TAG, "Cannot connect to $address: ${it.message}")
        }
    }

    fun connectAsync(address: String) {
        scope.launch { ConnectAsyncLambda(this@KotlinBLEBridge, address).invoke(this) }
    }

    suspend fun disconnect(address: String) {
        disconnectCentral(address)
        disconnectPeripheral(address)
    }

    /** Drops our central link to the peer. */
    suspend fun disconnectCentral(address: String) {
        gattClient?.disconnect(address)
    }

    /** Drops the peer's central link to us. */
    suspend fun disconnectPeripheral(address: String) {
        gattServer?.disconnectCentral(address)
    }

    /** Sends one frame over the peer's link, the central one where both exist. */
    suspend fun send(
        address: String,
        data: ByteArray,
    ): Boolean {
        // The record is read under the lock and the send runs outside it, so a link that drops in
        // between yields false.
        val peer = peersMutex.withLock { connectedPeers[address] } ?: return false
        val result =
            when {
                // The central link is used whenever it exists; no link, a missing client or
                // server, or a failed send all return false.
                peer.isCentral() -> gattClient?.sendData(address, data)
                peer.isPeripheral() -> gattServer?.sendData(address, data)
                else -> null
            }
        return result?.isSuccess == true
    }

    fun sendAsync(
        address: String,
        data: ByteArray,
    ) {
        scope.launch { SendAsyncTask(this@KotlinBLEBridge, address, data).run() }
    }

    internal suspend fun handlePeerConnected(
        address: String,
        mtu: Int,
        isCentral: Boolean,
    ) {
        // A central connect finishing clears its pending entry; a peripheral link records its MTU
        // by address.
        if (isCentral) pendingCentralConnections.remove(address) else peripheralPeerMtus[address] = mtu
        val peer =
            peersMutex.withLock {
                // The first link creates the record and a second link in the other role fills in
                // its MTU on the same record.
                connectedPeers.getOrPut(address) { PeerConnection(address) }.also {
                    if (isCentral) it.centralMtu = mtu else it.peripheralMtu = mtu
                    it.identityHash = it.identityHash ?: addressToIdentity[address]
                    scanner?.devicesSnapshot?.get(address)?.let { device -> it.rssi = device.rssi }
                }
            }
        Log.i(TAG, "Peer $address connected as ${if (isCentral) "central" else "peripheral"} (MTU $mtu)")
        // Python gets the combined MTU: central 185 already linked, then a peripheral link at 512,
        // reports 512.
        onConnected?.invoke(address, peer.mtu, if (isCentral) "central" else "peripheral", peer.identityHash)
        // A peer that connected to us and is already identified gets a reciprocal central
        // connection from our side.
        if (!isCentral && peer.identityHash != null) scheduleReciprocalCentralConnection(address)
        deduplicate(address)
        notifyConnectionChange()
    }

    internal suspend fun handlePeerDisconnected(
        address: String,
        isCentral: Boolean,
    ) {
        if (isCentral) pendingCentralConnections.remove(address) else peripheralPeerMtus.remove(address)
        val gone =
            peersMutex.withLock {
                // An unknown address returns at once, so no callbacks or change notification fire.
                val peer = connectedPeers[address] ?: return
                if (isCentral) peer.centralMtu = null else peer.peripheralMtu = null
                // The record is removed only when neither role remains, and only then does gone
                // become true.
                if (!peer.isCentral() && !peer.isPeripheral()) connectedPeers.remove(address) != null else false
            }
        if (gone) {
            addressToIdentity.remove(address)
            reciprocalConnectionTasks.remove(address)?.cancel()
            onDisconnected?.invoke(address)
        }
        // Runs even when one role remains, so the listener sees the reduced link set.
        notifyConnectionChange()
    }

    internal suspend fun handleIdentityReceived(
        address: String,
        identityHash: String,
        isCentral: Boolean,
    ) {
        // Stored by address even with no record yet, so handlePeerConnected can attach it later.
        addressToIdentity[address] = identityHash
        peersMutex.withLock { connectedPeers[address]?.identityHash = identityHash }
        onIdentityReceived?.invoke(address, identityHash)
        if (!isCentral) scheduleReciprocalCentralConnection(address)
        deduplicate(address)
    }

    internal suspend fun handleMtuChanged(
        address: String,
        mtu: Int,
        isCentral: Boolean,
    ) {
        if (!isCentral) peripheralPeerMtus[address] = mtu
        peersMutex.withLock {
            // The peripheral MTU is updated only while that link still exists, so a late MTU event
            // does not make the peer look peripheral again.
            connectedPeers[address]?.let { if (isCentral) it.centralMtu = mtu else if (it.isPeripheral()) it.peripheralMtu = mtu }
        }
        // Reports the MTU of the role that changed, not the combined peer MTU.
        onMtuNegotiated?.invoke(address, mtu)
    }

    internal fun handleDataReceived(
        address: String,
        data: ByteArray,
    ) {
        onDataReceived?.invoke(address, data)
    }

    internal fun scheduleReciprocalCentralConnection(address: String) {
        // Keeps a single reciprocal task per address until it is removed.
        if (reciprocalConnectionTasks.containsKey(address)) return
        reciprocalConnectionTasks[address] = scope.launch { ReciprocalCentralConnectionTask(this@KotlinBLEBridge, address).run() }
    }

    /** A peer linked both ways keeps one link: the role [preferredBleRole] picks. */
    private suspend fun deduplicate(address: String) {
        // Needs our own identity, a peer record with an identity, and both links up; any gap
        // leaves both links open.
        val local = transportIdentityHash ?: return
        val tracker =
            peersMutex.withLock {
                val peer = connectedPeers[address] ?: return
                val peerIdentity = peer.identityHash ?: return
                if (!peer.isCentral() || !peer.isPeripheral() || deduplicationInProgress.containsKey(address)) return
                val keep = preferredBleRole(peer.centralMtu ?: 0, peer.peripheralMtu ?: 0, local, peerIdentity)
                // The tracker is stored inside the lock so a concurrent call sees it and returns.
                // Keeping PERIPHERAL closes the central link: central 185 and peripheral 512
                // closes central.
                DeduplicationTracker(closingCentral = keep == PreferredBleRole.PERIPHERAL).also { deduplicationInProgress[address] = it }
            }
        Log.i(TAG, "Peer $address linked both ways; closing the ${if (tracker.closingCentral) "central" else "peripheral"} link")
        // The disconnect runs outside the lock, because it suspends on the client or server.
        if (tracker.closingCentral) disconnectCentral(address) else disconnectPeripheral(address)
        scope.launch { cleanupDeduplicationTracker(address, tracker) }
    }

    internal fun notifyConnectionChange() {
        val callback = onConnectionChange ?: return
        // The snapshot is taken when the coroutine runs, so it can include changes made after this
        // call.
        scope.launch { callback(peersMutex.withLock { connectedPeers.values.toList() }) }
    }

    /** Tells Python again of every link that exists, for a Python side that started after them. */
    internal suspend fun syncExistingConnectionsToPython() {
        val peers = peersMutex.withLock { connectedPeers.values.toList() }
        for (peer in peers) {
            // A peer with both links is reported once, as "central", with the combined MTU.
            onConnected?.invoke(peer.address, peer.mtu, if (peer.isCentral()) "central" else "peripheral", peer.identityHash)
            peer.identityHash?.let { onIdentityReceived?.invoke(peer.address, it) }
        }
    }

    private companion object {
        const val TAG = "Columba:BLE:K:Bridge"
    }
}

// The side with the larger MTU takes the central role; on a tie the smaller identity becomes central.
internal fun preferredBleRole(
    centralMtu: Int,
    peripheralMtu: Int,
    localIdentity: String,
    peerIdentity: String,
): PreferredBleRole {
    // Identities are compared as strings; equal-length lowercase hex orders like the numbers. Both
    // MTUs 512, local "0a…" and peer "f1…" gives CENTRAL; equal identities give PERIPHERAL.
    return when {
        centralMtu > peripheralMtu -> PreferredBleRole.CENTRAL
        peripheralMtu > centralMtu -> PreferredBleRole.PERIPHERAL
        localIdentity < peerIdentity -> PreferredBleRole.CENTRAL
        else -> PreferredBleRole.PERIPHERAL
    }
}
