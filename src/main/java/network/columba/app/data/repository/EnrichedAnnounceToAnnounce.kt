/*
 * Holds the repository's EnrichedAnnounce-to-Announce conversion as a suspend function value that
 * can be passed where such a mapper is expected.
 */
package network.columba.app.data.repository

import network.columba.app.data.model.EnrichedAnnounce

internal class EnrichedAnnounceToAnnounce(
    private val repository: AnnounceRepository,
) : suspend (EnrichedAnnounce) -> Announce {
    override suspend fun invoke(enriched: EnrichedAnnounce): Announce = repository.toAnnounce(enriched)
}
