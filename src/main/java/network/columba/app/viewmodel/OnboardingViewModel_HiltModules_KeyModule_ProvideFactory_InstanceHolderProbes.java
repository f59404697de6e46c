/*
 * Caches the probe array of the nested InstanceHolder, fetching it once from the coverage runtime
 * on first use.
 */
package network.columba.app.viewmodel;

// Lazily fetches the coverage probe array of the owning class once
public final class OnboardingViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes {
    private static Object $jacocoData;

    private static volatile boolean $jacocoInitialized;

    public static Object get() {
        if (!$jacocoInitialized) {
            synchronized (OnboardingViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.class) {
                if (!$jacocoInitialized) {
                    // The holder's static block is the first caller, so this fetch happens during
                    // the holder's class initialization, just after INSTANCE is created.
                    $jacocoData = OnboardingViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit($jacocoData,"$jacocoData",Object.class);
                    $jacocoInitialized = true;
                }
            }
        }
        return $jacocoData;
    }
}
