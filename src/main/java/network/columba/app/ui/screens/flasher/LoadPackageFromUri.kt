/*
 * Parses an optional URI string and hands the resulting Uri to the view model's loadPackage; null
 * or blank input loads nothing.
 */
package network.columba.app.ui.screens.flasher

import android.net.Uri
import network.columba.app.viewmodel.PyxisUpdaterViewModel

// Load package from URI when provided
suspend fun loadPackageFromUri(
    initialPackageUri: String?,
    viewModel: PyxisUpdaterViewModel,
) {
    initialPackageUri?.let { uriString ->
        if (uriString.isNotBlank()) {
            Uri.parse(uriString)?.let { uri -> viewModel.loadPackage(uri) }
        }
    }
}
