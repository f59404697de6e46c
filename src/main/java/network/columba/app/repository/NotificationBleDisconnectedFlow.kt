/*
 * A cold Boolean flow of the BLE-disconnected notification setting: each collect re-collects
 * upstream, mapping every Preferences emission through NotificationBleDisconnectedCollector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationBleDisconnectedFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(
        NotificationBleDisconnectedCollector(
            collector,
        )
    )
  }
}
