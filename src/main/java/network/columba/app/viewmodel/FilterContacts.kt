package network.columba.app.viewmodel

import network.columba.app.data.model.EnrichedContact
import network.columba.app.rns.api.model.NodeType

/**
 * Filters a list of contacts based on a search query and node type filters.
 *
 * Matches against displayName, destinationHash, announceName, and tags.
 * When both query and types are blank/empty, returns the list unchanged.
 */
internal fun filterContacts(
    contacts: List<EnrichedContact>,
    rawQuery: String,
    selectedTypes: Set<NodeType>,
): List<EnrichedContact> {
    // A blank query with no types returns the same list instance, not a copy.
    if (rawQuery.isBlank() && selectedTypes.isEmpty()) return contacts

    // Trimmed so a query like " abc " still matches "abc".
    val query = rawQuery.trim()
    // Types are matched by enum name against contact.nodeType.
    val typeNames = selectedTypes.map { it.name }.toSet()

    return contacts.filter { contact ->
        val matchesQuery =
            query.isEmpty() ||
                contact.displayName.contains(query, ignoreCase = true) ||
                contact.destinationHash.contains(query, ignoreCase = true) ||
                contact.announceName?.contains(query, ignoreCase = true) == true ||
                contact.tagsList.any { tag ->
                    tag.contains(query, ignoreCase = true)
                }
        val matchesType = typeNames.isEmpty() || typeNames.contains(contact.nodeType)
        matchesQuery && matchesType
    }
}
