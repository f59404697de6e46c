/*
 * Turns a Preferences flow into a Boolean flow, with the mapping left to a caller-supplied
 * function that wraps the downstream collector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceBooleanTransformFlow(
    private val upstream: Flow<Preferences>,
    private val preferenceBooleanTransformCollector: (FlowCollector<Boolean>) -> FlowCollector<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The factory runs once for each collect call.
        upstream.collect(preferenceBooleanTransformCollector(collector))
    }
}
