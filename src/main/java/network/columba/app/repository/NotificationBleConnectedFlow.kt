/*
 * Boolean flow over a preferences flow: each collect re-collects the source through a fresh
 * NotificationBleConnectedCollector wrapping the caller's collector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationBleConnectedFlow(
    private val source: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NotificationBleConnectedCollector(collector))
    }
}
