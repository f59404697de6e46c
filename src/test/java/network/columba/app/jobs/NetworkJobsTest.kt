package network.columba.app.jobs

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.columba.app.ColumbaApplication
import network.columba.app.ColumbaStart
import network.columba.app.R
import network.columba.app.ScreenCapture
import network.columba.app.Screen
import network.columba.app.repository.BatteryProfileFlow
import network.columba.app.rns.host.flasher.StandInRNode
import network.columba.app.rns.host.usb.KotlinUSBBridge
import network.columba.app.viewmodel.RNodeWizardViewModel
import androidx.lifecycle.ViewModelStore
import network.columba.app.rns.api.model.BatteryProfile
import network.columba.app.rns.api.model.InterfaceConfig
import com.chaquo.python.modules.AndroidBLEInterface
import com.chaquo.python.modules.Network
import com.chaquo.python.modules.RNS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket

/** The network jobs of the settings and interface screens, each driven from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NetworkJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ColumbaApplication
    private var activity: Activity? = null
        set(value) {
            field = value
            activityDecor = value?.window?.decorView
        }

    @After
    fun quietNetwork() {
        ColumbaStart.finish()
        RNS.Transport.discovery_handler = null
    }

    @Before
    fun freshInstall() =
        runBlocking {
            app.settingsRepository.dataStore.edit { it.clear() }
            Unit
        }

    private fun s(id: Int, vararg args: Any) = app.getString(id, *args)

    private fun interfaces() = runBlocking { app.interfaceRepository.allInterfaceEntities.first() }

    /** Onboarding skipped, Settings → Network → the interface list. */
    private fun openInterfaceList() {
        activity = ColumbaStart.skipOnboarding(ColumbaStart.launch())
        tap(Screen.Settings.title)
        tap(s(R.string.settings_network_title))
        tap("View Network Status (Coming Soon)", s(R.string.iface_mgmt_title))
    }

    @Test
    fun addedAndImportedInterfacesShowAtOnceWithTheirMessagesAndAMalformedPortIsRefused() {
        openInterfaceList()
        tap(s(R.string.iface_mgmt_add_interface), s(R.string.iface_mgmt_select_type))
        tap(s(R.string.interface_type_tcp_server), s(R.string.iface_cfg_listen_port_label))
        // A malformed port is refused with its message, and nothing is stored.
        assertTrue(type("Rooftop") && type("43x1", 2))
        tap(s(R.string.action_save), s(R.string.validation_port_not_number))
        assertTrue(interfaces().none { it.name == "Rooftop" })
        assertTrue(type("4301", 2))
        tap(s(R.string.action_save), s(R.string.iface_added))
        // The dialog is gone and the list shows the new row with the message.
        settle { text().let { "Rooftop" in it && s(R.string.iface_cfg_listen_port_label) !in it } }
        assertTrue(text().toString(), text().let { "Rooftop" in it && s(R.string.iface_added) in it && s(R.string.iface_cfg_listen_port_label) !in it })
        assertTrue(interfaces().single { it.name == "Rooftop" }.configJson.contains("\"listen_port\":4301"))

        // An import shows its rows at once, with its message.
        tap(s(R.string.interface_config_import_title), s(R.string.interface_config_import_explainer))
        assertTrue(type("[[Valley]]\n  type = UDPInterface\n  listen_port = 4300\n"))
        tap(s(R.string.interface_config_import_add_one))
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Imported 1 interface(s)", ShadowToast.getTextOfLatestToast())
        // The sheet stays open, the row now marked as already added; closed, the list shows the row.
        tap(s(R.string.action_cancel))
        settle { s(R.string.interface_config_import_explainer) !in text() }
        assertEquals(text().toString(), 1, text().count { it == "Valley" })
        assertEquals("UDP", interfaces().single { it.name == "Valley" }.type)
    }

    /** Apply on the banner, which goes; the list shows [name]'s connection state once the stack holds it. */
    private fun applyAndSee(name: String, state: String) {
        tap(s(R.string.iface_mgmt_apply_restart), s(R.string.iface_apply_success))
        settle { s(R.string.iface_mgmt_apply_restart_message) !in text() }
        assertFalse(s(R.string.iface_mgmt_apply_restart_message) in text())
        settle(15_000) { RNS.Transport.interfaces.any { it.name == name } && text().let { it.getOrNull(it.indexOf(name) + 2) == state } }
        assertEquals(text().toString(), state, text().let { it.getOrNull(it.indexOf(name) + 2) })
    }

    @Test
    fun tcpClientWizardOpensFromTheListAndADiscoveredInterfaceIsAdded() {
        // A node on this machine listens for TCP clients.
        val peer = Network.Peer(false)
        val port = peer.listen()
        openInterfaceList()
        tap(s(R.string.iface_mgmt_add_interface), s(R.string.iface_mgmt_select_type))
        tap(s(R.string.interface_type_tcp_client), s(R.string.tcp_wizard_custom_server))
        tap(s(R.string.tcp_wizard_next), s(R.string.tcp_wizard_save))
        assertTrue(type("Harbour", 0) && type("localhost", 1) && type("$port", 2))
        // Back on the list the banner shows; applied, the interface connects and is online.
        tap(s(R.string.tcp_wizard_save), s(R.string.iface_mgmt_apply_restart_message))
        assertEquals("TCPClient", interfaces().single { it.name == "Harbour" }.type)
        applyAndSee("Harbour", "Online")
        // The node's announce comes in over it: its statistics count the bytes.
        assertTrue(peer.announce(null))
        tap("Harbour", "rxb")
        settle { text().let { it[it.indexOf("rxb") + 1] } != "0" }
        assertEquals(text().toString(), "148", text().let { it[it.indexOf("rxb") + 1] })
        back(activity!!)

        // A node on the network announces its interface (where nothing listens now); the discovered list shows it and adds it through the wizard.
        val closed = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        RNS.Transport.discovery_handler = listOf(mapOf("name" to "Hilltop", "type" to "TCPServerInterface", "reachable_on" to "localhost", "port" to closed, "hops" to 2))
        tap(s(R.string.iface_disc_title), "Hilltop")
        assertTrue(s(R.string.iface_disc_hops, 2) in text())
        tap(s(R.string.iface_disc_add_to_config), s(R.string.tcp_wizard_save))
        tap(s(R.string.tcp_wizard_save), s(R.string.iface_disc_title))
        assertTrue(interfaces().single { it.name == "Hilltop" }.configJson.contains("\"target_port\":$closed"))
        back(activity!!)
        settle { s(R.string.iface_mgmt_apply_restart_message) in text() }
        applyAndSee("Hilltop", "Offline")
    }

    @Test
    fun theNetworkCardListsTheInterfacesAndAddsOne() {
        runBlocking { app.interfaceRepository.insertInterface(InterfaceConfig.TCPClient(name = "Harbour", targetHost = "127.0.0.1", targetPort = 4242)) }
        activity = ColumbaStart.skipOnboarding(ColumbaStart.launch())
        tap(Screen.Settings.title)
        tap(s(R.string.settings_network_title), "Harbour")
        tap(s(R.string.iface_mgmt_add_interface), s(R.string.iface_cfg_group_id_label))
        assertTrue(type("Porch"))
        tap(s(R.string.action_save), s(R.string.settings_network_title))
        settle { "Porch" in text() && s(R.string.iface_cfg_group_id_label) !in text() }
        assertTrue(text().toString() + interfaces(), text().containsAll(listOf("Harbour", "Porch", "AutoInterface")))
        assertEquals("AutoInterface", interfaces().single { it.name == "Porch" }.type)
    }

    @Test
    fun advancedSettingsAreStoredAndShown() {
        activity = ColumbaStart.skipOnboarding(ColumbaStart.launch())
        tap(Screen.Settings.title)
        // The notifications card's button to its screen is labelled "Advanced" too, and comes first.
        tap(s(R.string.settings_advanced_title), nth = 1)
        tap(s(R.string.settings_battery_profile_performance))
        tap(s(R.string.settings_privacy_title))
        val blockUnknown = s(R.string.settings_privacy_block_unknown_senders)
        assertFalse(switchAfter(blockUnknown))
        click(blockUnknown, switch = true)
        settle { switchAfter(blockUnknown) }
        tap(s(R.string.settings_advanced_filter_options), s(R.string.announce_filter_allow_calls))
        click(s(R.string.announce_filter_allow_calls), switch = true)
        settle { !switchAfter(s(R.string.announce_filter_allow_calls)) }
        back(activity!!)
        val repository = app.settingsRepository
        runBlocking {
            assertEquals(BatteryProfile.PERFORMANCE, BatteryProfileFlow(repository.dataStore.data).first())
            assertTrue(repository.blockUnknownSendersFlow.first())
            assertFalse(repository.getAnnounceFilterAllowCalls().first())
        }
        // Opened again, each screen shows what was stored.
        tap(s(R.string.settings_advanced_filter_options), s(R.string.announce_filter_allow_calls))
        settle(2_000) { false }
        assertFalse(switchAfter(s(R.string.announce_filter_allow_calls)))
        assertTrue(switchAfter(s(R.string.announce_filter_enabled)))
    }

    @Test
    fun grantUsbAsksForTheDeviceAndReconnectsTheRNode() {
        val bridge = KotlinUSBBridge.getInstance(app)
        val rnode = StandInRNode(app, bridge)
        val usb = shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager)
        usb.revokePermission(rnode.device, app.packageName)
        val device = rnode.device
        runBlocking {
            app.interfaceRepository.insertInterface(
                InterfaceConfig.RNode(name = "Mast", targetDeviceName = device.deviceName, connectionMode = "usb", usbDeviceId = device.deviceId, usbVendorId = device.vendorId, usbProductId = device.productId),
            )
        }
        try {
            openInterfaceList()
            // Switched off and on, the stack holds the RNode, which it cannot open yet.
            repeat(2) {
                click("Mast", switch = true)
                settle(2_000) { false }
            }
            fun mast() = RNS.Transport.interfaces.firstOrNull { it.name == "Mast" }
            settle { mast() != null }
            val attached = mast()
            tap("Mast", s(R.string.iface_stats_grant_usb))
            // The RNode has given no reading: no signal or battery shows.
            settle(2_000) { false }
            assertTrue(text().toString(), text().none { it == "RSSI" || it == "Battery" })
            tap(s(R.string.iface_stats_grant_usb))
            settle { bridge.pendingPermissionCallbacks.containsKey(device.deviceId) }
            assertTrue("asked for the device", bridge.pendingPermissionCallbacks.containsKey(device.deviceId))
            // The user allows it in the system's dialog.
            usb.addOrUpdateUsbDevice(device, true)
            app.sendBroadcast(
                Intent("network.columba.app.USB_PERMISSION").setPackage(app.packageName)
                    .putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true),
            )
            // Then the stack attaches the RNode interface again. (The stand-in's RNode interface opens no device, so the RNode hears no frame.)
            settle(10_000) { mast() !== attached }
            assertTrue("the RNode interface was reconnected", mast() != null && mast() !== attached)
            // Granted, the screen no longer offers to grant.
            settle { s(R.string.iface_stats_grant_usb) !in text() }
            assertFalse(s(R.string.iface_stats_grant_usb) in text())
        } finally {
            rnode.stop()
        }
    }

    @Test
    fun eachOfferedTypeIsStoredAndLoaded() {
        openInterfaceList()
        tap(s(R.string.iface_mgmt_add_interface), s(R.string.iface_mgmt_select_type))
        tap(s(R.string.interface_type_udp), s(R.string.iface_cfg_target_port_label))
        assertTrue(type("Creek", 0) && type("4300", 3))
        tap(s(R.string.action_save), s(R.string.iface_added))
        val creek = interfaces().single { it.name == "Creek" }
        assertEquals("UDP", creek.type)
        assertTrue(creek.configJson, "\"forward_port\":4300" in creek.configJson)
        // Edited, the dialog loads what was stored.
        settle { s(R.string.iface_cfg_target_port_label) !in text() && "Creek" in text() }
        assertTrue(clickAfter("Creek"))
        settle { s(R.string.iface_cfg_target_port_label) in text() }
        assertTrue(text().toString(), text().containsAll(listOf("Creek", "4300", "UDP")))
    }

    @Test
    fun anRNodeEditOpensTheWizardAndKeepsItsUsbLink() {
        runBlocking {
            app.interfaceRepository.insertInterface(
                InterfaceConfig.RNode(name = "Mast", targetDeviceName = "/dev/bus/usb/001/007", connectionMode = "usb", usbDeviceId = 1007, usbVendorId = 0x239A, usbProductId = 0x0071),
            )
        }
        openInterfaceList()
        settle { "Mast" in text() }
        assertTrue(clickAfter("Mast"))
        settle { s(R.string.rnode_wizard_title_change_device) in text() }
        assertTrue(text().toString(), s(R.string.rnode_wizard_title_change_device) in text())
        tap(s(R.string.rnode_wizard_btn_next), s(R.string.rnode_wizard_title_choose_region))
        tap("US / Americas (915 MHz)")
        repeat(3) { tap(s(R.string.rnode_wizard_btn_next)) }
        tap(s(R.string.rnode_wizard_btn_update), s(R.string.iface_mgmt_title))
        settle(2_000) { false }
        val json = interfaces().single { it.name == "Mast" }.configJson
        assertTrue(json, listOf("\"usb_device_id\":1007", "\"usb_vendor_id\":9114", "\"connection_mode\":\"usb\"").all { it in json })
    }

    @Test
    fun theStatisticsScreenEditsATcpClientAndAnRNode() {
        // The TCP client points at a port on this machine where nothing listens.
        val closed = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        runBlocking {
            app.interfaceRepository.insertInterface(InterfaceConfig.TCPClient(name = "Harbour", targetHost = "127.0.0.1", targetPort = closed))
            app.interfaceRepository.insertInterface(
                InterfaceConfig.RNode(name = "Mast", targetDeviceName = "/dev/bus/usb/001/007", connectionMode = "usb", usbDeviceId = 1007, usbVendorId = 0x239A, usbProductId = 0x0071),
            )
        }
        openInterfaceList()
        // The TCP client's statistics: Edit opens the interface dialog with what is stored, and saves the new port.
        tap("Harbour", s(R.string.iface_stats_edit))
        tap(s(R.string.iface_stats_edit), s(R.string.iface_cfg_target_port_label))
        assertTrue(text().toString(), "$closed" in text())
        assertTrue(type("${closed + 1}", 2))
        tap(s(R.string.action_save))
        settle { "\"target_port\":${closed + 1}" in interfaces().single { it.name == "Harbour" }.configJson }
        assertTrue(interfaces().single { it.name == "Harbour" }.configJson.contains("\"target_port\":${closed + 1}"))
        back(activity!!)
        // The RNode's statistics: Edit opens the RNode wizard on that interface, which stores the new region.
        tap("Mast", s(R.string.iface_stats_edit))
        tap(s(R.string.iface_stats_edit), s(R.string.rnode_wizard_title_change_device))
        tap(s(R.string.rnode_wizard_btn_next), s(R.string.rnode_wizard_title_choose_region))
        tap("Europe 865-868 MHz (1%)")
        repeat(3) { tap(s(R.string.rnode_wizard_btn_next)) }
        tap(s(R.string.rnode_wizard_btn_update), s(R.string.iface_stats_edit))
        val json = interfaces().single { it.name == "Mast" }.configJson
        assertTrue(json, listOf("\"frequency\":86", "\"usb_device_id\":1007").all { it in json })
    }

    @Test
    fun theAutoconnectCountIsSetWhereDiscoveryIsSwitchedOn() {
        openInterfaceList()
        tap(s(R.string.iface_disc_title), s(R.string.iface_disc_enable_discovery))
        assertFalse(RNS.Reticulum._Reticulum__discover_interfaces)
        click(s(R.string.iface_disc_enable_discovery), switch = true)
        // Switched on, discovery stores 3 to autoconnect, and the screen shows that; the stack restarts with both.
        settle { s(R.string.iface_disc_autoconnect_count) in text() && "3" in text() }
        assertTrue(text().toString(), "3" in text())
        val config = java.io.File(app.filesDir, "reticulum/config")
        settle(15_000) { RNS.Reticulum._Reticulum__discover_interfaces }
        assertEquals(3, RNS.Reticulum._Reticulum__autoconnect_discovered_interfaces)
        assertTrue(config.readText(), "discover_interfaces = Yes" in config.readText())
        // More counts on from it; the count waits for Apply, which restarts the stack with it.
        repeat(2) { tap(s(R.string.iface_disc_autoconnect_more)) }
        settle { "5" in text() }
        assertTrue(text().toString(), "5" in text())
        assertEquals(5, runBlocking { app.settingsRepository.getAutoconnectDiscoveredCount().first() })
        assertEquals(3, RNS.Reticulum._Reticulum__autoconnect_discovered_interfaces)
        // The pending restart is stored: back on the screen later, Apply still offers it.
        back(activity!!)
        tap(s(R.string.iface_disc_title), s(R.string.discovery_apply_changes))
        tap(s(R.string.discovery_apply_changes))
        settle(15_000) { RNS.Reticulum._Reticulum__autoconnect_discovered_interfaces == 5 && s(R.string.discovery_apply_changes) !in text() }
        assertEquals(5, RNS.Reticulum._Reticulum__autoconnect_discovered_interfaces)
        assertFalse(text().toString(), s(R.string.discovery_apply_changes) in text())
        // Counted on again, then discovery switched off: its restart takes the pending count along, so Apply goes.
        tap(s(R.string.iface_disc_autoconnect_more), s(R.string.discovery_apply_changes))
        click(s(R.string.iface_disc_enable_discovery), switch = true)
        settle(15_000) { !RNS.Reticulum._Reticulum__discover_interfaces && s(R.string.discovery_apply_changes) !in text() }
        assertFalse(text().toString(), s(R.string.discovery_apply_changes) in text())
    }

    /** The RNode wizard's view model, from the navigation back stack's view model stores. */
    private fun wizard(): RNodeWizardViewModel {
        val store = (activity as ComponentActivity).viewModelStore
        val nav = store.keys().mapNotNull { store[it] }.first { it.javaClass.simpleName == "NavControllerViewModel" }
        @Suppress("UNCHECKED_CAST")
        val stores = nav.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(nav) as Map<String, ViewModelStore>
        return stores.values.flatMap { s -> s.keys().mapNotNull { s[it] } }.filterIsInstance<RNodeWizardViewModel>().single()
    }

    /** Settings → Network → add → RNode: the wizard's first step. */
    private fun openRNodeWizard() {
        openInterfaceList()
        tap(s(R.string.iface_mgmt_add_interface), s(R.string.iface_mgmt_select_type))
        tap(s(R.string.interface_type_rnode), s(R.string.rnode_wizard_title_select_device))
    }

    /** From the region step on: a region, the default preset and slot, then Save and Apply; the stored row's config. */
    private fun finishRNodeWizard(name: String): String {
        tap(s(R.string.rnode_wizard_btn_next), s(R.string.rnode_wizard_title_choose_region))
        tap("US / Americas (915 MHz)")
        repeat(3) { tap(s(R.string.rnode_wizard_btn_next)) }
        // Back on the list the banner shows; applied, the stack holds the RNode.
        tap(s(R.string.rnode_wizard_btn_save), s(R.string.iface_mgmt_apply_restart_message))
        tap(s(R.string.iface_mgmt_apply_restart), s(R.string.iface_apply_success))
        settle { RNS.Transport.interfaces.any { it.name == name } }
        assertTrue(RNS.Transport.interfaces.toString(), RNS.Transport.interfaces.any { it.name == name })
        return interfaces().single { it.name == name }.configJson
    }

    @Test
    fun theRNodeWizardFindsABluetoothRNodeAndPairsIt() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        shadowOf(adapter).setEnabled(true)
        // An RNode nearby advertises over BLE, not yet paired.
        val rnode = adapter.getRemoteDevice("24:0A:C4:00:11:22")
        shadowOf(rnode).setName("RNode A1B2")
        shadowOf(rnode).setBondState(BluetoothDevice.BOND_NONE)
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(rnode, null, -61, 0L))
        openRNodeWizard()
        tap(s(R.string.rnode_wizard_conn_bt), "RNode A1B2")
        // Tapped, Pair asks the system to bond; the system takes the PIN the RNode shows, and the bond completes.
        shadowOf(rnode).setCreatedBond(true)
        tap(s(R.string.rnode_wizard_pair))
        settle { s(R.string.rnode_wizard_pair) !in text() }
        assertEquals(BluetoothDevice.BOND_BONDED, rnode.bondState)
        assertFalse(text().toString() + wizard().state.value, s(R.string.rnode_wizard_pair) in text())
        val json = finishRNodeWizard("RNode A1B2")
        assertTrue(json, listOf("\"target_device_address\":\"24:0A:C4:00:11:22\"", "\"connection_mode\":\"ble\"").all { it in json })
    }

    @Test
    fun theRNodeWizardChecksATcpRNodeAndStoresIt() {
        openRNodeWizard()
        // Nothing answers yet: the check says so and the wizard stays.
        assertTrue(type("localhost"))
        tap(s(R.string.rnode_wizard_conn_tcp), s(R.string.rnode_wizard_tcp_connect_failed, "localhost", 7633))
        // An RNode's TCP port (7633) on this machine answers.
        ServerSocket(7633, 1, InetAddress.getLoopbackAddress()).use {
            tap(s(R.string.rnode_wizard_conn_tcp))
            settle { s(R.string.rnode_wizard_tcp_connect_failed, "localhost", 7633) !in text() }
            val json = finishRNodeWizard("RNode LoRa")
            assertTrue(json, listOf("\"tcp_host\":\"localhost\"", "\"connection_mode\":\"tcp\"").all { it in json })
        }
    }

    @Test
    fun aBlePeerConnectsThroughTheBridgeShowsAndDisconnectDropsIt() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        shadowOf(adapter).setEnabled(true)
        runBlocking { app.interfaceRepository.insertInterface(InterfaceConfig.AndroidBLE(name = "Bluetooth LE")) }
        activity = ColumbaStart.skipOnboarding(ColumbaStart.launch())
        // The stack's BLE interface starts the bridge, which opens its GATT server; the system confirms its service.
        fun ble() = RNS.Transport.interfaces.filterIsInstance<AndroidBLEInterface>().firstOrNull()
        settle { ble()?.bridge?.gattServer?.gattServer?.services?.isNotEmpty() == true }
        val server = ble()!!.bridge.gattServer!!.gattServer!!
        shadowOf(server).gattServerCallback.onServiceAdded(BluetoothGatt.GATT_SUCCESS, server.services.first())
        // A phone nearby connects to this one as a central.
        shadowOf(server).notifyConnection(adapter.getRemoteDevice("5C:F3:70:00:AA:01"))
        settle { ble()!!.peers.isNotEmpty() }
        tap(Screen.Settings.title)
        tap(s(R.string.settings_network_title))
        tap("BLE Connections (Coming Soon)", "5C:F3:70:00:AA:01")
        tap(s(R.string.ble_disconnect))
        settle { "5C:F3:70:00:AA:01" !in text() }
        // The list is empty, and with Bluetooth on it shows no Bluetooth-off row.
        assertFalse(text().toString(), "5C:F3:70:00:AA:01" in text() || s(R.string.ble_status_enable_bt_description) in text())
        assertTrue(ble()!!.peers.isEmpty())
    }

    /** Taps [label] (waiting for it), then waits for [shown]. */
    private fun tap(label: String, shown: String? = null, nth: Int = 0) {
        settle { label in text() }
        assertTrue("no $label in ${text()}", click(label, nth))
        if (shown != null) {
            settle { shown in text() }
            assertTrue("$label led to $shown: ${text()}", shown in text())
        } else {
            settle(1_000) { false }
        }
    }

    private fun settle(timeoutMs: Long = 10_000, done: () -> Boolean) = ColumbaStart.settle(timeoutMs, done)

    companion object {
        @BeforeClass
        @JvmStatic
        fun bindServicesInProcess() = ColumbaStart.bindServicesInProcess()

        /** The running activity's window, read before the dialogs over it. */
        var activityDecor: View? = null

        /** Every window's Compose roots: the activity's, then its dialogs'. */
        // The activity's window first, its dialogs after it.
        fun roots(): List<ViewRootForTest> = ScreenCapture.windows().sortedBy { if (it.view.rootView === activityDecor) 0 else 1 }

        fun nodes(node: SemanticsNode): List<SemanticsNode> = ScreenCapture.tree(node)

        /** The text of every window, in reading order. */
        fun text(): List<String> = ScreenCapture.windowText(roots())

        /** Whether the switch that follows [label] in reading order is on. */
        fun switchAfter(label: String): Boolean = switchNode(label).config[SemanticsProperties.ToggleableState] == ToggleableState.On

        private fun switchNode(label: String): SemanticsNode {
            val all = roots().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            val at = all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
            return all.drop(at + 1).first { SemanticsProperties.ToggleableState in it.config }
        }

        /** Taps the first unlabelled button that follows [label] in reading order (a row's edit icon). */
        fun clickAfter(label: String): Boolean {
            val all = roots().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            val at = all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
            val button = all.drop(at + 1).firstOrNull { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config } ?: return false
            return button.config[SemanticsActions.OnClick].action!!.invoke()
        }

        /** Taps the switch that follows [label]. */
        fun click(label: String, switch: Boolean): Boolean = switch && switchNode(label).config[SemanticsActions.OnClick].action!!.invoke()

        /** Taps the [nth] clickable element that shows [label] as text or content description, a dialog's before the screen's under it. */
        fun click(label: String, nth: Int = 0): Boolean = ScreenCapture.tap(ScreenCapture.clickable(roots().reversed(), label).getOrNull(nth))

        /** Types [text] into the [nth] editable field of the newest window that has one. */
        fun type(text: String, nth: Int = 0): Boolean =
            roots().map { r -> nodes(r.semanticsOwner.rootSemanticsNode).filter { SemanticsActions.SetText in it.config } }.lastOrNull { it.isNotEmpty() }
                ?.getOrNull(nth)?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text)) ?: false

        fun back(activity: Activity) {
            (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            ColumbaStart.settle(1_000) { false }
        }
    }
}
