/*
 * Supplies one lazy-list item slot that adds 100 dp of empty height. Its LazyItemScope receiver
 * means it can only run as the content of a lazy-list item.
 */
package network.columba.app.ui.screens.tcpclient

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Trailing spacer item of the server list.
object `ComposableSingletons$ServerSelectionStepKt` {
    internal val `lambda$1140415106`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(100.dp))
    }
}
