/*
 * Forwards theme values for one stored identifier into the given collector: a fixed preset when
 * the identifier is absent, otherwise the repository's parsed flow.
 */
package network.columba.app.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import network.columba.app.ui.theme.AppTheme
import network.columba.app.ui.theme.PresetTheme

internal class ThemePreferenceFlatMapLatest(
    private val repository: SettingsRepository,
) {
    suspend operator fun invoke(
        collector: FlowCollector<AppTheme>,
        it: String?,
    ) {
        // Without a stored theme identifier the vibrant preset is used.
        return collector.emitAll(
            if ((it == null)) {
                flowOf(PresetTheme.VIBRANT)
            } else {
                // emitAll suspends until this flow completes, so invoke returns only after the
                // parsed flow finishes.
                repository.parseThemeIdentifierFlow(it)
            })
    }
}
