/*
 * Supplies the grouping class's single-slot probe array, created on the first call and returned
 * from the cache afterwards.
 */
package network.columba.app.viewmodel;

// Lazily fetches the coverage probe array of the owning class once
public final class OnboardingViewModel_HiltModulesProbes {
    private static Object $jacocoData;

    private static volatile boolean $jacocoInitialized;

    public static Object get() {
        if (!$jacocoInitialized) {
            synchronized (OnboardingViewModel_HiltModulesProbes.class) {
                if (!$jacocoInitialized) {
                    // The three arguments are ignored by $jacocoInit, so passing the not-yet-set
                    // field here has no effect.
                    $jacocoData = OnboardingViewModel_HiltModules.$jacocoInit($jacocoData,"$jacocoData",Object.class);
                    $jacocoInitialized = true;
                }
            }
        }
        return $jacocoData;
    }
}
