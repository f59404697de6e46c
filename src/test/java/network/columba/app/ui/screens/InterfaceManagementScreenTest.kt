/*
 * Drives the interface management screen over an InterfaceStack, whose interface repository,
 * config manager and import manager back both view models. The first pass picks a type, lands in
 * the config dialog, switches it to TCPClient, fills name and host, and checks that exactly that
 * config is stored, port 4242 included. The second pass pastes a config text into the import
 * dialog, adds its single parsed entry, and waits until the repository holds two interfaces and
 * the list shows "Relay" once.
 */
package network.columba.app.ui.screens

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.columba.app.R
import network.columba.app.data.repository.BleStatusRepository
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.viewmodel.InterfaceImportViewModel
import network.columba.app.viewmodel.InterfaceManagementViewModel
import network.columba.app.viewmodel.InterfaceStack
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The interface list: an interface added through its dialog is listed and stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterfaceManagementScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun interfaceAddedThroughTheDialogIsListedAndStored() {
        val stack = InterfaceStack()
        // Built by hand from the stack's parts, with a BLE status repository over the stack's
        // context and admin.
        val vm = InterfaceManagementViewModel(stack.interfaces, stack.configManager, BleStatusRepository(stack.context, stack.admin), stack.admin, stack.observer, stack.backend)
        rule.setContent { InterfaceManagementScreen(onBackClick = {}, viewModel = vm, importViewModel = InterfaceImportViewModel(stack.interfaces, stack.importManager)) }
        fun s(id: Int) = stack.context.getString(id)
        rule.onNodeWithText(s(R.string.iface_mgmt_title)).assertExists()
        rule.onNodeWithContentDescription(s(R.string.iface_mgmt_add_interface)).performClick()
        // The type is asked first; a type without a wizard opens the dialog, where it can still be changed.
        rule.onNodeWithText(s(R.string.interface_type_auto)).performClick()
        rule.onNodeWithText(s(R.string.iface_cfg_name_label)).performTextInput("Home")
        // The dialog still allows changing the type; picking TCPClient shows the target-host field
        // filled next.
        rule.onNodeWithText("TCPClient").performClick()
        rule.onNodeWithText(s(R.string.iface_cfg_target_host_label)).performTextInput("10.0.0.2")
        rule.onNodeWithText(s(R.string.action_save)).performClick()
        // The name field vanishing shows the dialog closed after saving.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(s(R.string.iface_cfg_name_label)).fetchSemanticsNodes().isEmpty() }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Home").fetchSemanticsNodes().isNotEmpty() }
        // Only name and host were typed, so port 4242 comes from the dialog; comparing the whole
        // list also shows the Auto type first picked was not stored.
        assertEquals(
            listOf(InterfaceConfig.TCPClient(name = "Home", targetHost = "10.0.0.2", targetPort = 4242)),
            runBlocking { stack.interfaces.allInterfaces.first() },
        )
        // A pasted config is imported through the import dialog and listed.
        rule.onNodeWithContentDescription(s(R.string.interface_config_import_title)).performClick()
        rule.onNodeWithText(s(R.string.interface_config_import_field_label)).performTextInput("[[Relay]]\n  type = TCPClientInterface\n  target_host = 10.0.0.9\n  target_port = 4242\n")
        rule.waitUntil(10_000) { rule.onAllNodesWithText(s(R.string.interface_config_import_add_one)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(s(R.string.interface_config_import_add_one)).performClick()
        // Reads the repository directly: the dialog's interface plus the imported one.
        rule.waitUntil(10_000) { runBlocking { stack.interfaces.allInterfaces.first() }.size == 2 }
        // The import dialog is still open after adding, so Cancel closes it.
        rule.onNodeWithText(s(R.string.action_cancel)).performClick()
        // Exactly one "Relay" node remains once the pasted text is gone, i.e. the list entry.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Relay").fetchSemanticsNodes().size == 1 }
    }
}
