package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class ThreadsEnabledCollector(
    private val viewModel: MessagingViewModel,
) : FlowCollector<Boolean> {
    /**
     * Only a false value with a thread selected acts; turning threads on does nothing here.
     */
    override suspend fun emit(value: Boolean) {
        // Leave the selected thread once threads are turned off
        if (!value && viewModel._selectedThread.value != null) {
            viewModel.switchThread(null)
        }
    }
}
