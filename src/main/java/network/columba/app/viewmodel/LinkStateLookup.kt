package network.columba.app.viewmodel

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import network.columba.app.service.ConversationLinkManager

/**
 * Suspends until a [ConversationLinkManager.LinkState] is recorded for [destinationHash]
 * and returns it.
 */
internal suspend fun linkStateLookup(
    viewModel: MessagingViewModel,
    destinationHash: String,
): ConversationLinkManager.LinkState? =
    viewModel.conversationLinkManager.linkStates
        .map { it[destinationHash] }
        .first { it != null }
