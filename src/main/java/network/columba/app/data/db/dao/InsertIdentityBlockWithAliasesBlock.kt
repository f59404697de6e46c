/*
 * Holds one super insert call with its target and list, so the call can be passed around and run
 * later in a suspending context.
 */
package network.columba.app.data.db.dao

import network.columba.app.data.db.entity.BlockedPeerEntity

/**
 * Runs the inherited (super) insertIdentityBlockWithAliases of [impl] for
 * [entities]; [insertSuper] is that non-virtual super call, supplied by [impl].
 */
internal class InsertIdentityBlockWithAliasesBlock(
  private val impl: BlockedPeerDao_Impl,
  private val entities: List<BlockedPeerEntity>,
  private val insertSuper: suspend BlockedPeerDao_Impl.(List<BlockedPeerEntity>) -> Unit,
) {
  /**
   * Each call runs insertSuper again on the same list.
   */
  suspend operator fun invoke() {
    impl.insertSuper(entities)
  }
}
