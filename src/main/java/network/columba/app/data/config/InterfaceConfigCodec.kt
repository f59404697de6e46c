/*
 * Turns Reticulum-style interface config text into typed InterfaceConfig values and matches them
 * against interfaces already stored. parseSnippet splits the text into named sections of
 * lower-cased key/value pairs and hands each section to toConfig. It collects per-section errors
 * and unknown-key warnings into one ParseResult instead of throwing. resolveImports then compares
 * each parsed interface with the stored ones by identityKey, flags endpoint duplicates and gives
 * clashing names a numeric suffix. The object holds no state.
 */
package network.columba.app.data.config

import java.io.File
import network.columba.app.rns.api.model.InterfaceConfig

/**
 * Reads the `[interfaces]` part of a Reticulum config file (or a pasted snippet of it): one
 * `[[Name]]` section per interface with `key = value` lines. Unknown types are skipped with an
 * error, unknown keys with a warning.
 */
object InterfaceConfigCodec {
    /**
     * One section that toConfig accepted, with its section name and the warnings that were also
     * added to the issue list.
     */
    data class ParsedInterface(
        val config: InterfaceConfig,
        val originalName: String,
        val warnings: List<String> = emptyList(),
    )

    /**
     * sectionName is null for line-level problems and for the no-sections error; isError marks
     * problems that dropped a section or the whole input.
     */
    data class Issue(
        val sectionName: String?,
        val message: String,
        val isError: Boolean,
    )

    data class ParseResult(
        val interfaces: List<ParsedInterface>,
        val issues: List<Issue>,
    )

    /** A parsed interface checked against the stored ones; a duplicate has the same [identityKey]. */
    data class ResolvedImport(
        val config: InterfaceConfig,
        val originalName: String,
        val duplicate: Boolean,
        val warnings: List<String>,
    )

    /**
     * Compared against each section's lower-cased keys; any other key still parses but yields an
     * "Ignored setting" warning.
     */
    private val KNOWN_KEYS =
        setOf(
            "type", "enabled", "interface_enabled", "outgoing", "target_host", "target_port", "listen_ip", "listen_port", "forward_ip",
            "forward_port", "group_id", "discovery_scope", "discovery_port", "data_port", "frequency", "bandwidth", "txpower",
            "spreadingfactor", "codingrate", "mode", "interface_mode", "network_name", "passphrase", "kiss_framing", "bootstrap_only",
            "port", "device", "name",
        )

    /**
     * Keeps only the converted configs and discards every issue; read failures such as a missing
     * file are thrown.
     */
    fun parseConfigFile(configFile: File): List<InterfaceConfig> = parseSnippet(configFile.readText()).interfaces.map { it.config }

    fun parseSnippet(text: String): ParseResult {
        val sections = mutableListOf<Pair<String, MutableMap<String, String>>>()
        val issues = mutableListOf<Issue>()
        var current: MutableMap<String, String>? = null
        // A line is split at its first '=', so "passphrase = a=b" stores "a=b". A repeated key
        // keeps its last value, and key lines before any [[...]] header are skipped without an
        // issue.
        for (raw in text.lines()) {
            // Everything from the first '#' on is dropped, including a '#' inside a value.
            val line = raw.substringBefore('#').trim()
            when {
                line.isEmpty() -> Unit
                line.startsWith("[[") && line.endsWith("]]") -> {
                    current = mutableMapOf()
                    sections += line.removePrefix("[[").removeSuffix("]]").trim() to current
                }
                // A single-bracket header such as [interfaces] closes the open section, so key
                // lines after it are ignored until the next [[...]] header.
                line.startsWith("[") -> current = null
                '=' in line && current != null -> current[line.substringBefore('=').trim().lowercase()] = line.substringAfter('=').trim()
                '=' in line -> Unit
                else -> issues += Issue(null, "Unreadable line: $line", isError = false)
            }
        }
        // A section whose conversion throws becomes an error with the exception message and is
        // left out.
        val parsed =
            sections.mapNotNull { (name, values) ->
                runCatching { toConfig(name, values) }
                    .onFailure { issues += Issue(name, it.message ?: "Invalid interface", isError = true) }
                    .getOrNull()
                    ?.let { config ->
                        val warnings = values.keys.filter { it !in KNOWN_KEYS }.map { "Ignored setting \"$it\"" }
                        warnings.forEach { issues += Issue(name, it, isError = false) }
                        ParsedInterface(config, name, warnings)
                    }
            }
        // Raised only when no [[...]] header was seen at all; if every section failed, the
        // per-section errors stand alone.
        if (sections.isEmpty()) issues += Issue(null, "No [[interface]] sections found", isError = true)
        return ParseResult(parsed, issues)
    }

