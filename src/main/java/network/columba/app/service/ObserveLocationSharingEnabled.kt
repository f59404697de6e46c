/*
 * Collects the settings enabled flow, writing every value into masterEnabled.
 */
package network.columba.app.service

internal suspend fun LocationSharingManager.observeLocationSharingEnabled() {
    settingsRepository.locationSharingEnabledFlow.collect(
        EnabledFlowCollector(this),
    )
}
