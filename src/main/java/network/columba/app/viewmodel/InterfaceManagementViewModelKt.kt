package network.columba.app.viewmodel

import network.columba.app.rns.api.model.NetworkRestriction
import network.columba.app.util.validation.InputErrorReason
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
internal fun ValidationResult.Error.toUiMessage(): UiMessage = UiMessage.Text(messageResource(reason), args)

/** A port typed into the interface dialog: a number from 1 to 65535. */
internal fun validatePort(text: String): ValidationResult<Int> {
    val port = text.trim().toIntOrNull() ?: return ValidationResult.Error(InputErrorReason.PORT_NOT_NUMBER)
    return if (port in 1..65535) ValidationResult.Success(port) else ValidationResult.Error(InputErrorReason.PORT_RANGE)
}

/** The dialog's state with the message of each port field its type shows that holds no valid port. */
internal fun InterfaceConfigState.withPortErrors(): InterfaceConfigState {
    fun error(port: String, shown: Boolean) = if (shown) (validatePort(port) as? ValidationResult.Error)?.toUiMessage() else null
    return copy(
        listenPortError = error(listenPort, type == "TCPServer" || type == "UDP"),
        targetPortError = error(targetPort, type == "TCPClient" || type == "UDP"),
    )
}
