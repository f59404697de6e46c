/*
 * Runs RNodeFlasher against StandInRNode, a device attached through Robolectric's USB shadows that
 * answers KISS commands, nRF52 serial DFU packets and the ESP32 ROM loader. setUp builds a fresh
 * flasher and a device served over the flasher's USB bridge, and tearDown stops the device's
 * watcher thread. The tests cover detection and switching TNC mode off, and downloading a release
 * through a local HttpServer and flashing it over DFU. They also cover flashing an ESP32 package
 * and then provisioning its EEPROM, and refusing a package with a bad CRC or a truncated zip.
 */
package network.columba.app.rns.host.flasher

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.columba.app.rns.host.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RNodeFlasherTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private lateinit var flasher: RNodeFlasher
    private lateinit var rnode: StandInRNode
    /**
     * Each byte is its index times 7 cut to a byte, so index 40 gives 280, which becomes 24. A
     * shifted or dropped chunk therefore changes the compared image.
     */
    private val firmware = ByteArray(1300) { (it * 7).toByte() }

    @Before
    fun setUp() {
        flasher = RNodeFlasher(context)
        // Given the flasher's bridge so that it serves the connections that bridge opens.
        rnode = StandInRNode(context, flasher.usbBridge)
    }

    @After
    fun tearDown() = rnode.stop()

    /**
     * Builds a DFU zip whose manifest names app.bin and app.dat and puts the CRC16 in the init
     * packet. By default the CRC matches the firmware; passing another value corrupts the package.
     */
    private fun dfuZip(crc: Int = CRC16.calculate(firmware)): ByteArray {
        val manifest =
            """{"manifest":{"application":{"bin_file":"app.bin","dat_file":"app.dat",""" +
                """"init_packet_data":{"firmware_crc16":$crc}}}}"""
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            mapOf("manifest.json" to manifest.toByteArray(), "app.bin" to firmware, "app.dat" to byteArrayOf(1, 2, 3)).forEach { (name, data) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(data)
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    @Test
    fun detectsRNodeAndSwitchesTncModeOff() =
        runBlocking {
            val devices = flasher.getConnectedDevices()
            assertEquals(listOf(rnode.device.deviceId), devices.map { it.deviceId })

            val info = flasher.detectDevice(rnode.device.deviceId)
            assertNotNull(info)
            assertEquals(RNodeBoard.RAK4631, info!!.board)
            assertEquals(RNodePlatform.NRF52, info.platform)
            assertEquals("1.82", info.firmwareVersion)
            assertEquals(FrequencyBand.BAND_868_915, FrequencyBand.fromModelCode(info.model))
            assertTrue(info.isProvisioned)

            // Disabling TNC mode must return true and send a KISS frame with command 0x54.
            assertTrue(flasher.tncModeController.disableTncMode(rnode.device.deviceId))
            assertTrue(rnode.kissFrames.any { it.command == 0x54.toByte() })
        }

    @Test
    fun downloadsAndFlashesFirmwareToBootloaderWithProgressToTheEnd() =
        runBlocking {
            val zip = dfuZip()
            // Port 0 lets the system pick a free port, which base then uses.
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val base = "http://127.0.0.1:${server.address.port}"
            // The release list holds one release, 1.82, with one RAK4631 asset whose download URL
            // points back at this same server.
            server.createContext("/repos/markqvist/RNode_Firmware/releases") { ex ->
                val body = """[{"tag_name":"1.82","assets":[{"name":"rnode_firmware_rak4631.zip","browser_download_url":"$base/fw.zip","size":${zip.size}}]}]"""
                    .toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            server.createContext("/fw.zip") { ex ->
                ex.sendResponseHeaders(200, zip.size.toLong())
                ex.responseBody.use { it.write(zip) }
            }
            server.start()
            // Points the downloader's API base at the local server; commit writes synchronously,
            // so the setting is in place before the download starts.
            context.getSharedPreferences(FirmwareDownloader.PREFS_NAME, 0).edit().putString(FirmwareDownloader.KEY_API_URL, base).commit()
            val states = mutableListOf<RNodeFlasher.FlashState>()
            val ok =
                try {
                    coroutineScope {
                        // The Unconfined collector records each state as it is emitted and is
                        // cancelled after the flash so that coroutineScope can return.
                        val collector = launch(Dispatchers.Unconfined) { flasher.flashState.collect { states += it } }
                        flasher.downloadAndFlash(rnode.device.deviceId, RNodeBoard.RAK4631, FrequencyBand.BAND_868_915).also { collector.cancel() }
                    }
                } finally {
                    // The server is stopped even when the flash throws.
                    server.stop(0)
                }

            assertTrue(ok)
            assertArrayEquals(firmware, rnode.receivedImage)
            val percents = states.filterIsInstance<RNodeFlasher.FlashState.Progress>().map { it.percent }
            // Progress never goes backwards and ends at 90.
            assertEquals(percents.sorted(), percents)
            assertEquals(90, percents.last())
            val done = flasher.flashState.value as RNodeFlasher.FlashState.Complete
            assertEquals(RNodeBoard.RAK4631, done.deviceInfo!!.board)
            // The firmware hash was written into the RNode once it came back up.
            assertTrue(rnode.kissFrames.any { it.command == 0x58.toByte() && it.data.size == 32 })
            // The downloaded package is saved to the repository once for this board.
            assertEquals(1, flasher.firmwareRepository.getFirmwareForBoard(FirmwareSource.Official, RNodeBoard.RAK4631).size)
        }

    @Test
    fun flashesEsp32FirmwareThroughTheRomBootloaderAndVerifiesIt() =
        runBlocking {
            rnode.stop()
            // A second device with other ids, product and platform, for the ESP32 path.
            rnode = StandInRNode(context, flasher.usbBridge, productId = 0xEA60, product = 0xE0.toByte(), platform = 0x80.toByte())
            // Three 1500-byte images, each filled with index plus offset/0x1000. The bootloader at
            // 0x1000 therefore starts at 1, the partitions at 0x8000 at 8, and the application at
            // 0x10000 at 16.
            val images = mapOf("rnode_firmware_tbeam.bootloader" to 0x1000, "rnode_firmware_tbeam.partitions" to 0x8000, "rnode_firmware_tbeam.bin" to 0x10000)
                .mapValues { (_, offset) -> offset to ByteArray(1500) { (it + offset / 0x1000).toByte() } }
            val out = ByteArrayOutputStream()
            ZipOutputStream(out).use { zip ->
                images.forEach { (name, image) ->
                    zip.putNextEntry(ZipEntry(name))
                    zip.write(image.second)
                    zip.closeEntry()
                }
            }
            // A board fresh from the factory: nothing in its EEPROM.
            rnode.eeprom.fill(0xFF.toByte())
            // FirmwarePackage takes a file, so the zip is written under filesDir.
            val file = File(context.filesDir, "tbeam.zip").apply { writeBytes(out.toByteArray()) }
            val pkg = FirmwarePackage(RNodeBoard.TBEAM, "1.82", FrequencyBand.BAND_868_915, RNodePlatform.ESP32, file)

            assertTrue(flasher.flashFirmware(rnode.device.deviceId, pkg))
            images.values.forEach { (offset, image) ->
                assertArrayEquals(image, ByteArray(image.size) { rnode.espFlash[offset + it]!! })
            }
            val info = (flasher.flashState.value as RNodeFlasher.FlashState.Complete).deviceInfo!!
            assertEquals(RNodeBoard.TBEAM, info.board)
            // Provisioned after flashing: product, an 868/915 MHz model, and the info lock.
            assertTrue(info.isProvisioned)
            assertEquals(0xE0.toByte(), rnode.eeprom[0])
            assertEquals(FrequencyBand.BAND_868_915, FrequencyBand.fromModelCode(rnode.eeprom[1]))
        }

    @Test
    fun refusesCorruptPackages() =
        runBlocking {
            // The manifest claims CRC 1234, which fails the check. The flash is refused with the
            // invalid-package message, and no DFU packet is sent.
            val badCrc = File(context.filesDir, "bad_crc.zip").apply { writeBytes(dfuZip(crc = 1234)) }
            val pkg = FirmwarePackage(RNodeBoard.RAK4631, "1.0", FrequencyBand.BAND_868_915, RNodePlatform.NRF52, badCrc)
            assertFalse(flasher.flashFirmware(rnode.device.deviceId, pkg))
            assertEquals(FlashText.Resource(R.string.nordic_invalid_package), (flasher.flashState.value as RNodeFlasher.FlashState.Error).message)
            assertTrue(rnode.dfuPayloads.isEmpty())

            // The first 60 bytes of a valid zip cannot be opened. Flashing reports the
            // corrupted-firmware message, and saveFirmware returns null for the same bytes.
            val truncated = File(context.filesDir, "cut.zip").apply { writeBytes(dfuZip().copyOf(60)) }
            assertFalse(flasher.flashFirmware(rnode.device.deviceId, pkg.copy(zipFile = truncated)))
            assertEquals(FlashText.Resource(R.string.rnode_firmware_corrupted), (flasher.flashState.value as RNodeFlasher.FlashState.Error).message)
            assertEquals(null, flasher.firmwareRepository.saveFirmware(FirmwareSource.Official, RNodeBoard.RAK4631, "1.0", FrequencyBand.BAND_868_915, truncated.readBytes()))
        }
}
