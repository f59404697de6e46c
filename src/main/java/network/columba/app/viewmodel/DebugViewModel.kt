/*
 * Backs the identity screen and its debug panel with read-only StateFlows over private or internal
 * mutable ones. On creation it launches two observers, one for network status and one for debug
 * info, and starts loading the identity. Debug info arrives as JSON text. parseAndUpdateDebugInfo
 * turns it into a DebugInfo and adds the failed interfaces read from the transport admin. Loading
 * the identity fetches the identity and then the destination, hex-encodes both hashes and builds
 * the QR string, retrying with a growing delay. The extension functions at the end work out
 * clickability, dialog title and icon from an interface's online flag and error.
 */
package network.columba.app.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import network.columba.app.R
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.repository.InterfaceRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.Destination
import network.columba.app.rns.api.model.FailedInterface
import network.columba.app.rns.api.model.Identity
import network.columba.app.service.InterfaceConfigManager
import network.columba.app.util.IdentityQrCodeUtils
import org.json.JSONObject

/** What the debug screen shows of the running network stack. */
data class DebugInfo(
    val isServiceRunning: Boolean = false,
    val initialized: Boolean = false,
    val reticulumAvailable: Boolean = false,
    val storagePath: String = "",
    val transportEnabled: Boolean = false,
    val interfaces: List<InterfaceInfo> = emptyList(),
    val failedInterfaces: List<FailedInterface> = emptyList(),
    val pathTableSize: Int = 0,
    val announceTableSize: Int = 0,
    val linkTableSize: Int = 0,
    val multicastLockHeld: Boolean = false,
    val wakeLockHeld: Boolean = false,
    val error: String? = null,
)

/**
 * The identity screen and its debug panel: this node's identity, destination and QR code, the
 * network status and the running stack's interfaces, and shutting the service down.
 */
