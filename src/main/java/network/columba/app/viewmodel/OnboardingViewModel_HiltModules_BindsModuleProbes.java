/*
 * Caches the probe array of the nested BindsModule. The array is fetched from the JaCoCo runtime
 * at most once, even under concurrent first calls.
 */
package network.columba.app.viewmodel;

// Lazily fetches the coverage probe array of the owning class once
public final class OnboardingViewModel_HiltModules_BindsModuleProbes {
    private static Object $jacocoData;

    private static volatile boolean $jacocoInitialized;

    public static Object get() {
        if (!$jacocoInitialized) {
            synchronized (OnboardingViewModel_HiltModules_BindsModuleProbes.class) {
                if (!$jacocoInitialized) {
                    // Calls BindsModule's own $jacocoInit, so this cache holds the nested class's
                    // array and not the outer class's.
                    $jacocoData = OnboardingViewModel_HiltModules.BindsModule.$jacocoInit($jacocoData,"$jacocoData",Object.class);
                    $jacocoInitialized = true;
                }
            }
        }
        return $jacocoData;
    }
}
