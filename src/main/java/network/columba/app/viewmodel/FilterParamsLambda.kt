/*
 * Builds an AnnounceStreamViewModel.FilterParams from five filter values through a suspending
 * invoke operator, so callers can use the object like a function.
 */
package network.columba.app.viewmodel

import network.columba.app.data.model.InterfaceType
import network.columba.app.rns.api.model.NodeType

/**
 * FilterParams constructor lambda
 */
internal object FilterParamsLambda {
    /**
     * Each argument goes straight into the constructor in the same order, unchanged.
     */
    suspend operator fun invoke(
        query: String,
        selectedTypes: Set<NodeType>,
        showAudio: Boolean,
        selectedInterfaces: Set<InterfaceType>,
        refreshCount: Long,
    ): AnnounceStreamViewModel.FilterParams =
        AnnounceStreamViewModel.FilterParams(query, selectedTypes, showAudio, selectedInterfaces, refreshCount)
}
