/*
 * Caches the outer factory's probe array with double-checked locking: the volatile flag lets later
 * callers skip the lock, and the second check inside synchronized makes $jacocoInit run at most
 * once even when threads race.
 */
package network.columba.app.viewmodel;

/**
 * Lazily loads the coverage probe array of TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactory.
 */
public final class TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactoryProbes {
    private static volatile boolean __probesInitialized;
    /**
     * Written before the volatile flag is set, so any reader that sees the flag true also sees
     * this value.
     */
    private static Object __probesData;

    public static Object get() {
        if (!__probesInitialized) {
            synchronized (TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactoryProbes.class) {
                if (!__probesInitialized) {
                    __probesData = TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit(null, "$jacocoData", Object.class);
                    __probesInitialized = true;
                }
            }
        }
        return __probesData;
    }
}
