package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Emits the incoming message size limit in KB; an unset key is 1024. */
internal class IncomingMessageSizeLimitKbMapCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[SettingsRepository.PreferencesKeys.INCOMING_MESSAGE_SIZE_LIMIT_KB] ?: 1024)
    }
}
