/*
 * Drives InterfaceManagementViewModel, RNodeWizardViewModel, BleConnectionsViewModel and
 * InterfaceImportViewModel against an InterfaceStack that each test instance creates and tearDown
 * closes. Bluetooth and USB are simulated with Robolectric shadows. Results are read from
 * view-model state, from the stored interfaces, or from the lists passed to reloadInterfaces.
 * settle polls a condition for up to 10 s while pumping the main looper; some tests instead
 * advance the looper by a fixed amount of time so that timed work runs.
 */
package network.columba.app.viewmodel

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.columba.app.R
import network.columba.app.data.model.BleConnectionInfo
import network.columba.app.data.model.BleConnectionsState
import network.columba.app.data.model.BluetoothType
import network.columba.app.data.model.DiscoveredRNode
import network.columba.app.data.model.FrequencyRegions
import network.columba.app.data.repository.BleStatusRepository
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.testing.fake
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowLooper

/** The interface view models over the real interface repository and managers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterfaceViewModelsTest {
    /**
     * Each test instance gets its own stack, so interfaces inserted by one test are not seen by
     * another.
     */
    private val stack = InterfaceStack()

    @After
    fun tearDown() = stack.close()

    private fun settle(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * Reads the stored interface list once from the repository's flow.
     */
    private fun stored() = runBlocking { stack.interfaces.allInterfaces.first() }

    @Test
    fun interfaceScreenAddsAnInterfaceAndTogglesItIntoAndOutOfTheStack() {
        val vm = InterfaceManagementViewModel(stack.interfaces, stack.configManager, BleStatusRepository(stack.context, stack.admin), stack.admin, stack.observer, stack.backend)
        vm.showAddDialog()
        // The port is entered as text, as in the dialog, and stored as the number 4242.
        vm.updateConfigState { it.copy(name = "Home", type = "TCPClient", targetHost = "10.0.0.2", targetPort = "4242") }
        vm.saveConfig()
        assertTrue(settle { stored().isNotEmpty() && !vm.state.value.showDialog })
        assertEquals(InterfaceConfig.TCPClient(name = "Home", targetHost = "10.0.0.2", targetPort = 4242), stored().single())
        // Saving sends the list of enabled interfaces to the running stack.
        assertTrue(settle { stack.reloaded.lastOrNull()?.map { it.name } == listOf("Home") })

        val id = runBlocking { stack.interfaces.allInterfaceEntities.first() }.single().id
        vm.toggleInterface(id, enabled = false)
        // Disabling the only interface reloads the stack with an empty list, while the row stays
        // stored with enabled set to false.
        assertTrue(settle { stack.reloaded.lastOrNull() == emptyList<InterfaceConfig>() })
        assertFalse(stored().single().enabled)
    }

    @Test
    fun debugInfoEventsFromTheStackMarkInterfacesOnline() {
        // Online status is given for each interface by name, and error text only for the interface
        // that reports one.
        val event = """{"interfaces":[{"name":"Home","online":true},{"name":"Relay","online":false,"error":"refused"}]}"""
        // This admin's debug flow emits the event once; every other call returns an empty flow.
        val admin = fake<RnsTransportAdmin> { name, _ -> if (name == "getDebugInfoFlow") flowOf(event) else emptyFlow<String>() }
        val vm = InterfaceManagementViewModel(stack.interfaces, stack.configManager, BleStatusRepository(stack.context, admin), admin, stack.observer, stack.backend)
        assertTrue(settle { vm.state.value.interfaceOnlineStatus.isNotEmpty() })
        // Both maps are keyed by interface name; Home has no error entry because its event has no
        // error field.
        assertEquals(mapOf("Home" to true, "Relay" to false) to mapOf("Relay" to "refused"), vm.state.value.let { it.interfaceOnlineStatus to it.interfaceErrors })
    }

    @Test
    fun enablingABleInterfaceWithoutBluetoothPermissionAsksForItAndLeavesItOff() {
        val id = runBlocking { stack.interfaces.insertInterface(InterfaceConfig.AndroidBLE(name = "Mesh", enabled = false)) }
        val vm = InterfaceManagementViewModel(stack.interfaces, stack.configManager, BleStatusRepository(stack.context, stack.admin), stack.admin, stack.observer, stack.backend)
        assertTrue(settle { vm.state.value.interfaces.isNotEmpty() })
        // With hasPermissions false, the view model shows the permission prompt instead of
        // enabling the interface.
        vm.toggleInterface(id, enabled = true, hasPermissions = false)
        assertTrue(settle { vm.state.value.showBluetoothPermissionPrompt })
        // The stored row stays disabled.
        assertFalse(stored().single().enabled)
    }

    @Test
    fun rnodeWizardRejectsTxPowerAboveTheRegionsLimitThenSavesTheInterface() {
        val vm = RNodeWizardViewModel(stack.context, stack.interfaces, stack.configManager)
        // findById returns null for an unknown id, so the !! fails the test if us_915 is not
        // defined.
        val region = FrequencyRegions.findById("us_915")!!
        vm.selectRegion(region.id)
        vm.updateInterfaceName("Field RNode")
        // One above the limit: if the limit were 30, the value tried would be 31, which the save
        // refuses.
        vm.updateRadio { it.copy(txPower = region.maxTxPower + 1) }
        vm.saveConfiguration()
        // The error is a string resource with the limit as its argument. It is checked without
        // settle, so saveConfiguration sets it before returning.
        assertEquals(UiMessage.Text(R.string.rnode_val_tx_power_max, listOf(region.maxTxPower)), vm.state.value.saveError)
        // One looper pass lets any save that did start finish, so the empty list shows that
        // nothing was stored.
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<InterfaceConfig>(), stored())

        // A value exactly at the limit passes the check.
        vm.updateRadio { it.copy(txPower = region.maxTxPower) }
        vm.saveConfiguration()
        assertTrue(settle { vm.state.value.saveSuccess })
        val saved = stored().single() as InterfaceConfig.RNode
        // The saved frequency is the region's frequency, since only the transmit power was
        // changed.
        assertEquals("Field RNode" to region.frequency, saved.name to saved.frequency)
        // Saving marks the config manager as having pending changes.
        assertTrue(stack.configManager.pendingChanges.value.hasPendingChanges)
    }

    @Test
    fun editingASavedRNodeUpdatesItInPlace() {
        val id = runBlocking { stack.interfaces.insertInterface(InterfaceConfig.RNode(name = "Roof", targetDeviceName = "RNode 1A2B", targetDeviceAddress = "00:11:22:33:44:55", txPower = 10)) }
        val vm = RNodeWizardViewModel(stack.context, stack.interfaces, stack.configManager)
        // initializeEditMode loads the row asynchronously, so the test waits for the name to
        // appear.
        vm.initializeEditMode(id)
        assertTrue(settle { vm.state.value.isEditMode && vm.state.value.interfaceName == "Roof" })
        vm.updateRadio { it.copy(txPower = 14) }
        vm.saveConfiguration()
        assertTrue(settle { vm.state.value.saveSuccess })
        val saved = stored().single() as InterfaceConfig.RNode
        // The name and device address carry over and only the power changes, to 14. There is still
        // one row, so the edit did not insert a copy.
        assertEquals(listOf("Roof", "00:11:22:33:44:55", 14), listOf(saved.name, saved.targetDeviceAddress, saved.txPower))
    }

    @Test
    fun scanListsAdvertisingAndPairedRNodesWithTheRememberedTransport() {
        // Both Bluetooth permissions are granted so that scanning and reading bonded devices are
        // allowed.
        shadowOf(stack.context as Application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = stack.context.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        val paired = ShadowBluetoothDevice.newInstance("00:11:22:33:44:01").also { shadowOf(it).setName("RNode 0001") }
        shadowOf(adapter).setBondedDevices(setOf(paired))
        // A short-lived wizard records BLE as the type for the paired device; the next wizard
        // instance uses that remembered type.
        RNodeWizardViewModel(stack.context, stack.interfaces, stack.configManager)
            .setDeviceType(DiscoveredRNode("RNode 0001", paired.address, BluetoothType.CLASSIC, null, true), BluetoothType.BLE)

        val vm = RNodeWizardViewModel(stack.context, stack.interfaces, stack.configManager)
        vm.startBleScan()
        val advertising = ShadowBluetoothDevice.newInstance("00:11:22:33:44:02").also { shadowOf(it).setName("RNode 0002") }
        // Fires the scan callback that the wizard registered, with an advertisement at RSSI -70.
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.single().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(advertising, null, -70, 0L))
        // While the scan runs, only the advertising device is listed.
        assertEquals(listOf("RNode 0002"), vm.state.value.discoveredDevices.map { it.name })
        // Advancing the looper 11 s takes the scan past its timed end. The paired device then
        // follows the advertised one, typed BLE from the remembered choice and with no RSSI.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        val s = vm.state.value
        assertFalse(s.isScanning)
        assertEquals(
            listOf(Triple("RNode 0002", BluetoothType.BLE, -70), Triple("RNode 0001", BluetoothType.BLE, null)),
            s.discoveredDevices.map { Triple(it.name, it.type, it.rssi) },
        )
    }

    @Test
    fun wizardOpenedForAnUnknownUsbDeviceListsItAndReportsTheRefusedPermission() {
        val vm = RNodeWizardViewModel(stack.context, stack.interfaces, stack.configManager)
        vm.preselectUsbDevice(1002, 0x1a86, 0x55d4, "/dev/bus/usb/001/002")
        // Advances the looper 1 s before polling for the result of the permission request.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(settle { vm.state.value.usbScanError != null })
        val s = vm.state.value
        assertEquals(listOf(1002 to false), s.usbDevices.map { it.deviceId to it.hasPermission })
        // Permission is refused here; the error is set and the requesting flag is cleared.
        assertEquals(UiMessage.Text(R.string.rnode_wizard_usb_permission_denied) to false, s.usbScanError to s.isRequestingUsbPermission)
    }

    @Test
    fun pairingAnRNodeSelectsItOnceBondedAndNamesTheInterfaceAfterIt() {
        shadowOf(stack.context as Application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val vm = RNodeWizardViewModel(stack.context, stack.interfaces, stack.configManager)
        val bt = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        // The device starts in BONDING, so the wizard stays in its pairing state.
        shadowOf(bt).setBondState(BluetoothDevice.BOND_BONDING)
        vm.initiateBluetoothPairing(DiscoveredRNode("RNode A1B2", bt.address, BluetoothType.CLASSIC, null, false, bt))
        assertTrue(vm.state.value.isPairing)
        // Switching to BONDED and advancing the looper lets the wizard see the bond complete: it
        // leaves pairing, marks the device as paired and names the interface after the device.
        shadowOf(bt).setBondState(BluetoothDevice.BOND_BONDED)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val s = vm.state.value
        assertEquals(Triple(false, true, "RNode A1B2"), Triple(s.isPairing, s.selectedDevice?.isPaired, s.interfaceName))
    }

    @Test
    fun bleConnectionsScreenListsThePeersTheServiceReports() {
        val bluetooth = stack.context.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(bluetooth).setEnabled(true)
        // One peer in the JSON report. Its fields map in order to BleConnectionInfo: hash, name,
        // MAC, rssi -60 and connectedAt 5.
        val report = """[{"identityHash":"ab12","peerName":"Pixel","currentMac":"AA:BB:CC:DD:EE:FF","rssi":-60,"connectedAt":5}]"""
        val admin = fake<RnsTransportAdmin> { name, _ -> if (name == "getBleConnectionDetails") report else emptyFlow<String>() }
        val vm = BleConnectionsViewModel(BleStatusRepository(stack.context, admin))
        // Collected on Main so the state flow is active; the job is cancelled at the end.
        val job = CoroutineScope(Dispatchers.Main).launch { vm.uiState.collect {} }
        ShadowLooper.idleMainLooper() // the screen subscribes before the first report
        vm.startPeriodicRefresh()
        assertTrue(settle { vm.uiState.value is BleConnectionsState.Success })
        assertEquals(listOf(BleConnectionInfo("ab12", "Pixel", "AA:BB:CC:DD:EE:FF", -60, 5)), (vm.uiState.value as BleConnectionsState.Success).connections)
        vm.stopPeriodicRefresh()
        job.cancel()
    }

    @Test
    fun rnodeTcpCheckReportsAReachableAndAClosedPort() {
        val vm = RNodeWizardViewModel(stack.context, stack.interfaces, stack.configManager)
        // Binding to port 0 gets a free port, and the socket is closed again when use returns, so
        // the check below connects to a closed port.
        val closedPort = ServerSocket(0).use { it.localPort }
        // Calls the top-level check directly on the wizard's _state flow.
        runBlocking { validateTcpConnection(vm._state, "127.0.0.1", closedPort) }
        // A failed connection sets success to false and a message with the host and port as its
        // arguments.
        assertEquals(false to UiMessage.Text(R.string.rnode_wizard_tcp_connect_failed, listOf("127.0.0.1", closedPort)), vm.state.value.let { it.tcpValidationSuccess to it.tcpValidationMessage })
        // This time the server is still listening during the check, so the connection succeeds and
        // the message is cleared.
        ServerSocket(0).use { server -> runBlocking { validateTcpConnection(vm._state, "127.0.0.1", server.localPort) } }
        assertEquals(true to null, vm.state.value.let { it.tcpValidationSuccess to it.tcpValidationMessage })
    }

    @Test
    fun importSheetParsesASnippetMarksDuplicatesAndImportsTheSelection() {
        // Home already exists, so Home in the snippet is a duplicate.
        runBlocking { stack.interfaces.insertInterface(InterfaceConfig.TCPClient(name = "Home", targetHost = "10.0.0.2", targetPort = 4242)) }
        val vm = InterfaceImportViewModel(stack.interfaces, stack.importManager)
        val snippet =
            """
            [[Home]]
              type = TCPClientInterface
              target_host = 10.0.0.2
              target_port = 4242
            [[Relay]]
              type = TCPClientInterface
              target_host = 10.0.0.9
              target_port = 4242
              enabled = no
            [[Broken]]
              type = TCPClientInterface
              target_host = 10.0.0.7
              target_port = x
            """.trimIndent()
        vm.open(snippet)
        // Broken is not listed as an item: its non-numeric port turns it into an error, which
        // leaves Home and Relay.
        assertTrue(settle { vm.state.value.items.size == 2 })
        val (home, relay) = vm.state.value.items
        // A duplicate is listed but not selected. A new interface is selected even though the
        // snippet says enabled = no.
        assertTrue(home.duplicate && !home.selected)
        assertTrue(!relay.duplicate && relay.selected)
        assertEquals(listOf("Broken: \"target_port\" is not a number"), vm.state.value.errors)

        // Only Relay is selected, so exactly one interface is imported.
        vm.importSelected()
        assertTrue(settle { vm.state.value.importedCount == 1 && !vm.state.value.isImporting })
        assertFalse(vm.state.value.needsManualApply)
        // Home is still stored only once, and Relay comes after it.
        assertEquals(listOf("Home", "Relay"), stored().map { it.name })
    }
}
