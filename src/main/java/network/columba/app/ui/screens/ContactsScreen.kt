/*
 * Draws the contacts screen from ContactsViewModel flows and handles adding contacts by hand or
 * from a deep link. ContactsScreen keeps the flags and pending values for every dialog and sheet
 * in remembered state. The rows set these, and the overlays drawn after the Scaffold read them
 * back. An effect handles a pending deep-link contact, either flagging an existing contact or
 * filling in the hash and key for confirmation. Both confirming and dismissing call
 * onDeepLinkContactProcessed. ContactListItemWithMenu draws one row with its own long-press menu
 * state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package network.columba.app.ui.screens

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import network.columba.app.R
import network.columba.app.data.model.EnrichedContact
import network.columba.app.ui.components.AddContactConfirmationDialog
import network.columba.app.ui.components.ContactFilterChips
import network.columba.app.ui.components.SearchFilterSummary
import network.columba.app.ui.components.SearchableTopAppBar
import network.columba.app.viewmodel.ContactsViewModel
import network.columba.app.viewmodel.SharedImageViewModel
import network.columba.app.viewmodel.SharedTextViewModel
import network.columba.app.viewmodel.UiMessage
import network.columba.app.viewmodel.addContactManually
import network.columba.app.viewmodel.retryIdentityResolution

/**
 * The Contacts tab: the relay, pinned and other contacts, with search, a type filter, manual
 * entry of an identity and nickname editing.
 */
