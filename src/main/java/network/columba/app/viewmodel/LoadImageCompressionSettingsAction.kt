/*
 * Collects enabled interfaces so each change can trigger preset re-detection, suspending until
 * that flow completes.
 */
package network.columba.app.viewmodel

internal class LoadImageCompressionSettingsAction(
    private val viewModel: SettingsViewModel,
) {
    suspend fun load() {
        viewModel.interfaceRepository.enabledInterfaces.collect(ImageCompressionSettingsCollector(viewModel))
    }
}
