package network.columba.app.data.config

import android.util.Log
import network.columba.app.rns.api.model.InterfaceConfig
import java.io.File

/**
 * Parses RNS config files and extracts interface configurations. Thin facade over [InterfaceConfigCodec.parseConfigFile].
 */
object ConfigFileParser {
    private const val TAG = "ConfigFileParser"

    /**
     * Any parse failure is logged and yields an empty list, indistinguishable from a file
     * declaring no interfaces.
     */
    fun parseConfigFile(configFile: File): List<InterfaceConfig> =
        try {
            InterfaceConfigCodec.parseConfigFile(configFile)
        } catch (e: Exception) {
            Log.e(TAG, "Error parsing config file", e)
            emptyList()
        }
}
