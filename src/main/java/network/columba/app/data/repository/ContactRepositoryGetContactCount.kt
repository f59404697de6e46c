/*
 * Suspending wrapper that returns getContactCount's result unchanged.
 */
package network.columba.app.data.repository

@Suppress("FunctionName")
internal suspend fun ContactRepository.`resumeGetContactCount`(): Int = this@`resumeGetContactCount`.getContactCount()
