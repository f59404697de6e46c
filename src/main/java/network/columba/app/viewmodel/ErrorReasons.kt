package network.columba.app.viewmodel

/** Why a manual announce failed; see [messageResource]. */
enum class AnnounceErrorReason { UNKNOWN, TRIGGER_FAILED }

/** Why adding or removing a contact failed. */
enum class ContactToggleErrorReason { IDENTITY_NOT_AVAILABLE, UPDATE_FAILED }

/** Why adding a contact from typed or scanned input failed. */
enum class AddContactErrorReason { INVALID_INPUT, ADD_FAILED }

/** Why a call destination typed by the user was refused. */
enum class NewCallInvalidReason { INVALID_IDENTITY_HASH, INVALID_DESTINATION_HASH }

/** Which kind of hash the new-call input expects. */
enum class NewCallInputMode { IDENTITY_HASH, LXST_DESTINATION_HASH }

/** Why a field of the RNode radio configuration is invalid. */
enum class RNodeFieldErrorReason {
    NAME_REQUIRED,
    INVALID_NUMBER,
    FREQUENCY_RANGE,
    FREQUENCY_REQUIRED_RANGE,
    BANDWIDTH_MIN,
    BANDWIDTH_MAX,
    BANDWIDTH_REQUIRED,
    SF_MIN,
    SF_MAX,
    SF_REQUIRED,
    CR_MIN,
    CR_MAX,
    CR_REQUIRED,
    TX_POWER_MIN,
    TX_POWER_MAX,
    TX_POWER_REQUIRED,
    TX_POWER_REQUIRED_NO_REGION,
    AIRTIME_MIN,
    AIRTIME_MAX,
    AIRTIME_REGIONAL_MAX,
}

/** Why calling a peer again from the call details failed; passed by name through navigation. */
enum class CallInitiationFailure { NO_DESTINATION, CALL_FAILED }
