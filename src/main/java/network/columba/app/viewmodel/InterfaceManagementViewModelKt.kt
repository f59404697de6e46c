package network.columba.app.viewmodel

import network.columba.app.rns.api.model.NetworkRestriction
import network.columba.app.util.validation.ValidationResult
import network.columba.app.util.validation.messageResource

/**
 * Default network restriction for a new interface of the given type: AutoInterface is limited
 * to Wi-Fi, every other type may use any network.
 */
internal fun defaultNetworkRestriction(type: String): NetworkRestriction = when (type) {
    "AutoInterface" -> NetworkRestriction.WIFI_ONLY
    "AndroidBLE" -> NetworkRestriction.ANY
    "RNode" -> NetworkRestriction.ANY
    "UDP" -> NetworkRestriction.ANY

    else -> NetworkRestriction.ANY
}

/** Map a typed interface-config validation error to a [UiMessage] resource for the alert. */
private fun ValidationResult.Error.toUiMessage(): UiMessage = UiMessage.Text(messageResource(reason), args)
