package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import network.columba.app.data.db.entity.DraftEntity
import network.columba.app.data.db.entity.LocalIdentityEntity

/**
 * Transform body for the `flatMapLatest` in [ConversationRepository.observeDrafts].
 * A null identity emits exactly one empty map; otherwise the identity's drafts are
 * emitted as a map from conversation hash to draft content.
 */
internal class DraftsFlatMapLatestTransform(
    private val repository: ConversationRepository,
) {
    suspend fun FlowCollector<Map<String, String>>.transform(identity: LocalIdentityEntity?) {
        // A null identity emits a single empty map; only main-thread drafts are kept otherwise.
        val source: Flow<Map<String, String>> = if (identity == null) {
            flowOf(emptyMap())
        } else {
            // If several main-thread drafts share a conversation hash, associate keeps only the
            // last one in list order.
            repository.draftDao.observeDraftsForIdentity(identity.identityHash).map { drafts ->
                drafts
                    .filter { DraftEntity.isMainThreadId(it.threadId) }
                    .associate { it.conversationHash to it.content }
            }
        }
        // This suspends while the draft flow keeps emitting; under flatMapLatest a new identity
        // cancels it and starts a fresh collection.
        emitAll(source)
    }
}
