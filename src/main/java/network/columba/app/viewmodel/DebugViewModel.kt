package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.columba.app.util.IdentityQrCodeUtils

class DebugViewModel : ViewModel() {
    fun loadIdentityData() {
        viewModelScope.launch {
            var lastException: Exception? = null
            // Waits before attempts 2 to 5 are 200, 400, 800 and 1600 ms, about 3 s in total.
            var delayMs = 200L
            // Up to 5 attempts, doubling the wait after each failure
            repeat(5) { attempt ->
                try {
                    val identity = getOrCreateIdentity()
                    val destination = getOrCreateDestination(identity)
                    // Each byte becomes two lowercase hex digits, with negative bytes as their
                    // unsigned value, so 0x0a gives "0a" and -1 gives "ff".
                    val identityHashHex =
                        identity.hash.joinToString("") { "%02x".format(it) }
                    val destinationHashHex = destination.hexHash
                    _identityHash.value = identityHashHex
                    _destinationHash.value = destinationHashHex
                    _publicKey.value = identity.publicKey
                    // If encoding throws, the hashes and key above stay set until a later attempt
                    // overwrites them.
                    _qrCodeData.value =
                        IdentityQrCodeUtils.encodeToQrString(
                            destinationHash = destination.hash,
                            publicKey = identity.publicKey,
                        )
                    Log.d("DebugViewModel", "Identity data loaded successfully (attempt ${attempt + 1})")
                    Log.d("DebugViewModel", "Identity hash: $identityHashHex")
                    Log.d("DebugViewModel", "Destination hash: $destinationHashHex")
                    // Leaves the whole coroutine, not just this attempt, so no further attempts
                    // run.
                    return@launch
                } catch (e: Exception) {
                    lastException = e
                    // There is no wait after the fifth failure.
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
