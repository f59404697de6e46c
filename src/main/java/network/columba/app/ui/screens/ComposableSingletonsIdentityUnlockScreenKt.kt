/*
 * Top-level composable lambdas that each render one localized label, title or body string for the
 * identity unlock screen. Keeping them as single values lets a caller pass the same lambda
 * instance to a slot on every recomposition. Button labels use a RowScope receiver to fit button
 * content slots, while titles and bodies take no receiver. Text is read through stringResource, so
 * it follows the current locale when composed.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import network.columba.app.R

// Stateless content lambdas shared by the identity unlock screen's buttons and dialogs.
internal val tryAgainButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.unlock_try_again)
    )
}

/**
 * Declared without a receiver, so its type is inferred as a composable () -> Unit that fits a
 * dialog title slot.
 */
internal val mismatchDialogTitle = @Composable { ->
    Text(
        text = stringResource(R.string.unlock_mismatch_title),
    )
}

internal val chooseAnotherButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.unlock_choose_another)
    )
}

/**
 * Uses titleMedium, unlike the plain Text labels, which take the ambient text style.
 */
internal val importButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.unlock_import_button),
        style = androidx.compose.material3.MaterialTheme.typography.titleMedium
    )
}

internal val startFreshButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.unlock_start_fresh),
        style = androidx.compose.material3.MaterialTheme.typography.titleMedium
    )
}

/**
 * The icon's null contentDescription leaves the following Text as the only spoken label, placed
 * after a 16dp icon and a 4dp gap in the row.
 */
internal val whyButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Info,
        contentDescription = null,
        modifier = Modifier.size(16.dp)
    )

    Spacer(modifier = Modifier.size(4.dp))

    Text(text = stringResource(R.string.unlock_why_button))
}

/**
 * Same string as startFreshButtonContent but without the titleMedium style.
 */
internal val startFreshConfirmButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.unlock_start_fresh))
}

internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.cancel))
}

internal val startFreshDialogTitle = @Composable { ->
    Text(text = stringResource(R.string.unlock_start_fresh_title))
}

internal val startFreshDialogText = @Composable { ->
    Text(text = stringResource(R.string.unlock_start_fresh_body))
}

internal val gotItButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.unlock_got_it),
    )
}

internal val whyDialogTitle = @Composable { ->
    Text(text = stringResource(R.string.unlock_why_title))
}

/**
 * Renders the body string in the ambient text style, with no line limit set here.
 */
internal val whyDialogText = @Composable { ->
    Text(text = stringResource(R.string.unlock_why_body))
}
