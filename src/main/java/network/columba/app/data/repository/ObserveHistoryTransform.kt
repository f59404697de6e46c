/*
 * Sends a collector the call history that matches the query for the given identity, or an empty
 * list when there is none.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

import network.columba.app.data.db.entity.LocalIdentityEntity

private suspend fun FlowCollector<List<Any?>>.observeHistoryTransform(
  repository: CallHistoryRepository,
  query: String,
  value: Any?,
) {
  val identity = value as LocalIdentityEntity?
  val flow = if (identity == null) {
    // A single empty emission followed by completion when no identity is set.
    flowOf(emptyList())
  } else {
    repository.observeHistory(identity.identityHash, query)
  }
  emitAll(flow)
}
