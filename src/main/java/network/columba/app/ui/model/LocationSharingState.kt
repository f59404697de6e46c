package network.columba.app.ui.model

/** Who shares their location in a conversation. */
enum class LocationSharingState {
    NONE,
    SHARING_WITH_THEM,
    THEY_SHARE_WITH_ME,
    MUTUAL,
}
