package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.rns.api.model.TransferProgressUpdate

/**
 * Mirrors progress updates into _transferProgress: a non-terminal update replaces its key's entry,
 * and a terminal one removes it.
 */
internal class TransferProgressCollector(
    private val viewModel: MessagingViewModel
) : FlowCollector<TransferProgressUpdate> {
    override suspend fun emit(value: TransferProgressUpdate) {
        // Key by message hash, falling back to the transfer ID, lowercased
        val key = (value.messageHash ?: value.transferId).lowercase()

        // Drop late progress updates for transfers that have already finished so a stale
        // packet arriving after the terminal cleanup cannot resurrect the chip.
        if (!value.isTerminal() && viewModel.terminalTransferHashes.contains(key)) {
            return
        }
        // Terminal updates remove the entry; others add or replace it
        viewModel._transferProgress.value =
            if (value.isTerminal()) {
                // Removing an absent key yields an equal map, so repeated terminal updates change
                // nothing.
                viewModel._transferProgress.value - key
            } else {
                viewModel._transferProgress.value + (key to value)
            }
    }
}
