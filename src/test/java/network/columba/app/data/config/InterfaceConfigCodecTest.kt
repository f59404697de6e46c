/*
 * Parses interface config snippets written in nested-section form and resolves them against stored
 * interfaces. Each parsed section either becomes an interface or is reported as an issue. An error
 * leaves the section out, while a warning keeps it. The shared snippet holds one complete TCP
 * client, one AutoInterface carrying an extra key, and one TCP client with no target_port or
 * enabled line.
 */
package network.columba.app.data.config

import network.columba.app.rns.api.model.InterfaceConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class InterfaceConfigCodecTest {
    private val snippet =
        """
        [interfaces]
          [[Hub]]
            type = TCPClientInterface
            enabled = yes
            target_host = 10.0.0.1
            target_port = 4242
            bootstrap_only = yes
          [[Local]]
            type = AutoInterface
            enabled = no
            colour = blue
          [[Broken]]
            type = TCPClientInterface
            target_host = example.org
        """.trimIndent()

    @Test
    fun snippetIsParsedWithErrorsAndWarningsPerSection() {
        val result = InterfaceConfigCodec.parseSnippet(snippet)
        // Parsed interfaces keep the snippet's section order, so index 0 is Hub, parsed as a TCP
        // client.
        val hub = result.interfaces[0].config as InterfaceConfig.TCPClient
        assertEquals(listOf("Hub", "Local"), result.interfaces.map { it.originalName })
        assertEquals(4242, hub.targetPort)
        assertTrue(hub.bootstrapOnly)
        assertFalse(result.interfaces[1].config.enabled)
        // Broken appears only as an error issue and is missing from interfaces. Local's extra key
        // is just a warning, and Local is still parsed, disabled.
        assertEquals(listOf("Broken"), result.issues.filter { it.isError }.map { it.sectionName })
        assertEquals(listOf("Local"), result.issues.filter { !it.isError }.map { it.sectionName })
    }

    @Test
    fun importsMatchingAStoredEndpointAreDuplicatesAndTakenNamesAreRenamed() {
        val parsed = InterfaceConfigCodec.parseSnippet(snippet).interfaces
        // Other shares Hub's host and port under a different name, while the stored AutoInterface
        // takes the name Local.
        val existing = listOf(InterfaceConfig.TCPClient(name = "Other", targetHost = "10.0.0.1", targetPort = 4242), InterfaceConfig.AutoInterface(name = "Local", groupId = "x"))
        val resolved = InterfaceConfigCodec.resolveImports(parsed, existing)
        // Duplicates are found by endpoint, not by name: Hub is flagged because its host and port
        // match Other. Local is not a duplicate but gets the free name "Local (2)".
        assertEquals(listOf(true, false), resolved.map { it.duplicate })
        assertEquals("Local (2)", resolved[1].config.name)
    }

    @Test
    fun anRNodeFrequencyThatIsNotANumberIsAnErrorNotTheDefault() {
        // This snippet has no [interfaces] header, and its frequency value carries a unit. That
        // makes an error for the section, which is dropped rather than given a default frequency.
        val result = InterfaceConfigCodec.parseSnippet("[[Radio]]\n type = RNodeInterface\n frequency = 868.1 MHz")
        assertTrue(result.interfaces.isEmpty())
        assertEquals(listOf("Radio"), result.issues.filter { it.isError }.map { it.sectionName })
    }
}
