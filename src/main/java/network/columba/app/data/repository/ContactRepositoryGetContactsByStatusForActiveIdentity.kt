package network.columba.app.data.repository

import network.columba.app.data.db.entity.ContactEntity

/**
 * Passes [statuses] to getContactsByStatusForActiveIdentity and returns its list unchanged.
 */
@Suppress("FunctionName")
internal suspend fun ContactRepository.`resumeGetContactsByStatusForActiveIdentity`(statuses: List<String>): List<ContactEntity> =
    this@`resumeGetContactsByStatusForActiveIdentity`.getContactsByStatusForActiveIdentity(@Suppress("ktlint:standard:argument-list-wrapping") statuses)
