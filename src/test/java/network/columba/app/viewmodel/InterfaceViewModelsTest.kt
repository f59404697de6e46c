package network.columba.app.viewmodel

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.columba.app.R
import network.columba.app.data.model.FrequencyRegions
import network.columba.app.rns.api.model.InterfaceConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The interface view models over the real interface repository and managers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterfaceViewModelsTest {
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

    private fun stored() = runBlocking { stack.interfaces.allInterfaces.first() }

    @Test
    fun rnodeWizardRejectsTxPowerAboveTheRegionsLimitThenSavesTheInterface() {
        val vm = RNodeWizardViewModel(stack.context, stack.interfaces, stack.configManager)
        val region = FrequencyRegions.findById("us_915")!!
        vm.selectRegion(region.id)
        vm.updateInterfaceName("Field RNode")
        vm.updateRadio { it.copy(txPower = region.maxTxPower + 1) }
        vm.saveConfiguration()
        assertEquals(UiMessage.Text(R.string.rnode_val_tx_power_max, listOf(region.maxTxPower)), vm.state.value.saveError)
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<InterfaceConfig>(), stored())

        vm.updateRadio { it.copy(txPower = region.maxTxPower) }
        vm.saveConfiguration()
        assertTrue(settle { vm.state.value.saveSuccess })
        val saved = stored().single() as InterfaceConfig.RNode
        assertEquals("Field RNode" to region.frequency, saved.name to saved.frequency)
        assertTrue(stack.configManager.pendingChanges.value.hasPendingChanges)
    }

    @Test
    fun importSheetParsesASnippetMarksDuplicatesAndImportsTheSelection() {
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
        assertTrue(settle { vm.state.value.items.size == 2 })
        val (home, relay) = vm.state.value.items
        assertTrue(home.duplicate && !home.selected)
        assertTrue(!relay.duplicate && relay.selected)
        assertEquals(listOf("Broken: \"target_port\" is not a number"), vm.state.value.errors)

        vm.importSelected()
        assertTrue(settle { vm.state.value.importedCount == 1 && !vm.state.value.isImporting })
        assertFalse(vm.state.value.needsManualApply)
        assertEquals(listOf("Home", "Relay"), stored().map { it.name })
    }
}
