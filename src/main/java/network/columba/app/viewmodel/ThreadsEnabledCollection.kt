/*
 * Feeds the threads-enabled flow into a collector that may clear the selected thread.
 */
package network.columba.app.viewmodel

internal suspend fun MessagingViewModel.collectThreadsEnabled() {
    threadsEnabled.collect(ThreadsEnabledCollector(this))
}
