/*
 * Holds fixed Compose pieces for choosing a region: list spacing with a divider, a search label, a
 * search icon, a back arrow and a tall spacer. Each is an object property created once, so every
 * read returns the same lambda instance. The two LazyItemScope lambdas are shaped to be emitted as
 * lazy list items; the others fit plain composable slots. No state is held.
 */
package network.columba.app.ui.screens.rnode

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

// Static composable content shared by the region selection step.
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsRegionSelectionStep {
    /**
     * Spaces out list sections: 16 dp above the divider and 8 dp below it, 24 dp in all.
     */
    internal val `lambda$147865572`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
        HorizontalDivider()
        Spacer(Modifier.height(8.dp))
    }

    /**
     * The label comes from a string resource, so it follows the device language.
     */
    internal val `lambda$-1544379093`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.rnode_wizard_search_countries))
    }

    /**
     * The null description marks the icon as decorative for accessibility services.
     */
    internal val `lambda$900826157`: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Search, contentDescription = null)
    }

    /**
     * The auto-mirrored arrow flips in right-to-left layouts, and unlike the search icon it has a
     * description.
     */
    internal val `lambda$-2082879142`: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.rnode_wizard_back_to_countries))
    }

    /**
     * Adds 100 dp of empty space as a lazy list item.
     */
    internal val `lambda$1950001442`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(100.dp))
    }
}
