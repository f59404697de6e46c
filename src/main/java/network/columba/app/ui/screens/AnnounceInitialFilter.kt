/*
 * Applies an optional node-type name as the view model's only selected node type, rerunning
 * whenever the name changes.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import network.columba.app.rns.api.model.NodeType
import network.columba.app.viewmodel.AnnounceStreamViewModel

@Composable
fun AnnounceInitialFilter(
    initialFilterType: String?,
    viewModel: AnnounceStreamViewModel,
) {
    // Apply initialFilterType on first composition and when it changes.
    LaunchedEffect(initialFilterType) {
        if (initialFilterType != null) {
            // Unknown names make valueOf throw; runCatching turns that into null, leaving the
            // selection unchanged.
            runCatching { NodeType.valueOf(initialFilterType) }
                .getOrNull()
                ?.let { viewModel.updateSelectedNodeTypes(setOf(it)) }
        }
    }
}
