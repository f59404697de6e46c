package network.columba.app.viewmodel

import network.columba.app.viewmodel.AnnounceStreamViewModel.FilterParams
import network.columba.app.viewmodel.AnnounceStreamViewModel.Generation

/**
 * Keeps a [Generation] only while its [FilterParams] match [params]; otherwise yields `null`.
 */
internal class GenerationMatcher : suspend (FilterParams?, Generation?) -> Generation? {
    /**
     * A null generation always yields null; a generation built for other params is dropped so
     * stale results never surface.
     */
    override suspend fun invoke(
        params: FilterParams?,
        generation: Generation?,
    ): Generation? = if (generation?.params == params) generation else null
}
