/*
 * Turns a flow of optional local identities into a flow of their identity hashes, with one
 * emission for each upstream value.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.data.db.entity.LocalIdentityEntity

private class ActiveIdentityHashFlow(
  private val flow: Flow<LocalIdentityEntity?>,
) : Flow<String?> {
  override suspend fun collect(collector: FlowCollector<String?>) {
    // A null identity yields a null hash.
    flow.collect { identity ->
      collector.emit(identity?.identityHash)
    }
  }
}
