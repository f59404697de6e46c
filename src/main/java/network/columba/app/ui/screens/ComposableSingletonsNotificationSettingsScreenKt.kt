/*
 * Keeps the notification settings screen's top bar title and back icon as values on a single
 * object, built once and reused wherever referenced. Each is wrapped by composableLambdaInstance
 * with tracking off and cast to a plain (Composer, Int) function that the Compose runtime invokes
 * with the current composer and an int argument.
 */
package network.columba.app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import network.columba.app.R

// Composable lambdas of the notification settings screen, created once and shared.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$NotificationSettingsScreenKt` {
    // Top bar title.
    internal val `lambda$_516042747`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -516042747,
            false,
            @Composable {
                // The title uses Text's default style, unlike a bold titleLarge override.
                Text(
                    stringResource(R.string.settings_notifications_title)
                )
            }
        ) as Function2<Composer, Int, Unit>

    // Back navigation icon.
    internal val `lambda$_2085545115`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -2085545115,
            false,
            @Composable {
                // The back label doubles as the icon's content description for accessibility
                // services; no click handling is attached in this lambda.
                val contentDesc = stringResource(R.string.back)
                Icon(
                    Icons.Default.ArrowBack,
                    contentDesc
                )
            }
        ) as Function2<Composer, Int, Unit>
}
