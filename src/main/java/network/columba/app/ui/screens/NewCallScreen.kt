/*
 * Shows the screen where an outgoing call begins. It reads a list of recent destinations from the
 * injected picker view model and shows each as a full-width chip, then offers two buttons for
 * choosing how the target will be entered. The screen does no navigation itself: every tap goes
 * out through one of the three callbacks, carrying either the tapped NewCallRecentDestination or a
 * NewCallInputMode value. Everything sits in one scrolling column under a top bar coloured with
 * the primary container scheme.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import network.columba.app.R
import network.columba.app.ui.components.ProfileIcon
import network.columba.app.viewmodel.NewCallInputMode
import network.columba.app.viewmodel.NewCallPickerViewModel
import network.columba.app.viewmodel.NewCallRecentDestination

/**
 * Entry screen for starting an outgoing call.
 *
 * Lists recently called destinations and offers two input modes:
 * - Identity hash.
 * - LXST destination hash.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewCallScreen(
    onBackClick: () -> Unit,
    onModeSelected: (NewCallInputMode) -> Unit,
    onRecentSelected: (NewCallRecentDestination) -> Unit,
    viewModel: NewCallPickerViewModel = hiltViewModel(),
) {
    // Collection runs only while the lifecycle is at least STARTED. Each new list the view model
    // emits recomposes the chips below.
    val recentDestinations by viewModel.recentDestinations.collectAsStateWithLifecycle()

    // The content column applies the scaffold's padding first, so nothing is drawn under the top
    // bar. It then adds 24 dp at the sides and 16 dp at the top. Because that padding comes before
    // verticalScroll, the margins stay fixed while the content scrolls inside them.
    Scaffold(
        topBar = {
            TopAppBar(
                title = `ComposableSingletons$NewCallScreenKt`.`lambda$1893398689` as @Composable () -> Unit,
                navigationIcon = {
                    // The singleton's icon carries a description, so screen readers can name the
                    // icon-only back button.
                    IconButton(onClick = onBackClick, content = `ComposableSingletons$NewCallScreenKt`.`lambda$_2146389695` as @Composable () -> Unit)
                },
                colors =
                    TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                        navigationIconContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                    ),
            )
        },
    ) { paddingValues ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 24.dp)
                    .padding(top = 16.dp)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An empty list skips both the header and the chips, so the column starts straight
            // with the two mode buttons. No empty-state message is shown.
            if (recentDestinations.isNotEmpty()) {
                // The header fills the width, so its text keeps start alignment even though the
                // column centres its children horizontally.
                Text(
                    text = stringResource(R.string.new_call_recent),
                    style = MaterialTheme.typography.labelLarge,
                    modifier = Modifier.fillMaxWidth(),
                )

                // One chip is drawn per destination, in list order. Labels are cut to one line
                // with an ellipsis. The 24 dp icon gets bytes derived from the destination hash as
                // its fallbackHash. A long list stays usable because the column scrolls, keeping
                // the buttons reachable below it. Tapping a chip passes the whole destination
                // object to the caller.
                recentDestinations.forEach { destination ->
                    AssistChip(
                        label = {
                            Text(
                                text = destination.label,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        },
                        leadingIcon = {
                            ProfileIcon(
                                iconName = destination.iconName,
                                foregroundColor = destination.iconForegroundColor,
                                backgroundColor = destination.iconBackgroundColor,
                                size = 24.dp,
                                fallbackHash =
                                    callHistoryIdenticonBytes(
                                        destination.hash,
                                    ),
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onRecentSelected(destination) },
                    )
                }
            }

            // Always shown, whether or not there are recent destinations. The tap only reports
            // IDENTITY_HASH, and the caller decides what input screen follows.
            Button(
                onClick = { onModeSelected(NewCallInputMode.IDENTITY_HASH) },
                modifier = Modifier.fillMaxWidth(),
                content = `ComposableSingletons$NewCallScreenKt`.`lambda$1397877016`,
            )

            // Same as the button above, but it reports LXST_DESTINATION_HASH. That lets the caller
            // tell the two entry paths apart.
            Button(
                onClick = { onModeSelected(NewCallInputMode.LXST_DESTINATION_HASH) },
                modifier = Modifier.fillMaxWidth(),
                content = `ComposableSingletons$NewCallScreenKt`.`lambda$_582788465`,
            )
        }
    }
}
