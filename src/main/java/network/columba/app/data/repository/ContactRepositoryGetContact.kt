package network.columba.app.data.repository

import network.columba.app.data.db.entity.ContactEntity

/**
 * Delegates to getContact for [destinationHash]; the result may be null.
 */
@Suppress("FunctionName")
internal suspend fun ContactRepository.`resumeGetContact`(destinationHash: String): ContactEntity? =
    this@`resumeGetContact`.getContact(@Suppress("ktlint:standard:argument-list-wrapping") destinationHash)
