package network.columba.app.data.model

import androidx.annotation.StringRes

/** A channel slot that a community uses in a frequency region. */
data class CommunitySlot(
    val name: String,
    val regionId: String,
    val slot: Int,
    @StringRes val description: Int,
)
