/*
 * Two centred placeholders for the announce list, each filling whatever area the caller's modifier
 * gives it.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/** Shown while the first page of announces loads. */
@Composable
internal fun LoadingNetworkState(modifier: Modifier = Modifier) {
    // A spinner centred in the area the caller passes.
    Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** Shown when no announce matches the filters. */
@Composable
internal fun EmptyAnnounceState(modifier: Modifier = Modifier) {
    // A centred empty-list message in the same kind of area.
    Box(modifier, contentAlignment = Alignment.Center) { Text(stringResource(R.string.announces_empty)) }
}
