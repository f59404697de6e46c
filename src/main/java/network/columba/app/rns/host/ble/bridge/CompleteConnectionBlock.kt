package network.columba.app.rns.host.ble.bridge

import android.util.Log

/**
 * Completes the peripheral-side connection for a peer whose central-side
 * connection failed.
 *
 * Looks up the identity hash already mapped to the address and passes it to
 * [BleGattServer.completeConnectionWithIdentity]. Does nothing when no
 * identity is known for the address.
 */
internal class CompleteConnectionBlock(
    private val bridge: KotlinBLEBridge,
    private val address: String,
) {
    suspend operator fun invoke() {
        // With no identity mapped to the address there is nothing to complete with, so the call
        // returns quietly.
        val identityHash = bridge.addressToIdentity[address] ?: return
        // A null gattServer counts as not recovered, so nothing is logged.
        val recovered = bridge.gattServer?.completeConnectionWithIdentity(address, identityHash) ?: false
        if (recovered) {
            Log.i(TAG, "Central failed, completed peripheral connection for $address")
        }
    }

    private companion object {
        const val TAG = "Columba:BLE:K:Bridge"
    }
}