@HiltViewModel
class DebugViewModel
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        internal val rnsCore: RnsCore,
        private val rnsLxmf: RnsLxmf,
        internal val rnsTransportAdmin: RnsTransportAdmin,
        private val settingsRepository: SettingsRepository,
        private val identityRepository: IdentityRepository,
        private val interfaceConfigManager: InterfaceConfigManager,
        private val interfaceRepository: InterfaceRepository,
        private val ioDispatcher: CoroutineDispatcher,
    ) : ViewModel() {
    // Internal rather than private so code in the same module can write it.
    // parseAndUpdateDebugInfo and ShutdownServiceRunner replace its whole value, while the UI sees
    // only debugInfo.
    internal val _debugInfo = MutableStateFlow(DebugInfo())
    val debugInfo: StateFlow<DebugInfo> = _debugInfo.asStateFlow()
    // Holds "UNKNOWN" until the status observer or the shutdown runner sets another value.
    internal val _networkStatus = MutableStateFlow("UNKNOWN")
    val networkStatus: StateFlow<String> = _networkStatus.asStateFlow()
    // Stays null until a load attempt succeeds, and remains null if all five attempts fail.
    private val _identityHash = MutableStateFlow<String?>(null)
    val identityHash: StateFlow<String?> = _identityHash.asStateFlow()
    private val _destinationHash = MutableStateFlow<String?>(null)
    val destinationHash: StateFlow<String?> = _destinationHash.asStateFlow()
    private val _publicKey = MutableStateFlow<ByteArray?>(null)
    val publicKey: StateFlow<ByteArray?> = _publicKey.asStateFlow()
    // Encoded from the destination hash and the identity's public key.
    private val _qrCodeData = MutableStateFlow<String?>(null)
    val qrCodeData: StateFlow<String?> = _qrCodeData.asStateFlow()

    // Each observer gets its own coroutine so both collect at once, and the identity load runs
    // alongside them in a third.
    init {
        viewModelScope.launch { observeNetworkStatus() }
        viewModelScope.launch { observeDebugInfo() }
        loadIdentityData()
    }

    // getOrThrow turns a failed Result into an exception, which loadIdentityData catches and
    // counts as a failed attempt.
    private suspend fun getOrCreateIdentity(): Identity = rnsLxmf.getLxmfIdentity().getOrThrow()

    // The identity argument is not used; the destination comes straight from rnsLxmf.
    private suspend fun getOrCreateDestination(identity: Identity): Destination = rnsLxmf.getLxmfDestination().getOrThrow()

    /** Reads the stack's state into [debugInfo]. */
    internal suspend fun parseAndUpdateDebugInfo(json: String) {
        // Throws on text that is not a JSON object, and the exception is not caught in this
        // method.
        val o = JSONObject(json)
        val interfaces =
            o.optJSONArray("interfaces")?.let { array ->
                (0 until array.length()).mapNotNull { i ->
                    array.optJSONObject(i)?.let {
                        // optString gives "" for a missing key, and both "" and the text "null"
                        // become a null error. For example, {"name":"a","online":false} yields
                        // online false and error null. Elements that are not objects are dropped
                        // by mapNotNull.
                        InterfaceInfo(it.optString("name"), it.optString("type"), it.optBoolean("online"), it.optString("error").takeIf { e -> e.isNotEmpty() && e != "null" })
                    }
                }
            }.orEmpty()
        // If loading the failed interfaces throws, the list is empty rather than aborting the
        // update.
        val failed = runCatching { FailedInterfacesLoader(rnsTransportAdmin).load() }.getOrDefault(emptyList())
        // isServiceRunning is set true whenever a payload parses. Missing numeric keys become 0
        // and missing booleans become false.
        _debugInfo.value =
            DebugInfo(
                isServiceRunning = true,
                initialized = o.optBoolean("initialized"),
                reticulumAvailable = o.optBoolean("reticulum_available"),
                storagePath = o.optString("storage_path"),
                transportEnabled = o.optBoolean("transport_enabled"),
                interfaces = interfaces,
                failedInterfaces = failed,
                pathTableSize = o.optInt("path_table_size"),
                announceTableSize = o.optInt("announce_table_size"),
                linkTableSize = o.optInt("link_table_size"),
                multicastLockHeld = o.optBoolean("multicast_lock_held"),
                wakeLockHeld = o.optBoolean("wake_lock_held"),
                error = o.optString("error").takeIf { it.isNotEmpty() && it != "null" },
            )
    }

    /** Asks the stack for fresh debug info; it arrives through the debug-info flow. */
    fun refreshDebugInfo() {
        // Runs on ioDispatcher. The result passes through JSONObject and back to text before
        // parsing. When getDebugInfo fails, only a warning is logged and debugInfo keeps its
        // previous value.
        viewModelScope.launch(ioDispatcher) {
            runCatching { rnsTransportAdmin.getDebugInfo() }
                .onSuccess { info -> parseAndUpdateDebugInfo(JSONObject(info).toString()) }
                .onFailure { Log.w("DebugViewModel", "Debug info refresh failed: ${it.message}") }
        }
    }

    // Starts another load coroutine without cancelling one already running, so two loads can
    // overlap.
    fun refreshIdentityData() = loadIdentityData()

    /** The database id of the configured interface with this name, for its statistics screen. */
    suspend fun findInterfaceIdByName(name: String): Long? =
        interfaceRepository.allInterfaceEntities.first().let { all ->
            (all.firstOrNull { it.name == name } ?: all.filter { name.startsWith(it.name) }.maxByOrNull { it.name.length })?.id
        }

    // The runner receives the two internal flows so it can update the screen state itself.
    fun shutdownService() {
        ShutdownServiceRunner(context, _debugInfo, _networkStatus).run()
    }

    fun loadIdentityData() {
        viewModelScope.launch {
            // Kept only so the final error log can include the cause.
            var lastException: Exception? = null
            // Waits are 200, 400, 800 and 1600 ms, so the fifth attempt starts about 3 seconds
            // after the first.
            var delayMs = 200L
            // Up to 5 attempts, doubling the wait after each failure
            repeat(5) { attempt ->
                try {
                    val identity = getOrCreateIdentity()
                    val destination = getOrCreateDestination(identity)
                    // Each byte becomes two lowercase hex digits, so byte 0x0a gives "0a" and a
                    // 16-byte hash gives 32 characters.
                    val identityHashHex =
                        identity.hash.joinToString("") { "%02x".format(it) }
                    val destinationHashHex = destination.hexHash
                    _identityHash.value = identityHashHex
                    _destinationHash.value = destinationHashHex
                    _publicKey.value = identity.publicKey
                    // If QR encoding throws, the hash and key flows already hold new values and
                    // the whole attempt is retried.
                    _qrCodeData.value =
                        IdentityQrCodeUtils.encodeToQrString(
                            destinationHash = destination.hash,
                            publicKey = identity.publicKey,
                        )
                    Log.d("DebugViewModel", "Identity data loaded successfully (attempt ${attempt + 1})")
                    Log.d("DebugViewModel", "Identity hash: $identityHashHex")
                    Log.d("DebugViewModel", "Destination hash: $destinationHashHex")
                    // Leaves the coroutine, not just this repeat iteration, so later attempts
                    // never run.
                    return@launch
                } catch (e: Exception) {
                    lastException = e
                    // attempt runs 0 to 4, so only the first four failures wait before retrying.
                    if (attempt < 4) {
                        Log.w("DebugViewModel", "Error loading identity data (attempt ${attempt + 1}/5), retrying in ${delayMs}ms: ${e.message}")
                        delay(delayMs)
                        delayMs *= 2
                    } else {
                        Log.e("DebugViewModel", "Failed to load identity data after 5 attempts", lastException)
                    }
                }
            }
        }
    }
}

/** Returns true if the interface is clickable (offline or failed). */
fun InterfaceInfo.isClickable(): Boolean = !online || error != null

/** Returns the appropriate dialog title resource based on error state. */
fun InterfaceInfo.getDialogTitleRes(): Int =
    if (error != null) R.string.debug_dialog_interface_failed else R.string.debug_dialog_interface_offline

/** Returns the icon type based on interface state. */
fun InterfaceInfo.getIconType(): InterfaceIconType =
    when {
        // online is checked first, so an online interface that also has an error shows the check
        // icon, even though isClickable returns true for it.
        online -> InterfaceIconType.CHECK_CIRCLE
        error != null -> InterfaceIconType.ERROR
        else -> InterfaceIconType.WARNING
    }