    /** What makes two interfaces the same endpoint, regardless of their names. */
    fun identityKey(config: InterfaceConfig): String =
        when (config) {
            is InterfaceConfig.TCPClient -> "TCPClient:${config.targetHost.lowercase()}:${config.targetPort}"
            is InterfaceConfig.TCPServer -> "TCPServer:${config.listenIp}:${config.listenPort}"
            is InterfaceConfig.UDP -> "UDP:${config.listenIp}:${config.listenPort}:${config.forwardIp}:${config.forwardPort}"
            is InterfaceConfig.AutoInterface -> "AutoInterface:${config.groupId}"
            is InterfaceConfig.RNode -> "RNode:${config.targetDeviceName}:${config.tcpHost ?: ""}:${config.frequency}"
            is InterfaceConfig.AndroidBLE -> "AndroidBLE"
        }

    /** Marks duplicates of stored interfaces and renames imports whose names are taken ("Name (2)"). */
    fun resolveImports(interfaces: List<ParsedInterface>, existingConfigs: List<InterfaceConfig>): List<ResolvedImport> {
        // Names match exactly and each chosen name joins the set, so two imports named "Home"
        // beside a stored "Home" become "Home (2)" and "Home (3)".
        val existingKeys = existingConfigs.map { identityKey(it) }.toSet()
        val takenNames = existingConfigs.map { it.name }.toMutableSet()
        return interfaces.map { parsed ->
            val duplicate = identityKey(parsed.config) in existingKeys
            var name = parsed.originalName
            var n = 2
            // A duplicate endpoint keeps its original name even when that name is taken; the
            // counter restarts at 2 for each import.
            while (!duplicate && name in takenNames) name = "${parsed.originalName} (${n++})"
            takenNames += name
            ResolvedImport(parsed.config.withName(name), parsed.originalName, duplicate, parsed.warnings)
        }
    }

    /**
     * Picks the subtype by the exact, case-sensitive type value; any exception here rejects the
     * whole section in parseSnippet.
     */
    private fun toConfig(name: String, v: Map<String, String>): InterfaceConfig {
        // enabled wins over interface_enabled. Absent means enabled, and only yes, true or 1, in
        // any case, count as true.
        val enabled = (v["enabled"] ?: v["interface_enabled"])?.lowercase()?.let { it == "yes" || it == "true" || it == "1" } ?: true
        // An absent number gives null so the caller's default applies, but "listen_port = abc"
        // throws and rejects the section.
        fun int(key: String): Int? = v[key]?.let { it.toIntOrNull() ?: throw IllegalArgumentException("\"$key\" is not a number") }
        fun bool(key: String) = v[key]?.lowercase()?.let { it == "yes" || it == "true" || it == "1" } ?: false
        val mode = v["interface_mode"] ?: v["mode"] ?: "full"
        return when (v["type"]) {
            "AutoInterface" ->
                InterfaceConfig.AutoInterface(name, enabled, groupId = v["group_id"] ?: "", discoveryScope = v["discovery_scope"] ?: "link",
                    discoveryPort = int("discovery_port"), dataPort = int("data_port"), mode = mode)
            "TCPClientInterface" ->
                InterfaceConfig.TCPClient(name, enabled, targetHost = v["target_host"] ?: throw IllegalArgumentException("target_host is missing"),
                    targetPort = int("target_port") ?: throw IllegalArgumentException("target_port is missing"), kissFraming = bool("kiss_framing"),
                    mode = mode, networkName = v["network_name"], passphrase = v["passphrase"], bootstrapOnly = bool("bootstrap_only"))
            "TCPServerInterface" ->
                InterfaceConfig.TCPServer(name, enabled, listenIp = v["listen_ip"] ?: "0.0.0.0", listenPort = int("listen_port") ?: 4242, mode = mode,
                    networkName = v["network_name"], passphrase = v["passphrase"])
            "UDPInterface" ->
                InterfaceConfig.UDP(name, enabled, listenIp = v["listen_ip"] ?: "0.0.0.0", listenPort = int("listen_port") ?: 4242,
                    forwardIp = v["forward_ip"] ?: "255.255.255.255", forwardPort = int("forward_port") ?: 4242, mode = mode)
            "RNodeInterface" ->
                InterfaceConfig.RNode(name, enabled, targetDeviceName = v["port"] ?: v["device"] ?: "",
                    frequency = v["frequency"]?.let { it.toLongOrNull() ?: throw IllegalArgumentException("\"frequency\" is not a number") } ?: 915_000_000L,
                    bandwidth = int("bandwidth") ?: 125_000, txPower = int("txpower") ?: 7, spreadingFactor = int("spreadingfactor") ?: 7,
                    codingRate = int("codingrate") ?: 5, networkName = v["network_name"], passphrase = v["passphrase"])
            null -> throw IllegalArgumentException("type is missing")
            else -> throw IllegalArgumentException("Unsupported interface type ${v["type"]}")
        }
    }
}
