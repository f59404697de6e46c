package network.columba.app.viewmodel

import network.columba.app.data.model.EnrichedContact

/**
 * Contacts grouped into an optional [relay], the [pinned] contacts and [all] contacts.
 */
data class ContactGroups(
    val relay: EnrichedContact?,
    val pinned: List<EnrichedContact>,
    val all: List<EnrichedContact>,
)
