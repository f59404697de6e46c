package network.columba.app.rns.host.ble.bridge

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class KotlinBLEBridge {
    
    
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
        // Copied to a local so the null check still holds for the call below, since a mutable
        // property can't be smart-cast.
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
        // The Result is dropped, so failures appear only in startScanning's log.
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
        // Blocks the calling thread until stopAdvertising returns.
        runBlocking {
            advertiser?.stopAdvertising()
            // Logged even when advertiser is null, so this does not prove a stop happened.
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
}
