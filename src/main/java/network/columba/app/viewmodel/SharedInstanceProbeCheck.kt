package network.columba.app.viewmodel

import network.columba.app.rns.api.util.SharedInstanceProbe

/**
 * Probe used by [SettingsViewModel] to check whether a shared instance is reachable.
 */
internal class SharedInstanceProbeCheck {
    /**
     * Whether a shared instance is reachable at [host]:[port] within [timeoutMs]. The remaining
     * [SharedInstanceProbe.isAvailable] parameters keep their defaults.
     */
    suspend operator fun invoke(
        host: String,
        port: Int,
        timeoutMs: Int,
    ): Boolean = SharedInstanceProbe.isAvailable(host, port, timeoutMs)
}
