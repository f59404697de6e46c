package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps preferences to whether notification permission has been requested. */
class NotificationPermissionFlow(
    private val flow: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect subscribes anew upstream; every preferences change, even to other keys,
        // emits a value.
        flow.collect(NotificationPermissionCollector(collector))
    }
}
