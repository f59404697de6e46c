package network.columba.app.viewmodel

import network.columba.app.R

/** Returns true if the interface is clickable (offline or failed). */
fun InterfaceInfo.isClickable(): Boolean = !online || error != null

/** Returns the appropriate dialog title resource based on error state. */
fun InterfaceInfo.getDialogTitleRes(): Int =
    if (error != null) R.string.debug_dialog_interface_failed else R.string.debug_dialog_interface_offline

/** Returns the icon type based on interface state. */
fun InterfaceInfo.getIconType(): InterfaceIconType =
    when {
        // online is checked first, so an online interface with an error still gets CHECK_CIRCLE,
        // though isClickable returns true for it.
        online -> InterfaceIconType.CHECK_CIRCLE
        error != null -> InterfaceIconType.ERROR
        else -> InterfaceIconType.WARNING
    }
