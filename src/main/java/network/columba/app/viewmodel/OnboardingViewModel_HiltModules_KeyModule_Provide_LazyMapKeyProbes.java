/*
 * Returns the cached probe array of KeyModule's lazy-key class. It fetches the array once on the
 * first call, with double-checked locking.
 */
package network.columba.app.viewmodel;

// Lazily fetches the coverage probe array of the owning class once
public final class OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes {
    private static Object $jacocoData;

    private static volatile boolean $jacocoInitialized;

    public static Object get() {
        if (!$jacocoInitialized) {
            synchronized (OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.class) {
                if (!$jacocoInitialized) {
                    // The unsynchronized flag check above returns quickly once this block has run,
                    // so later calls never take the lock.
                    $jacocoData = OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit($jacocoData,"$jacocoData",Object.class);
                    $jacocoInitialized = true;
                }
            }
        }
        return $jacocoData;
    }
}
