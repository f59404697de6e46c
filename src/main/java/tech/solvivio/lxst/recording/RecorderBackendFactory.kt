package tech.solvivio.lxst.recording

import java.io.File

/**
 * Creates the [RecorderBackend] that writes one recording to `outputFile` using `config`.
 */
public fun interface RecorderBackendFactory {
    /**
     * The production factory builds a fresh backend on every call, reusing none.
     */
    public fun create(
        outputFile: File,
        config: RecordingConfig,
    ): RecorderBackend
}
