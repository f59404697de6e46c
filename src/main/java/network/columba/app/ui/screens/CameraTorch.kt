package network.columba.app.ui.screens

import androidx.camera.core.Camera
import androidx.compose.runtime.MutableState

/** Enable or disable the camera torch based on the bound camera. */
internal fun enableCameraTorch(
    torchEnabled: Boolean,
    cameraState: MutableState<Camera?>,
) {
    // Does nothing while no camera is bound and the state holds null.
    cameraState.value?.cameraControl?.enableTorch(torchEnabled)
}
