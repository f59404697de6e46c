/*
 * Edits one custom theme through ThemeEditorViewModel. The screen renders the view model's state
 * flow, sends every name and description keystroke straight to it, and opens a colour picker for
 * whichever of the three colour roles was tapped. The picker reads the role back from
 * state.selectedRole, so selectRole must run before the dialog opens. Both save buttons call
 * saveTheme, and the screen leaves only once the state reports saved. BackTopAppBar is the shared
 * title bar with a back arrow.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.R
import network.columba.app.ui.components.ColorPickerDialog
import network.columba.app.viewmodel.ThemeColorRole
import network.columba.app.viewmodel.ThemeEditorViewModel

/** Creates a custom theme, or edits the one the route names: its name, description and three seed colours. */
@Composable
fun ThemeEditorScreen(
    onBackClick: () -> Unit,
    viewModel: ThemeEditorViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    // Keyed on saved, so the effect reruns only when that flag changes and navigates back once it
    // turns true. A false value does nothing, so a pending or unfinished save keeps the screen
    // open.
    LaunchedEffect(state.saved) { if (state.saved) onBackClick() }
    // Held with remember, not rememberSaveable, so an open picker closes if the screen is
    // recreated.
    val pickingColor = remember { mutableStateOf(false) }
    // A null themeId means a new theme and picks the create title; any id picks the edit title.
    val title = stringResource(if (state.themeId == null) R.string.theme_create_title else R.string.theme_edit)
    Scaffold(topBar = { BackTopAppBar(title, onBackClick) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val nameLabel = stringResource(R.string.theme_editor_name)
            val descriptionLabel = stringResource(R.string.theme_editor_description)
            OutlinedTextField(state.name, viewModel::updateName, Modifier.fillMaxWidth(), label = { Text(nameLabel) }, isError = state.nameError, singleLine = true)
            OutlinedTextField(state.description, viewModel::updateDescription, Modifier.fillMaxWidth(), label = { Text(descriptionLabel) })
            // mapOf keeps insertion order, so the rows always appear as primary, secondary,
            // tertiary. Each value pairs the role's current colour with its label resource.
            mapOf(
                ThemeColorRole.PRIMARY to (state.primary to R.string.theme_editor_primary),
                ThemeColorRole.SECONDARY to (state.secondary to R.string.theme_editor_secondary),
                ThemeColorRole.TERTIARY to (state.tertiary to R.string.theme_editor_tertiary),
            ).forEach { (role, colorAndLabel) ->
                Row(
                    Modifier.fillMaxWidth().clickable {
                        // Records the role first, because the dialog takes its starting colour
                        // from state.selectedRole.
                        viewModel.selectRole(role)
                        pickingColor.value = true
                    },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(Modifier.size(32.dp).background(colorAndLabel.first))
                    Text(stringResource(colorAndLabel.second), Modifier.padding(start = 12.dp))
                }
            }
            val saveLabel = stringResource(R.string.action_save)
            val applyLabel = stringResource(R.string.theme_editor_save_and_apply)
            // Both buttons are disabled while isSaving is true, so a second tap cannot start a
            // second save. The outlined button passes apply = true.
            Button(onClick = { viewModel.saveTheme() }, enabled = !state.isSaving, modifier = Modifier.fillMaxWidth()) { Text(saveLabel) }
            OutlinedButton(onClick = { viewModel.saveTheme(apply = true) }, enabled = !state.isSaving, modifier = Modifier.fillMaxWidth()) { Text(applyLabel) }
        }
    }
    if (pickingColor.value) {
        // Remembered only while the dialog is shown, keyed on the view model, and called with the
        // colour the user picks.
        val onColor = remember(viewModel) { ColorSelectionHandler(viewModel) }
        val current =
            when (state.selectedRole) {
                ThemeColorRole.PRIMARY -> state.primary
                ThemeColorRole.SECONDARY -> state.secondary
                ThemeColorRole.TERTIARY -> state.tertiary
            }
        // Choosing a colour hands it to onColor and then closes the dialog; dismissing closes it
        // and changes nothing.
        ColorPickerDialog(
            initialColor = current,
            onColorSelected = {
                onColor(it)
                pickingColor.value = false
            },
            onDismiss = { pickingColor.value = false },
        )
    }
}

/** The top bar of a screen opened from Settings: its title and a back arrow. */
@Composable
internal fun BackTopAppBar(title: String, onBackClick: () -> Unit) {
    // Internal, so any screen in the module can use it. The back arrow carries a localized content
    // description and calls the caller's onBackClick.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.Default.ArrowBack, contentDescription = stringResource(R.string.back)) } },
    )
}
