/*
 * Turns a flow of DataStore Preferences into a Boolean flow, emitting one Boolean for each
 * Preferences value.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow implementation for notification heard-announce preference.
 */
class NotificationHeardAnnounceFlow(
    private val flow: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call wraps the downstream collector anew and collects the upstream flow
        // through it.
        flow.collect(NotificationHeardAnnounceCollector(collector))
    }
}
