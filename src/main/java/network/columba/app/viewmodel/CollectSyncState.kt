/*
 * Forwards each isSyncing emission into the view model state, suspending while collecting.
 */
package network.columba.app.viewmodel

internal suspend fun SettingsViewModel.collectSyncState() {
    propagationNodeManager.isSyncing.collect(SyncStateCollector(this))
}
