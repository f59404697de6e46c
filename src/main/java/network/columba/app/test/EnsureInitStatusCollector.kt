/*
 * Records delivery status updates for the test harness in the controller's maps, keyed by message
 * hash, and logs each update with its state and origin.
 */
package network.columba.app.test

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.rns.api.model.DeliveryStatusUpdate

internal object EnsureInitStatusCollector : FlowCollector<DeliveryStatusUpdate> {
    override suspend fun emit(value: DeliveryStatusUpdate) {
        val id = value.messageHash
        val status = value.status.name.uppercase()
        synchronized(TestController.deliveryLock) {
            // A later update for the same hash overwrites the earlier state, so the map holds the
            // latest status only.
            TestController.deliveryStates[id] = status
            // A null origin leaves any earlier recorded origin for that hash untouched.
            value.originatingIdentityHash?.let { TestController.deliveryOrigins[id] = it }
        }
        val origin = value.originatingIdentityHash ?: "missing"
        Log.i("COLUMBA_TEST", "msg_state id=$id state=$status origin=$origin")
    }
}
