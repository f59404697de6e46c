/*
 * Shuts down the camera executor when the Compose effect that returned this result is disposed.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.DisposableEffectResult

import java.util.concurrent.ExecutorService

private class ShutdownExecutorOnDispose(
    private val cameraExecutor: ExecutorService,
) : DisposableEffectResult {
    override fun dispose() {
        cameraExecutor.shutdown()
    }
}
