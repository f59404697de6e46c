package network.columba.app.test

/**
 * Logs a `service_restart` event with no extra fields.
 */
internal suspend fun handleRestartService() {
    // The empty second argument means the event carries no extra fields.
    TestController.applyAndLog("service_restart", "")
}
