/*
 * Starts advertising during a refresh by delegating straight to the advertiser's internal start
 * routine.
 */
package network.columba.app.rns.host.ble.server

import android.annotation.SuppressLint

@SuppressLint("MissingPermission")
internal suspend fun BleAdvertiser.startAdvertisingForRefresh() {
    startAdvertisingInternal()
}
