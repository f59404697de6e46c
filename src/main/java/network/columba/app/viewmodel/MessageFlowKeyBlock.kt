/*
 * Bundles the peer, sort order, selected thread and threads flag into one
 * MessagingViewModel.MessageFlowKey.
 */
package network.columba.app.viewmodel

internal fun messageFlowKey(
    peerHash: String,
    sortBySent: Boolean,
    selectedThread: String?,
    threadsOn: Boolean,
) = MessagingViewModel.MessageFlowKey(peerHash, sortBySent, selectedThread, threadsOn)
