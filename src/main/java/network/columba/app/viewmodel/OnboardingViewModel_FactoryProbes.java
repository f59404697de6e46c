/*
 * Loads and caches the factory's probe array once, using a volatile flag checked both outside and
 * inside a lock on this class.
 */
package network.columba.app.viewmodel;

// Lazily fetches the coverage probe array of the owning class once
public final class OnboardingViewModel_FactoryProbes {
    private static Object $jacocoData;

    private static volatile boolean $jacocoInitialized;

    public static Object get() {
        if (!$jacocoInitialized) {
            synchronized (OnboardingViewModel_FactoryProbes.class) {
                if (!$jacocoInitialized) {
                    // Under the lock the flag is checked a second time, so two threads racing past
                    // the first check still fetch the array only once.
                    $jacocoData = OnboardingViewModel_Factory.$jacocoInit($jacocoData,"$jacocoData",Object.class);
                    $jacocoInitialized = true;
                }
            }
        }
        return $jacocoData;
    }
}
