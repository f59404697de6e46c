package network.columba.app.viewmodel

import network.columba.app.service.RelayInfo

/**
 * Combine transform for relay info and auto-select preference.
 */
internal class RelayCombineTransform {
    /**
     * Passes both values through unchanged; a null relay stays null so "no relay" still reaches
     * the UI.
     */
    suspend operator fun invoke(
        relay: RelayInfo?,
        autoSelect: Boolean,
    ): Pair<RelayInfo?, Boolean> = relay to autoSelect
}
