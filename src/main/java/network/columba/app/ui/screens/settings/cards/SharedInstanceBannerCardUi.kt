package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

/** While a shared instance is in use or hosted: the hint that it manages the interfaces, and copying its access config. */
@Composable
fun SharedInstanceBannerCard(onCopyConfig: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.settings_network_interfaces_shared_hint))
            OutlinedButton(onClick = onCopyConfig, content = SharedInstanceBannerCardKt.`lambda$1522900951`)
        }
    }
}
