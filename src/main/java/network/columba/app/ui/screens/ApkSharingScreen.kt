/*
 * Lets the user start or stop local APK sharing through ApkSharingViewModel and shows where the
 * APK can be fetched. The screen reads the view model's state flow. When the server is running and
 * a download URL exists, it shows that URL as text and as a QR code, with a stop button. Otherwise
 * it shows only a start button. An error message in the state is turned into text with the current
 * context and shown under either branch.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.R
import network.columba.app.ui.components.QrCodeImage
import network.columba.app.viewmodel.ApkSharingViewModel

/** Shares this app with a nearby device: its address on the local network, as text and QR code, serves the APK. */
@Composable
fun ApkSharingScreen(
    onBackClick: () -> Unit,
    viewModel: ApkSharingViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val state by viewModel.state.collectAsState()
    val title = stringResource(R.string.apk_share_title)
    Scaffold(topBar = { BackTopAppBar(title, onBackClick) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.apk_share_hint))
            val url = state.downloadUrl
            // Both conditions must hold. A running server with no URL falls to the start button,
            // and so does a URL left over after the server stopped. So the QR code is drawn only
            // with a non-null address.
            if (state.isServerRunning && url != null) {
                Text(url)
                QrCodeImage(data = url)
                val stopLabel = stringResource(R.string.apk_share_stop)
                Button(onClick = viewModel::stopSharing, modifier = Modifier.fillMaxWidth()) { Text(stopLabel) }
            } else {
                val startLabel = stringResource(R.string.apk_share_start)
                Button(onClick = { viewModel.startSharing() }, modifier = Modifier.fillMaxWidth()) { Text(startLabel) }
            }
            // The error message needs a Context to become a string, which is why LocalContext is
            // read at the top. A null message adds nothing.
            state.errorMessage?.let { Text(it.resolve(context)) }
        }
    }
}