@Composable
fun ContactsScreen(
    onContactClick: (String, String) -> Unit,
    onViewPeerDetails: (String) -> Unit = {},
    sharedTextViewModel: SharedTextViewModel = activityViewModel(),
    sharedImageViewModel: SharedImageViewModel = activityViewModel(),
    onStartChat: (String, String) -> Unit = onContactClick,
    onScanQrCode: () -> Unit = {},
    pendingDeepLinkContact: String? = null,
    onDeepLinkContactProcessed: () -> Unit = {},
    viewModel: ContactsViewModel = hiltViewModel(),
) {
    val contactsState by viewModel.contactsState.collectAsState()
    val searchQuery by viewModel.searchQuery.collectAsState()
    val selectedTypes by viewModel.selectedContactTypes.collectAsState()
    // The manual-add confirm uses this scope to launch addContactFromDialog from a click handler.
    // The scope is cancelled when the screen leaves the composition, which also cancels an add
    // still in progress.
    val scope = rememberCoroutineScope()
    val pendingSharedText by sharedTextViewModel.pendingText.collectAsState()
    val pendingSharedImages by sharedImageViewModel.pendingImages.collectAsState()
    // The pending-contact sheet shows only when showPendingContactSheet is true and this is
    // non-null.
    val pendingContactToShow = remember { mutableStateOf<EnrichedContact?>(null) }
    val showPendingContactSheet = remember { mutableStateOf(false) }
    // The hash, current value and flag are set together, by a row's menu or by the pending sheet.
    // The edit dialog needs the hash to be non-null.
    val editNicknameContactHash = remember { mutableStateOf<String?>(null) }
    val editNicknameCurrentValue = remember { mutableStateOf<String?>(null) }
    val showEditNicknameDialog = remember { mutableStateOf(false) }
    val showManualEntryDialog = remember { mutableStateOf(false) }
    val showPendingIdentityMessage = remember { mutableStateOf(false) }
    // This holds the name shown in the exists dialog after a manual add. A non-null
    // deepLinkExistingName takes precedence over it.
    val existingContactName = remember { mutableStateOf("") }
    val showContactExistsDialog = remember { mutableStateOf(false) }
    // When non-null, this marks the identity field as an error and fills its supporting text.
    // Every edit of the identity clears it.
    val addContactError = remember { mutableStateOf<UiMessage?>(null) }
    val deepLinkExistingName = remember { mutableStateOf<String?>(null) }
    val deepLinkDestinationHash = remember { mutableStateOf<String?>(null) }
    // The deep-link confirmation shows only when this key, the hash and the flag are all set.
    val deepLinkPublicKey = remember { mutableStateOf<ByteArray?>(null) }
    val showDeepLinkConfirmation = remember { mutableStateOf(false) }
    // Unlike the other state holders, this one uses by, because only the lambdas of this
    // composable read and set it.
    var menuExpanded by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The effect is keyed on pendingDeepLinkContact, so it reruns when a new value arrives and is
    // cancelled if the value changes mid-run. It receives the effect's coroutine scope as this.
    LaunchedEffect(pendingDeepLinkContact) {
        PendingDeepLinkEffect(
            pendingDeepLinkContact, viewModel, onDeepLinkContactProcessed, deepLinkExistingName, showContactExistsDialog,
            deepLinkDestinationHash, deepLinkPublicKey, showDeepLinkConfirmation,
        )(this)
    }

    Scaffold(
        topBar = {
            SearchableTopAppBar(
                title = stringResource(R.string.contacts_title),
                searchQuery = searchQuery,
                onSearchQueryChange = viewModel::updateSearchQuery,
                searchPlaceholder = stringResource(R.string.contacts_search),
                actions = {
                    IconButton(onClick = { showManualEntryDialog.value = true }, content = ComposableSingletons.lambda1970511010)
                    Box {
                        // Each overflow item closes the menu before starting its action.
                        IconButton(onClick = { menuExpanded = true }, content = ComposableSingletons.lambda1504613657)
                        DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                            DropdownMenuItem(text = ComposableSingletons.lambda924307319, onClick = {
                                menuExpanded = false
                                onScanQrCode()
                            })
                            DropdownMenuItem(text = ComposableSingletons.lambda814365760, onClick = {
                                menuExpanded = false
                                showManualEntryDialog.value = true
                            })
                        }
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // Filter chip changes reach the view model through ContactTypeFilterHandler.
            ContactFilterChips(selectedTypes = selectedTypes, onTypesChange = ContactTypeFilterHandler(viewModel))
            val groups = contactsState.groupedContacts
            // The count covers every shown contact: the relay as one when present, plus pinned and
            // all. For example, a relay, 2 pinned and 5 others give 8. The clear action resets the
            // query to empty.
            SearchFilterSummary(listOfNotNull(groups.relay).size + groups.pinned.size + groups.all.size, searchQuery.isNotBlank(), { viewModel.updateSearchQuery("") })
            // Loading is checked first, so the spinner hides the empty text while isLoading is
            // true.
            if (contactsState.isLoading) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            } else if (groups.relay == null && groups.pinned.isEmpty() && groups.all.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(stringResource(R.string.contacts_empty)) }
            } else {
                // The top section is the relay, when present, followed by the pinned contacts.
                // Every other contact goes in the second section.
                val sections = listOfNotNull(groups.relay) + groups.pinned
                // The current time is sampled whenever content is called during composition, and
                // it stays the same until the next recomposition.
                fun content(items: List<EnrichedContact>) =
                    ContactsItemContent(
                        items, System.currentTimeMillis(), onStartChat, onContactClick, pendingSharedText, pendingSharedImages != null,
                        sharedTextViewModel, sharedImageViewModel, viewModel, onViewPeerDetails, pendingContactToShow,
                        showPendingContactSheet, editNicknameContactHash, editNicknameCurrentValue, showEditNicknameDialog,
                    )
                // Each renderer is built from one list, and ItemContent indexes into that list.
                // The index given by items must therefore come from the matching list.
                val top = content(sections)
                val all = content(groups.all)
                LazyColumn {
                    if (sections.isNotEmpty()) {
                        item(content = ComposableSingletons.lambda1194867388)
                        // Keys carry the prefixes top- and all-, so the same destinationHash in
                        // both sections gives two distinct keys. Within a section, hashes must be
                        // unique because LazyColumn rejects duplicate keys.
                        items(sections.size, key = { "top-" + sections[it].destinationHash }) { top.ItemContent(this, it) }
                    }
                    // The header for all contacts is always drawn, even when groups.all is empty
                    // and only the top section has entries.
                    item(content = ComposableSingletons.lambda1486613134)
                    items(groups.all.size, key = { "all-" + groups.all[it].destinationHash }) { all.ItemContent(this, it) }
                }
            }
        }
    }

    if (showManualEntryDialog.value) {
        // These are remembered inside the if block, so they are dropped when the dialog closes and
        // start blank when it reopens.
        var identity by remember { mutableStateOf("") }
        var nickname by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { showManualEntryDialog.value = false },
            title = ComposableSingletons.lambda1674087350,
            text = {
                Column {
                    // Typing clears addContactError, so the field leaves its error state as soon
                    // as the user edits it. With no error, supportingText is null and no
                    // supporting line shows.
                    OutlinedTextField(value = identity, onValueChange = {
                        identity = it
                        addContactError.value = null
                    }, label = ComposableSingletons.lambda1650248603, placeholder = ComposableSingletons.lambda2095785914,
                        isError = addContactError.value != null, supportingText = addContactError.value?.let { error -> { Text(error.resolve(context)) } })
                    OutlinedTextField(value = nickname, onValueChange = { nickname = it }, label = ComposableSingletons.lambda1866603474,
                        placeholder = ComposableSingletons.lambda531229745, singleLine = true)
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        // The dialog, pending-identity, existing-name, exists-dialog and error
                        // holders are passed in, so addContactFromDialog reports its outcome by
                        // setting them. Confirm is enabled only while the identity is not blank.
                        addContactFromDialog(viewModel, identity, nickname, showManualEntryDialog, showPendingIdentityMessage,
                            existingContactName, showContactExistsDialog, addContactError)
                    }
                }, enabled = identity.isNotBlank(), content = ComposableSingletons.lambda1429325443)
            },
            dismissButton = { TextButton(onClick = { showManualEntryDialog.value = false }, content = ComposableSingletons.lambda2003808251) },
        )
    }
    // A contact still waiting for its identity: the sheet offers a new path search and its details.
    val pendingContact = pendingContactToShow.value
    if (showPendingContactSheet.value && pendingContact != null) {
        // Dismissing hides the sheet but leaves pendingContactToShow set. The next opening must
        // set the contact again or reuse it.
        ModalBottomSheet(onDismissRequest = { showPendingContactSheet.value = false }) {
            // The retry button calls retryIdentityResolution with the contact's hash and leaves
            // the sheet open.
            ListItem(
                headlineContent = { Text(pendingContact.displayName) },
                supportingContent = { Text(pendingContact.destinationHash) },
                trailingContent = {
                    IconButton(onClick = { viewModel.retryIdentityResolution(pendingContact.destinationHash) }, content = ComposableSingletons.lambda1241953645)
                },
            )
            // Both handlers are built from the pending contact. Each button hides the sheet first
            // and then runs its handler.
            val editNickname = EditNicknameFromSheet(pendingContact, editNicknameContactHash, editNicknameCurrentValue, showEditNicknameDialog)
            val viewDetails = ViewPeerDetailsFromSheet(onViewPeerDetails, pendingContact)
            TextButton(onClick = {
                showPendingContactSheet.value = false
                editNickname()
            }) { ComposableSingletons.lambda18472120() }
            TextButton(onClick = {
                showPendingContactSheet.value = false
                viewDetails()
            }) { Text(stringResource(R.string.contacts_view_peer_details)) }
        }
    }
    // The dialog shows deepLinkExistingName when set, otherwise existingContactName. Both ways of
    // closing clear the deep-link name, so a later manual add shows its own name.
    if (showContactExistsDialog.value) {
        AlertDialog(
            onDismissRequest = {
                showContactExistsDialog.value = false
                deepLinkExistingName.value = null
            },
            icon = ComposableSingletons.lambda629515975,
            title = ComposableSingletons.lambda1906091450,
            text = { Text(deepLinkExistingName.value ?: existingContactName.value) },
            confirmButton = {
                TextButton(onClick = {
                    showContactExistsDialog.value = false
                    deepLinkExistingName.value = null
                }, content = ComposableSingletons.lambda426303923)
            },
        )
    }
    // A contact from an lxma:// link waits for the user's confirmation and optional nickname.
    val linkHash = deepLinkDestinationHash.value
    val linkKey = deepLinkPublicKey.value
    // Both hash and key must be non-null. Confirming adds the contact with the key and nickname,
    // then hides the dialog. Both confirm and dismiss call onDeepLinkContactProcessed so the
    // caller can clear pendingDeepLinkContact.
    if (showDeepLinkConfirmation.value && linkHash != null && linkKey != null) {
        AddContactConfirmationDialog(
            destinationHash = linkHash,
            onConfirm = { nickname ->
                viewModel.addContactManually(linkHash, linkKey, nickname)
                showDeepLinkConfirmation.value = false
                onDeepLinkContactProcessed()
            },
            onDismiss = {
                showDeepLinkConfirmation.value = false
                onDeepLinkContactProcessed()
            },
        )
    }
    val editHash = editNicknameContactHash.value
    if (showEditNicknameDialog.value && editHash != null) {
        // Keyed on editHash, the text restarts from the current nickname, or blank, when another
        // contact is edited or the dialog reopens.
        var nickname by remember(editHash) { mutableStateOf(editNicknameCurrentValue.value.orEmpty()) }
        // Saving trims the text and sends null when nothing is left. For example, "  Relay 1 " is
        // saved as "Relay 1", and all spaces become null.
        AlertDialog(
            onDismissRequest = { showEditNicknameDialog.value = false },
            title = ComposableSingletons.lambda1219164661,
            text = {
                OutlinedTextField(value = nickname, onValueChange = { nickname = it }, label = ComposableSingletons.lambda874381978,
                    placeholder = ComposableSingletons.lambda1472854885, singleLine = true)
            },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.updateNickname(editHash, nickname.trim().ifEmpty { null })
                    showEditNicknameDialog.value = false
                }, content = ComposableSingletons.lambda1650009422)
            },
            dismissButton = { TextButton(onClick = { showEditNicknameDialog.value = false }, content = ComposableSingletons.lambda509074672) },
        )
    }
}

