/*
 * Forwards the message font scale unchanged to the settings repository, suspending until that call
 * returns.
 */
package network.columba.app.viewmodel

suspend fun MessagingViewModel.saveMessageFontScale(scale: Float) {
    settingsRepository.saveMessageFontScale(scale)
}
