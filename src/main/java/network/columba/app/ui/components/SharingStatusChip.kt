package network.columba.app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

/**
 * With a null contentDescription the icon is treated as decorative, so screen readers skip it.
 */
@Suppress("ktlint:standard:property-naming")
private val locationIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.LocationOn,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.primary,
    )
}

/**
 * Unlike the location icon, this one has a description, so screen readers can announce the stop
 * action.
 */
@Suppress("ktlint:standard:property-naming")
private val stopIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = stringResource(R.string.sharing_status_stop),
        modifier = Modifier.size(16.dp),
    )
}
