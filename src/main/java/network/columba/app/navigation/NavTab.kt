package network.columba.app.navigation

import network.columba.app.Screen

/** A bottom-bar tab; the chosen tabs are stored as a CSV of [id]s. */
enum class NavTab(val id: String, val screen: Screen) {
    CHATS("chats", Screen.Chats),
    ANNOUNCES("announces", Screen.Announces),
    CONTACTS("contacts", Screen.Contacts),
    IDENTITY("identity", Screen.Identity),
    SETTINGS("settings", Screen.Settings),
    ;

    companion object {
        val DEFAULT: List<NavTab> = listOf(CHATS, ANNOUNCES, CONTACTS, SETTINGS)

        /**
         * Known ids in the given order without repeats; nothing usable yields [DEFAULT]. Chats, where
         * the app starts, leads and Settings stays, so the bar always shows and leads back to Settings.
         */
        fun sanitize(csv: String): List<NavTab> =
            csv.split(',')
                .mapNotNull { id -> entries.firstOrNull { it.id == id.trim() } }
                .ifEmpty { DEFAULT }
                .let { (listOf(CHATS) + it + SETTINGS).distinct() }
    }
}
