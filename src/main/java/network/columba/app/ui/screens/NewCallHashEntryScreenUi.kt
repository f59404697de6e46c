@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.R
import network.columba.app.viewmodel.NewCallInputMode
import network.columba.app.viewmodel.NewCallLookupState
import network.columba.app.viewmodel.NewCallViewModel

/**
 * Calling by hash: the user enters an identity hash or an LXST destination hash; once it resolves
 * to a telephony destination, [onStartCall] is called with that destination's hash.
 */
@Composable
fun NewCallHashEntryScreen(
    mode: NewCallInputMode,
    onBackClick: () -> Unit,
    onStartCall: (String) -> Unit,
    viewModel: NewCallViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    val hashInput = remember { mutableStateOf("") }
    LaunchedEffect(state) {
        (state as? NewCallLookupState.Resolved)?.let { onStartCall(it.telephonyDestinationHash) }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.new_call_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back)) }
                },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                stringResource(
                    if (mode == NewCallInputMode.IDENTITY_HASH) R.string.new_call_find_by_identity_hash else R.string.new_call_find_by_lxst_destination_hash,
                ),
            )
            OutlinedTextField(
                value = hashInput.value,
                onValueChange = { hashInput.value = it.trim() },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                isError = state is NewCallLookupState.InvalidInput,
            )
            when (val current = state) {
                NewCallLookupState.Searching, is NewCallLookupState.RequestingNetwork -> CircularProgressIndicator()
                is NewCallLookupState.NetworkRequestFailed -> Text(current.message ?: current.telephonyDestinationHash, color = MaterialTheme.colorScheme.error)
                is NewCallLookupState.InvalidInput -> Text(current.reason.name, color = MaterialTheme.colorScheme.error)
                else -> Unit
            }
            Button(onClick = { submitPendingHash(viewModel, mode, hashInput) }, enabled = hashInput.value.isNotBlank(), modifier = Modifier.fillMaxWidth()) {
                Icon(Icons.Filled.Call, contentDescription = null)
                Text(stringResource(R.string.new_call_start_call))
            }
        }
    }
}
