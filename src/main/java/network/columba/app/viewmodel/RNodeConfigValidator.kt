/*
 * Translates validation failure reasons into Android string resource ids, so the view model can
 * report errors without holding text. messageResource picks one resource per reason, and
 * toUiMessage pairs that id with the error's args in a UiMessage.Text, leaving formatting to
 * whatever renders the message.
 */
package network.columba.app.viewmodel

import network.columba.app.R

/**
 * UI mapping for RNodeConfigValidator errors.
 */

/** Map a field error reason to the matching string resource. */
fun RNodeFieldErrorReason.messageResource(): Int =
    when (this) {
        // The when is an expression with no else branch, so adding a reason to the enum fails
        // compilation until a mapping is added here.
        RNodeFieldErrorReason.NAME_REQUIRED -> R.string.rnode_val_name_required
        RNodeFieldErrorReason.INVALID_NUMBER -> R.string.rnode_val_invalid_number
        RNodeFieldErrorReason.FREQUENCY_RANGE -> R.string.rnode_val_frequency_range
        RNodeFieldErrorReason.FREQUENCY_REQUIRED_RANGE -> R.string.rnode_val_frequency_required_range
        RNodeFieldErrorReason.BANDWIDTH_MIN -> R.string.rnode_val_bandwidth_min
        RNodeFieldErrorReason.BANDWIDTH_MAX -> R.string.rnode_val_bandwidth_max
        RNodeFieldErrorReason.BANDWIDTH_REQUIRED -> R.string.rnode_val_bandwidth_required
        RNodeFieldErrorReason.SF_MIN -> R.string.rnode_val_sf_min
        RNodeFieldErrorReason.SF_MAX -> R.string.rnode_val_sf_max
        RNodeFieldErrorReason.SF_REQUIRED -> R.string.rnode_val_sf_required
        RNodeFieldErrorReason.CR_MIN -> R.string.rnode_val_cr_min
        RNodeFieldErrorReason.CR_MAX -> R.string.rnode_val_cr_max
        RNodeFieldErrorReason.CR_REQUIRED -> R.string.rnode_val_cr_required
        RNodeFieldErrorReason.TX_POWER_MIN -> R.string.rnode_val_tx_power_min
        RNodeFieldErrorReason.TX_POWER_MAX -> R.string.rnode_val_tx_power_max
        RNodeFieldErrorReason.TX_POWER_REQUIRED -> R.string.rnode_val_tx_power_required
        // Kept apart from TX_POWER_REQUIRED, so the case without a region shows its own text
        // rather than the general one.
        RNodeFieldErrorReason.TX_POWER_REQUIRED_NO_REGION -> R.string.rnode_val_tx_power_required_no_region
        RNodeFieldErrorReason.AIRTIME_MIN -> R.string.rnode_val_airtime_min
        RNodeFieldErrorReason.AIRTIME_MAX -> R.string.rnode_val_airtime_max
        // The regional airtime limit has its own resource, distinct from the plain AIRTIME_MAX
        // message.
        RNodeFieldErrorReason.AIRTIME_REGIONAL_MAX -> R.string.rnode_val_airtime_regional_max
    }

/** Convert a FieldError into a UI-renderable message. */
fun FieldError.toUiMessage(): UiMessage =
    UiMessage.Text(reason.messageResource(), args)
