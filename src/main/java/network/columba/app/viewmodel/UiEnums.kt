package network.columba.app.viewmodel

/** Progress of pairing an RNode over Bluetooth while it is attached by USB. */
enum class UsbPairingPhase { Scanning, Pairing, AwaitingPin, WaitingForConfirmation, Done, Failed }

/** Icon shown for an interface's status. */
enum class InterfaceIconType { CHECK_CIRCLE, ERROR, WARNING }

/** How the APK is offered to a nearby device. */
enum class SharingMode { WIFI, HOTSPOT }

/** The collapsible cards of the settings screen; their names key SettingsState.cardExpansionStates. */
enum class SettingsCardId {
    IDENTITY,
    NETWORK,
    NOTIFICATIONS,
    PRIVACY,
    LOCATION_SHARING,
    MESSAGE_DELIVERY,
    IMAGE_COMPRESSION,
    THEME,
    BOTTOM_NAVIGATION,
    VOICE_CALLS,
    TELEMETRY,
    BATTERY,
    SHARED_INSTANCE,
    APP_UPDATE,
    ADVANCED,
    ABOUT,
}

/** The two lists of the chats screen. */
enum class ChatsSegment { MESSAGES, VOICE }

/** The steps of the firmware flasher, in order. */
enum class FlasherStep { DEVICE_SELECTION, DEVICE_DETECTION, FIRMWARE_SELECTION, FLASH_PROGRESS, COMPLETE }

/** The steps of the RNode wizard, in order. */
enum class WizardStep { DEVICE_DISCOVERY, REGION_SELECTION, MODEM_PRESET, FREQUENCY_SLOT, REVIEW_CONFIGURE }

/** Whether the peer of a call record is blocked, as far as it could be looked up. */
enum class BlockLookupState { LOADING, BLOCKED, UNBLOCKED, ERROR }

/** One-shot events of the shared-instance access settings. */
sealed interface SharedInstanceAccessEvent {
    data class Copy(val configuration: String) : SharedInstanceAccessEvent

    data object Unavailable : SharedInstanceAccessEvent
}
