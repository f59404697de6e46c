/*
 * Holds six composable lambdas as vals of a singleton object, so each is built once when the
 * object initializes and the same instance is handed out on every read. Each lambda draws one Text
 * or Icon whose string comes from stringResource, so it resolves against the current locale at
 * composition time.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/**
 * Singleton composable lambdas used by BlockedUsersScreen.kt for the screen title,
 * the back icon, the unblock dialog body and the unblock/cancel button labels.
 */
object `ComposableSingletons$BlockedUsersScreenKt` {
    internal val `lambda$390258487`: @Composable () -> Unit = {
      Text(
          text = stringResource(R.string.blocked_users_title),
      )
    }

    /**
     * The content description is taken from R.string.back, so screen readers announce a localized
     * label for this arrow.
     */
    internal val `lambda$1013598871`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back),
        )
    }

    /**
     * The RowScope receiver matches slots typed RowScope.() -> Unit, such as Material 3 Button
     * content.
     */
    internal val `lambda$_1077679553`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.blocked_users_unblock),
        )
    }

    internal val `lambda$1087353281`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
        )
    }

    /**
     * Unlike the label lambdas, this has no RowScope receiver, so it fits plain () -> Unit slots.
     */
    internal val `lambda$1452364999`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.blocked_users_unblock_body),
        )
    }

    /**
     * Shows the same blocked_users_unblock text as the lambda above it, but it is a distinct
     * instance, so the two are not the same reference.
     */
    internal val `lambda$1108904021`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.blocked_users_unblock),
        )
    }
}
