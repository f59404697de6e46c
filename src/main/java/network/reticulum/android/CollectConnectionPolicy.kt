/*
 * Passes each connection policy from the service's provider to ConnectionPolicyCollector,
 * suspending until the flow completes or the caller is cancelled.
 */
package network.reticulum.android

internal suspend fun ReticulumService.collectConnectionPolicy() {
    policyProvider.policy.collect(ConnectionPolicyCollector)
}
