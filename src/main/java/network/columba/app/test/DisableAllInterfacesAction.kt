package network.columba.app.test

import kotlinx.coroutines.flow.first

/**
 * Iterates all interfaces and disables those that are currently enabled,
 * then applies the change and logs how many were disabled.
 */
internal class DisableAllInterfacesAction {
    suspend operator fun invoke() {
        val interfaces = TestController.interfaceRepo!!.allInterfaceEntities.first()
        var disabled = 0
        for (iface in interfaces) {
            // Only interfaces that are enabled are toggled and counted, so the count shows changes
            // made, not total interfaces.
            if (iface.enabled) {
                TestController.interfaceRepo!!.toggleInterfaceEnabled(iface.id, false)
                disabled++
            }
        }
        // Changes are applied once, after every toggle.
        TestController.applyAndLog("interfaces_disabled", "count=$disabled")
    }
}
