/*
 * Caches KeyModule's probe array. It is fetched once under the class lock and then read through
 * the volatile flag without locking.
 */
package network.columba.app.viewmodel;

// Lazily fetches the coverage probe array of the owning class once
public final class OnboardingViewModel_HiltModules_KeyModuleProbes {
    private static Object $jacocoData;

    private static volatile boolean $jacocoInitialized;

    public static Object get() {
        if (!$jacocoInitialized) {
            synchronized (OnboardingViewModel_HiltModules_KeyModuleProbes.class) {
                if (!$jacocoInitialized) {
                    // Fetches the array from KeyModule's own $jacocoInit, which sizes it at two
                    // slots: 0 for the constructor and 1 for provide.
                    $jacocoData = OnboardingViewModel_HiltModules.KeyModule.$jacocoInit($jacocoData,"$jacocoData",Object.class);
                    $jacocoInitialized = true;
                }
            }
        }
        return $jacocoData;
    }
}
