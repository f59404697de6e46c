/*
 * Holds the content of the service-restart banner as one shared composable lambda, built once when
 * the object is first used. It lays out a small progress spinner next to the restart message in a
 * single row. Both take their colour from the theme's onTertiaryContainer, so the banner follows
 * light and dark schemes without extra code.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

/**
 * The fixed key identifies this lambda to Compose, and because it captures no values a single
 * instance can be reused wherever the banner is drawn.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$ServiceRestartBannerKt` {
    // Progress spinner with the restart message
    internal val `lambda$-1705300116`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1705300116,
        tracked = false,
        block = @Composable {
            // Centring vertically keeps the 16 dp spinner level with the small text, with 8 dp
            // between them and 12 dp padding all around.
            Row(
                modifier = Modifier
                    .padding(12.dp),
                horizontalArrangement = Arrangement
                    .spacedBy(8.dp),
                verticalAlignment = Alignment
                    .CenterVertically
            ) {
                // A 2 dp stroke keeps the ring thin at this small 16 dp size.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(16.dp),
                    color = MaterialTheme
                        .colorScheme
                        .onTertiaryContainer,
                    strokeWidth = 2.dp
                )
                // Spinner and text share onTertiaryContainer so they always match each other under
                // any colour scheme.
                Text(
                    text = stringResource(R.string.service_restart_banner),
                    style = MaterialTheme
                        .typography
                        .bodySmall,
                    color = MaterialTheme
                        .colorScheme
                        .onTertiaryContainer
                )
            }
        }
    ) as Function2<Composer, Int, Unit>
}
