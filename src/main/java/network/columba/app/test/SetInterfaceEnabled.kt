package network.columba.app.test

import android.util.Log

/**
 * Toggle an interface's `enabled` flag by `name`, then apply and log the
 * change. An unknown name is reported as `not_found`.
 */
internal suspend fun setInterfaceEnabled(
    name: String,
    enabled: Boolean,
) {
    // Throws if interfaceRepo is unset; an unknown name logs an error and skips the toggle.
    val iface = TestController.interfaceRepo!!.findInterfaceByName(name)
    if (iface == null) {
        // The error tag follows the requested action.
        val tag = if (enabled) "interface_enable_err" else "interface_disable_err"
        Log.i("COLUMBA_TEST", "$tag name=${escape(name)} reason=not_found")
        return
    }
    TestController.interfaceRepo!!.toggleInterfaceEnabled(iface.id, enabled)
    val action = if (enabled) "interface_enabled" else "interface_disabled"
    TestController.applyAndLog(action, "name=${escape(name)} id=${iface.id}")
}
