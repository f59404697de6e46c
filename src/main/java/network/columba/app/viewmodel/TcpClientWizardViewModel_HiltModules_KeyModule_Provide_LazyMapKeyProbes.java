/*
 * Caches the LazyMapKey class's probe array using a volatile flag plus a synchronized second
 * check, so $jacocoInit runs at most once even under concurrent first calls.
 */
package network.columba.app.viewmodel;

/**
 * Lazily loads the coverage probe array of TcpClientWizardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class TcpClientWizardViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes {
    private static volatile boolean __probesInitialized;
    private static Object __probesData;

    public static Object get() {
        if (!__probesInitialized) {
            synchronized (TcpClientWizardViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.class) {
                if (!__probesInitialized) {
                    // The static initializer of the key class calls get() first, so this runs
                    // during that class's initialization.
                    __probesData = TcpClientWizardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
                    __probesInitialized = true;
                }
            }
        }
        return __probesData;
    }
}
