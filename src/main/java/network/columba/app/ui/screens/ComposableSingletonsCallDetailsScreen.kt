/*
 * Holds the fixed Compose slot contents (titles, button labels and icons) for the call details
 * screen as top-level lambdas, each built once and passed by reference wherever a slot is filled.
 * Every lambda looks up its text with stringResource only when it is composed, so the text follows
 * the current locale and configuration.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

@Suppress("ktlint:standard:function-naming")
val okButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(android.R.string.ok))
}

@Suppress("ktlint:standard:function-naming")
val callAgainFailedTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.call_details_call_again_failed_title))
}

@Suppress("ktlint:standard:function-naming")
val deleteButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.delete))
}

@Suppress("ktlint:standard:function-naming")
val deleteDialogCancelButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cancel))
}

@Suppress("ktlint:standard:function-naming")
val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cancel))
}

@Suppress("ktlint:standard:function-naming")
val deleteDialogTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.call_details_delete_title))
}

@Suppress("ktlint:standard:function-naming")
val callDetailsTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.call_details_title))
}

@Suppress("ktlint:standard:function-naming")
val navigateUpIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.navigate_up),
    )
}

@Suppress("ktlint:standard:function-naming")
val deleteIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = stringResource(R.string.call_details_delete),
    )
}
