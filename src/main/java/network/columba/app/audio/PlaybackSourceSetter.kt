/*
 * Sets a fixed file as the playback engine's data source when invoked.
 */
package network.columba.app.audio

import java.io.File

private class PlaybackSourceSetter(
    private val engine: VoicePlaybackEngine,
    private val file: File,
) {
    suspend operator fun invoke() {
        engine.setDataSource(file)
    }
}
