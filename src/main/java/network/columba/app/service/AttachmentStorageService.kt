/*
 * Declares a Hilt singleton that holds the application context and the conversation repository. No
 * members are declared here that use them.
 */
package network.columba.app.service

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import network.columba.app.data.repository.ConversationRepository

/** Attachment storage for the attachment screen. */
@Singleton
class AttachmentStorageService
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        private val conversationRepository: ConversationRepository,
    )
