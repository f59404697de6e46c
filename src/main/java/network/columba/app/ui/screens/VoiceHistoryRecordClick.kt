/*
 * Binds one call history record to a record callback, so invoking this no-argument function passes
 * that fixed record on.
 */
package network.columba.app.ui.screens

import network.columba.app.data.model.CallHistoryRecord

internal class VoiceHistoryRecordClick(
    private val onRecordClick: (CallHistoryRecord) -> Unit,
    private val record: CallHistoryRecord,
) : () -> Unit {
    override fun invoke() {
        onRecordClick(record)
    }
}
