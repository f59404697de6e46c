package network.columba.app.data.repository

import network.columba.app.data.db.entity.ContactEntity

/**
 * Passes null to getContactsByStatusForActiveIdentity and returns its list unchanged.
 */
@Suppress("FunctionName")
internal suspend fun ContactRepository.`resumeGetContactsByStatusForActiveIdentity`(): List<ContactEntity> =
    this@`resumeGetContactsByStatusForActiveIdentity`.getContactsByStatusForActiveIdentity(@Suppress("ktlint:standard:argument-list-wrapping") null)
