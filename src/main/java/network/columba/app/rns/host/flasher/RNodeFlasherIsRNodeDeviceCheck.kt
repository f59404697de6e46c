package network.columba.app.rns.host.flasher

import android.util.Log
import java.util.concurrent.CancellationException

// Connects to the device, probes whether it answers as an RNode and always disconnects afterwards.
internal suspend fun RNodeFlasher.isRNodeDeviceCheck(deviceId: Int): Boolean {
    try {
        if (usbBridge.connect(deviceId, baudRate = 115200)) {
            return detector.isRNode()
        }
    } catch (e: CancellationException) {
        // CancellationException is itself an Exception, so rethrow it first; otherwise the catch
        // below would swallow coroutine cancellation.
        throw e
    } catch (e: Exception) {
        Log.e("Columba:RNodeFlasher", "RNode identity detection failed", e)
    } finally {
        usbBridge.disconnect()
    }
    return false
}
