package network.columba.app.data.model

/** How much of a message a notification shows. */
enum class NotificationPrivacyLevel {
    SHOW_ALL,
    SENDER_ONLY,
    HIDE_ALL,
    ;

    companion object {
        val DEFAULT = SHOW_ALL

        /**
         * The stored level; after the settings file was found corrupt and reset, the most private
         * level applies until the user chooses again.
         */
        fun resolve(stored: String?, corruptionRecovered: Boolean): NotificationPrivacyLevel =
            entries.firstOrNull { it.name == stored } ?: if (corruptionRecovered) HIDE_ALL else DEFAULT
    }
}
