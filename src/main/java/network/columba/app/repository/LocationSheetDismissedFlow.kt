package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps preferences to whether the location permission sheet has been dismissed. */
class LocationSheetDismissedFlow(
    private val flow: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect subscribes anew upstream, so every preferences change emits again, even for
        // unrelated keys.
        flow.collect(LocationSheetDismissedCollector(collector))
    }
}
