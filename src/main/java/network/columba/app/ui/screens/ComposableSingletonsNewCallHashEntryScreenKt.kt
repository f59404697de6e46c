/*
 * Holds three prebuilt composable lambdas that draw the new-call screen's bold title, a back-arrow
 * icon, and a call icon with a start-call label. Each lambda is created once with a fixed integer
 * key and captures no state, so callers reuse the same instance across recompositions. Every
 * lambda passes its changed bitmask to shouldExecute, then either emits its content or skips its
 * whole group.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import network.columba.app.R

// Shared composable lambdas (title, back icon, start-call button content) of NewCallHashEntryScreen.
internal object `ComposableSingletons$NewCallHashEntryScreenKt` {
    /**
     * The integer key identifies this lambda's group to the Composer and is distinct from the
     * other two keys.
     */
    internal val `lambda$1858864329`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1858864329,
            false,
        ) { composer: Composer, changed: Int ->
            if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                Text(
                    text = stringResource(R.string.new_call_title),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                )
            } else {
                // This branch runs when the low two bits of changed equal 0x2 and the composer
                // allows skipping, so the title already on screen is kept.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal val `lambda$_1335235223`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1335235223,
            false,
        ) { composer: Composer, changed: Int ->
            if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back),
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * The skip test masks changed with 0x11 and compares with 0x10, unlike the 0x3 and 0x2 of the
     * other two lambdas, because this block also receives a RowScope.
     */
    internal val `lambda$1061837163`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1061837163,
            false,
        ) { rowScope: RowScope, composer: Composer, changed: Int ->
            if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x1)) {
                // The null description marks the icon as decorative, since the label text beside
                // it already names the action.
                Icon(
                    imageVector = Icons.Filled.Call,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
                // This gives an 8 dp horizontal gap with zero height, so the row's height is set
                // by the icon and the text.
                Spacer(modifier = Modifier.size(8.dp, 0.dp))
                Text(text = stringResource(R.string.new_call_start_call))
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>
}
