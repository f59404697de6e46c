@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * A top bar with a title that turns into a search field: the search icon opens it, the clear icon
 * empties and closes it (closing reports an empty query).
 */
@Composable
fun SearchableTopAppBar(
    title: String,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    searchPlaceholder: String,
    actions: @Composable RowScope.() -> Unit = {},
) {
    var searching by remember { mutableStateOf(searchQuery.isNotEmpty()) }
    TopAppBar(
        title = {
            if (searching) {
                TextField(value = searchQuery, onValueChange = onSearchQueryChange, placeholder = { Text(searchPlaceholder) }, singleLine = true)
            } else {
                Text(title)
            }
        },
        actions = {
            if (searching) {
                IconButton(onClick = {
                    onSearchQueryChange("")
                    searching = false
                }, content = `ComposableSingletons$SearchableTopAppBarKt`.`lambda$817667434` as @Composable () -> Unit)
            } else {
                IconButton(onClick = { searching = true }, content = `ComposableSingletons$SearchableTopAppBarKt`.`lambda$-996411600` as @Composable () -> Unit)
            }
            actions()
        },
    )
}
