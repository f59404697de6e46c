package network.columba.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

@Suppress("ktlint:standard:property-naming")
private val searchContactsLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.share_loc_search_contacts))
}

@Suppress("ktlint:standard:property-naming")
private val searchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = stringResource(R.string.share_loc_search),
    )
}

/**
 * The RowScope receiver lets this fill Row-scoped content slots, such as Material3 Button content.
 */
@Suppress("ktlint:standard:property-naming")
private val startSharing: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.share_loc_start_sharing))
}
