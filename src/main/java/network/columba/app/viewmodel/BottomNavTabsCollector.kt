package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/** Folds each stored bottom-navigation tab list (comma-separated ids, null when unset) into the state. */
internal class BottomNavTabsCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        viewModel.updateBottomNavTabs(value.orEmpty())
    }
}
