package network.columba.app.data.db.dao

/**
 * Wraps the call as a suspend () -> Unit so it can be passed around and run as a block.
 */
class ReorderPrioritiesAction(
    private val impl: PreferredPropagationNodeDao_Impl,
    private val destinationHashes: List<String>,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Runs the DAO interface's default implementation rather than the transactional override.
        object : PreferredPropagationNodeDao by impl {
            /**
             * Other DAO calls made inside the default body are delegated to impl, so its queries
             * still run there.
             */
            suspend fun callDefault() = super<PreferredPropagationNodeDao>.reorderPriorities(destinationHashes)
        }.callDefault()
    }
}
