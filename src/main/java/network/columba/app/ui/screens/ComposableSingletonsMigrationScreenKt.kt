/*
 * Holds fixed composable lambdas for the migration screen: dialog titles, a back-arrow icon,
 * button labels, a progress spinner, the body of a service-restart dialog, a
 * notification-permission prompt and password field labels. Each lambda reads only string
 * resources and the current theme and captures no state, so one instance can be reused on every
 * recomposition. Lambdas with a RowScope receiver fit row-scoped content slots such as button
 * content, while the plain ones fit title, icon and text slots.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

// Shared, state-free composable lambdas used by the migration screen.
internal object `ComposableSingletons$MigrationScreenKt` {
    internal val `lambda$1651433613`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.settings_migration_title))
    }

    /**
     * The content description gives screen readers a spoken label for the back arrow.
     */
    internal val `lambda$_499850963`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(R.string.identity_navigate_back),
        )
    }

    internal val `lambda$27923248`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.migration_import_button))
    }

    /**
     * Shows the same cancel label as the lambda further down, as a separate instance for another
     * button.
     */
    internal val `lambda$_1959459713`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    internal val `lambda$756831300`: @Composable () -> Unit = {
        Text(stringResource(R.string.migration_import_confirm_title))
    }

    internal val `lambda$_1134126553`: @Composable () -> Unit = {
    }

    /**
     * No progress value is passed, so the spinner is indeterminate at a fixed 48dp while the
     * restart runs.
     */
    internal val `lambda$689796330`: @Composable () -> Unit = {
        CircularProgressIndicator(modifier = Modifier.size(48.dp))
    }

    internal val `lambda$_133885141`: @Composable () -> Unit = {
        Text(stringResource(R.string.migration_restarting_service_title))
    }

    /**
     * Centres the two restart messages horizontally across the full width, with an 8dp spacer
     * between them.
     */
    internal val `lambda$_957566612`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.identity_restarting_network_service),
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The onSurfaceVariant colour and the smaller style make this secondary line read as
            // less prominent than the first.
            Text(
                text = stringResource(R.string.identity_may_take_few_seconds),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    /**
     * Pairs with the next lambda as the accept and decline labels of a permission prompt.
     */
    internal val `lambda$_521905929`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.onboarding_perms_enable))
    }

    internal val `lambda$2030111046`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ble_perm_not_now))
    }

    /**
     * A null content description marks the icon as decorative, so screen readers skip it; the
     * title text carries the meaning.
     */
    internal val `lambda$1454490314`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Notifications,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    internal val `lambda$6483467`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.migration_enable_notifications_title))
    }

    /**
     * spacedBy inserts 8dp between every child, including the spacer, so the two texts end up 8 +
     * 4 + 8 = 20dp apart.
     */
    internal val `lambda$_1441523380`: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.migration_notif_restored_body),
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.migration_notif_permission_body),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    internal val `lambda$_650756064`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    /**
     * Label for the password field, paired with the confirm-password label below.
     */
    internal val `lambda$_526639434`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.migration_password_label))
    }

    internal val `lambda$_1696297839`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.migration_confirm_password_label))
    }
}
