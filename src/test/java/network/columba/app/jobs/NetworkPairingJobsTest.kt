package network.columba.app.jobs

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.columba.app.ColumbaApplication
import network.columba.app.ColumbaStart
import network.columba.app.R
import network.columba.app.jobs.NetworkJobsTest.Companion.click
import network.columba.app.jobs.NetworkJobsTest.Companion.text
import network.columba.app.jobs.NetworkJobsTest.Companion.type
import network.columba.app.rns.host.flasher.StandInRNode
import network.columba.app.rns.host.usb.KotlinUSBBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The RNode wizard's PIN pairing: a USB RNode is put into Bluetooth pairing mode and its Bluetooth side bonded with the PIN typed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NetworkPairingJobsTest {
    @After
    fun finish() = ColumbaStart.finish()

    private val app get() = RuntimeEnvironment.getApplication() as ColumbaApplication

    private fun s(id: Int, vararg args: Any) = app.getString(id, *args)

    /** An RNode on USB whose Bluetooth side advertises over BLE once in pairing mode, not yet paired. */
    private fun rnodes(bluetoothPin: ByteArray? = null): Pair<StandInRNode, BluetoothDevice> {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        shadowOf(adapter).setEnabled(true)
        val rnode = adapter.getRemoteDevice("24:0A:C4:00:33:44")
        shadowOf(rnode).setName("RNode C3D4")
        shadowOf(rnode).setType(BluetoothDevice.DEVICE_TYPE_LE)
        shadowOf(rnode).setCreatedBond(true)
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(rnode, null, -58, 0L))
        return StandInRNode(app, KotlinUSBBridge.getInstance(app), bluetoothPin = bluetoothPin) to rnode
    }

    /** Plugged in, the RNode is offered for set-up; the wizard opens with it selected. */
    private fun openWizardWith(usb: StandInRNode) {
        val activity = ColumbaStart.skipOnboarding(ColumbaStart.launch())
        NetworkJobsTest.activityDecor = activity.window.decorView
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
            .invoke(activity, Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, usb.device))
        tap(s(R.string.usb_action_set_up_rnode), s(R.string.rnode_wizard_enter_bt_pairing))
    }

    /** The bond is asked for; the system's pairing request is answered with [pin], the bond completes and the wizard selects the RNode. */
    private fun bondsWithPin(rnode: BluetoothDevice, pin: String) {
        settle { rnode.bondState == BluetoothDevice.BOND_BONDED }
        app.sendOrderedBroadcast(Intent(BluetoothDevice.ACTION_PAIRING_REQUEST).putExtra(BluetoothDevice.EXTRA_DEVICE, rnode), null)
        settle(1_000) { false }
        assertEquals(pin, shadowOf(rnode).pin?.let(::String))
        app.sendBroadcast(
            Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, rnode)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING).putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED),
        )
        settle { s(R.string.rnode_wizard_paired_success, "RNode C3D4") in text() }
        assertTrue(text().toString(), s(R.string.rnode_wizard_paired_success, "RNode C3D4") in text())
        // The paired line stands alone: the earlier PIN and pairing lines are gone.
        val earlier = listOf(s(R.string.rnode_wizard_found_enter_pin, "RNode C3D4"), s(R.string.rnode_wizard_enter_pin), s(R.string.rnode_wizard_waiting_pin), s(R.string.rnode_wizard_found_pairing, "RNode C3D4"))
        assertTrue(text().toString(), earlier.none { it in text() })
    }

    @Test
    fun theRNodeWizardFindsABluetoothRNodeAndPairsWithAPin() {
        val (usb, rnode) = rnodes()
        try {
            openWizardWith(usb)
            // Put into pairing mode and taken out again at once, the RNode is told to leave it and restart Bluetooth; no PIN is asked for.
            tap(s(R.string.rnode_wizard_enter_bt_pairing), s(R.string.rnode_wizard_exit_pairing))
            settle { usb.kissFrames.any { it.command == 0x46.toByte() } }
            tap(s(R.string.rnode_wizard_exit_pairing), s(R.string.rnode_wizard_enter_bt_pairing))
            assertEquals(listOf(2, 0, 1), usb.kissFrames.filter { it.command == 0x46.toByte() }.map { it.data.single().toInt() })
            settle(4_000) { s(R.string.rnode_wizard_pin_code) in text() }
            assertFalse(s(R.string.rnode_wizard_pin_code) in text())
            // Told over USB to enter pairing mode, the RNode shows a PIN it does not send back: the wizard asks for it.
            tap(s(R.string.rnode_wizard_enter_bt_pairing), s(R.string.rnode_wizard_pin_code))
            assertEquals(listOf(2, 0, 1, 2), usb.kissFrames.filter { it.command == 0x46.toByte() }.map { it.data.single().toInt() })
            assertTrue(s(R.string.rnode_wizard_found_enter_pin, "RNode C3D4") in text())
            assertTrue(type("123456"))
            tap(s(R.string.rnode_wizard_submit))
            bondsWithPin(rnode, "123456")
            // The wizard goes on with the paired RNode and stores it as a BLE RNode.
            tap(s(R.string.rnode_wizard_btn_next), s(R.string.rnode_wizard_title_choose_region))
            tap("US / Americas (915 MHz)")
            repeat(3) { tap(s(R.string.rnode_wizard_btn_next)) }
            tap(s(R.string.rnode_wizard_btn_save))
            fun stored() = runBlocking { app.interfaceRepository.allInterfaceEntities.first() }.singleOrNull { it.type == "RNode" }
            settle { stored() != null }
            val json = stored()!!.configJson
            assertTrue(json, listOf("\"target_device_address\":\"24:0A:C4:00:33:44\"", "\"connection_mode\":\"ble\"").all { it in json })
        } finally {
            usb.stop()
        }
    }

    @Test
    fun aPinTheRNodeSendsOverUsbPairsItWithoutAsking() {
        val (usb, rnode) = rnodes(bluetoothPin = byteArrayOf(0, 0, 0x30, 0x39))
        try {
            openWizardWith(usb)
            tap(s(R.string.rnode_wizard_enter_bt_pairing))
            bondsWithPin(rnode, "012345")
            assertFalse(s(R.string.rnode_wizard_pin_code) in text())
        } finally {
            usb.stop()
        }
    }

    /** Taps [label] (waiting for it), then waits for [shown]. */
    private fun tap(label: String, shown: String? = null) {
        settle { label in text() }
        assertTrue("no $label in ${text()}", click(label))
        settle(if (shown == null) 1_000 else 10_000) { shown != null && shown in text() }
        if (shown != null) assertTrue("$label led to $shown: ${text()}", shown in text())
    }

    private fun settle(timeoutMs: Long = 10_000, done: () -> Boolean) = ColumbaStart.settle(timeoutMs, done)

    companion object {
        @BeforeClass
        @JvmStatic
        fun bindServicesInProcess() = ColumbaStart.bindServicesInProcess()
    }
}
