package tech.solvivio.lxst.core

/** Coroutine body launched when recording starts: runs the recording loop. */
internal suspend fun AudioDevice.runRecordingLoop() = recordingLoop()
