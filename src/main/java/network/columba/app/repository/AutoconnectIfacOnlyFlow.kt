package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the preferences flow to the "auto-connect IFAC only" setting.
 */
class AutoconnectIfacOnlyFlow(private val flow: Flow<Preferences>) : Flow<Boolean> {

    /**
     * Every collect call subscribes to the preferences flow anew; no value is shared between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(AutoconnectIfacOnlyCollector(collector))
    }
}
