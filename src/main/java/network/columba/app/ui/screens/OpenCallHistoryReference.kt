/*
 * Wraps ChatsViewModel.openCallHistory as a function object, so it can be passed wherever a
 * (CallHistoryRecord) -> Unit callback is expected.
 */
package network.columba.app.ui.screens

import network.columba.app.data.model.CallHistoryRecord
import network.columba.app.viewmodel.ChatsViewModel

@Suppress("FunctionName", "ktlint:standard:function-naming")
internal class OpenCallHistoryReference(
    private val receiver: ChatsViewModel,
) : (CallHistoryRecord) -> Unit {
    override fun invoke(p0: CallHistoryRecord) {
        receiver.openCallHistory(p0)
    }
}
