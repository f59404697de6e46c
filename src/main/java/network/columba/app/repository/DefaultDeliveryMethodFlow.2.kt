package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow adapter that emits the stored default delivery method string. */
internal class DefaultDeliveryMethodFlow(
    private val source: Flow<Preferences>,
) : Flow<String> {
    /**
     * Each call starts its own collection of source, so separate collectors never share one
     * subscription.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(DefaultDeliveryMethodCollector(collector))
    }
}
