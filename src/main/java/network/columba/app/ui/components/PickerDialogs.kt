package network.columba.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import network.columba.app.ui.theme.MaterialDesignIcons

/** "#RRGGBB" (or "RRGGBB") as an opaque colour; null when it is not six hex digits. */
internal fun parseHexColor(hex: String): Color? {
    val digits = hex.trim().removePrefix("#")
    if (digits.length != 6 || !digits.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }) return null
    return digits.toLongOrNull(16)?.let { Color(0xFF000000 or it) }
}

@Suppress("UNCHECKED_CAST")
private fun content(lambda: Any): @Composable () -> Unit = lambda as @Composable () -> Unit

/** Picks a colour by its hex code, with a preview swatch; confirm reports the colour. */
@Composable
fun ColorPickerDialog(
    initialColor: Color,
    onColorSelected: (Color) -> Unit,
    onDismiss: () -> Unit,
) {
    val currentColor = remember { mutableStateOf(initialColor) }
    val hexInput = remember { mutableStateOf("") }
    val isEditingHex = remember { mutableStateOf(false) }
    LaunchedEffect(currentColor.value) { syncHexInput(currentColor.value, isEditingHex, hexInput) }
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Box(Modifier.fillMaxWidth().size(48.dp).background(currentColor.value))
                OutlinedTextField(
                    value = hexInput.value,
                    onValueChange = { text ->
                        isEditingHex.value = true
                        hexInput.value = text
                        parseHexColor(text)?.let { currentColor.value = it }
                    },
                    label = `ComposableSingletons$ColorPickerDialogKt`.`lambda$796241402`,
                    placeholder = `ComposableSingletons$ColorPickerDialogKt`.`lambda$1444468859`,
                    singleLine = true,
                )
            }
        },
        confirmButton = { TextButton(onClick = { onColorSelected(currentColor.value) }, content = `ComposableSingletons$ColorPickerDialogKt`.`lambda$1808849684`) },
        dismissButton = { TextButton(onClick = onDismiss, content = `ComposableSingletons$ColorPickerDialogKt`.`lambda$1268420178`) },
    )
}

/**
 * Picks the profile icon: an icon name searched among the icon font's names, and its foreground and
 * background colours, previewed as the profile icon; clear goes back to the identicon.
 */
@Composable
fun IconPickerDialog(
    currentIconName: String?,
    currentForegroundColor: String?,
    currentBackgroundColor: String?,
    fallbackHash: ByteArray,
    onIconSelected: (iconName: String?, foregroundColor: String?, backgroundColor: String?) -> Unit,
    onDismiss: () -> Unit,
) {
    val name = remember { mutableStateOf(currentIconName.orEmpty()) }
    val foreground = remember { mutableStateOf(currentForegroundColor ?: "FFFFFF") }
    val background = remember { mutableStateOf(currentBackgroundColor ?: "1E88E5") }
    val query = remember { mutableStateOf("") }
    val matches = remember(query.value) { MaterialDesignIcons.searchIcons(query.value.trim()) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = content(`ComposableSingletons$IconPickerDialogKt`.`lambda$1536518504`),
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    ProfileIcon(name.value.ifBlank { null }, foreground.value, background.value, 48.dp, fallbackHash)
                }
                OutlinedTextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    label = content(`ComposableSingletons$IconPickerDialogKt`.`lambda$_904708297`),
                    placeholder = content(`ComposableSingletons$IconPickerDialogKt`.`lambda$1584755704`),
                    leadingIcon = content(`ComposableSingletons$IconPickerDialogKt`.`lambda$_220747591`),
                    trailingIcon =
                        if (query.value.isEmpty()) null else {
                            { IconButton(onClick = { query.value = "" }, content = content(`ComposableSingletons$IconPickerDialogKt`.`lambda$1600746355`)) }
                        },
                    singleLine = true,
                )
                // The font's icon names that match the search, each shown as it would look; a tap picks it.
                LazyColumn(Modifier.heightIn(max = 240.dp)) {
                    item(content = `ComposableSingletons$IconPickerDialogKt`.`lambda$_2069704872`)
                    items(matches) { icon ->
                        Row(
                            Modifier.fillMaxWidth().background(if (icon == name.value) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent).clickable { name.value = icon },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            ProfileIcon(icon, foreground.value, background.value, 32.dp, fallbackHash)
                            Text(icon)
                        }
                    }
                }
                OutlinedTextField(value = foreground.value, onValueChange = { foreground.value = it.removePrefix("#") }, singleLine = true)
                OutlinedTextField(value = background.value, onValueChange = { background.value = it.removePrefix("#") }, singleLine = true)
            }
        },
        confirmButton = {
            TextButton(
                onClick = { onIconSelected(name.value.ifBlank { null }, foreground.value, background.value) },
                enabled = parseHexColor(foreground.value) != null && parseHexColor(background.value) != null,
                content = `ComposableSingletons$IconPickerDialogKt`.`lambda$581311996`,
            )
        },
        dismissButton = {
            Row {
                TextButton(onClick = { onIconSelected(null, null, null) }, content = `ComposableSingletons$IconPickerDialogKt`.`lambda$913929838`)
                TextButton(onClick = onDismiss, content = `ComposableSingletons$IconPickerDialogKt`.`lambda$_957960471`)
            }
        },
    )
}
