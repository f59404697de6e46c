/*
 * Caches the InstanceHolder's probe array with double-checked locking, so the holder's $jacocoInit
 * runs at most once and later calls return the same array without locking.
 */
package network.columba.app.viewmodel;

/**
 * Lazily loads the coverage probe array of the factory's instance holder.
 */
public final class TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes {
    private static volatile boolean __probesInitialized;
    private static Object __probesData;

    public static Object get() {
        if (!__probesInitialized) {
            synchronized (TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.class) {
                if (!__probesInitialized) {
                    // Points at the nested InstanceHolder's $jacocoInit, so the cached array is
                    // the holder's two-slot one, not the outer factory's.
                    __probesData = TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
                    __probesInitialized = true;
                }
            }
        }
        return __probesData;
    }
}