/** One contact row: click opens the chat, long press shows the menu. */
@Composable
internal fun ContactListItemWithMenu(
    contact: EnrichedContact,
    timestampTick: Long,
    onClick: () -> Unit,
    onTogglePin: () -> Unit,
    onEditNickname: () -> Unit,
    onViewPeerDetails: () -> Unit,
    onRemove: () -> Unit,
) {
    // Each row keeps its own menu state. Every item closes the menu before calling its action.
    var menuExpanded by remember { mutableStateOf(false) }
    Box {
        // The supporting line shows at most the first 16 characters of destinationHash. A shorter
        // hash is shown whole.
        ListItem(
            headlineContent = { Text(contact.displayName) },
            supportingContent = { Text(contact.destinationHash.take(16)) },
            modifier = Modifier.combinedClickable(onClick = onClick, onLongClick = { menuExpanded = true }),
        )
        DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
            DropdownMenuItem(text = { Text(stringResource(R.string.contacts_pin)) }, onClick = {
                menuExpanded = false
                onTogglePin()
            })
            DropdownMenuItem(text = ComposableSingletons.lambda18472120, leadingIcon = ComposableSingletons.lambda1103070469, onClick = {
                menuExpanded = false
                onEditNickname()
            })
            DropdownMenuItem(text = ComposableSingletons.lambda908282633, leadingIcon = ComposableSingletons.lambda2029825222, onClick = {
                menuExpanded = false
                onViewPeerDetails()
            })
            DropdownMenuItem(text = { Text(stringResource(R.string.contacts_remove_contact)) }, leadingIcon = ComposableSingletons.lambda176315716, onClick = {
                menuExpanded = false
                onRemove()
            })
        }
    }
}
