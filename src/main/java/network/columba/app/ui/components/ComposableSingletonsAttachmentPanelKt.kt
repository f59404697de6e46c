/*
 * Holds three reusable icon-only composable lambdas for the attachment panel (gallery, file,
 * voice), each created once as an object field so callers share one instance. Each draws a
 * Material Icon whose content description is a localized string read at composition time.
 */
package network.columba.app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/**
 * Unchecked casts turn each composableLambdaInstance result into the Function2<Composer, Int,
 * Unit> form that a composable slot with no receiver takes.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$AttachmentPanelKt` {
    /**
     * The first argument is the group key; false marks the instance untracked, as the body
     * captures nothing that changes.
     */
    internal val `lambda$-1422031324`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1422031324,
            false,
        ) @Composable {
            Icon(
                Icons.Default.Image,
                contentDescription = stringResource(R.string.attachment_gallery),
            )
        } as Function2<Composer, Int, Unit>

    internal val `lambda$-452907813`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -452907813,
            false,
        ) @Composable {
            Icon(
                Icons.Default.AttachFile,
                contentDescription = stringResource(R.string.attachment_file),
            )
        } as Function2<Composer, Int, Unit>

    internal val `lambda$1376298524`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1376298524,
            false,
        ) @Composable {
            Icon(
                Icons.Default.Mic,
                contentDescription = stringResource(R.string.attachment_voice_description),
            )
        } as Function2<Composer, Int, Unit>
}
