package network.columba.app.rns.host

import kotlinx.coroutines.flow.first

/**
 * Waits for the first backend status that passes the filter, runs [PythonCallManager.setup] if it
 * has not run yet, then installs the telephony hooks on the backend.
 */
internal suspend fun PythonCallManager.onBackendReady() {
    // Suspends until a status passes the filter; throws NoSuchElementException if upstream
    // completes first.
    BackendStatusFilterFlow(backendStatusFlow).first()
    if (!setupRan) {
        try {
            setup()
        } catch (e: Throwable) {
            android.util.Log.e("PythonCallManager", "Auto-setup on backend READY failed", e)
        }
    }
    val impl = backend.telephonyImpl

    impl.setProfileAwareCallHook { destHex, profileCode -> call(destHex, profileCode) }
    impl.setSetIncomingEnabledHook(IncomingEnabledHook(this))
    // Read hooks return null until the lateinit telephone is initialized.
    impl.setActiveProfileAbbreviationReadHook {
        if (telephoneReady) telephone.activeProfile.abbreviation else null
    }
    impl.setActiveProfileCodeReadHook {
        if (telephoneReady) telephone.activeProfile.id else null
    }
    impl.setSwitchCallProfileHook(SwitchCallProfileHook(this))
    impl.setCallModeReadHook {
        if (telephoneReady) telephone.activeMode.abbreviation else null
    }
    impl.setCycleCallModeHook(CycleCallModeHook(this))
    impl.setSetPttActiveHook(SetPttActiveHook(this))
}
