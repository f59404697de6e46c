/*
 * Lazily obtains and caches the factory's five-slot probe array, guarding the first fetch with a
 * lock on this class.
 */
package network.columba.app.viewmodel;

// Lazily fetches the coverage probe array of the owning class once
public final class OnboardingViewModel_HiltModules_KeyModule_ProvideFactoryProbes {
    private static Object $jacocoData;

    private static volatile boolean $jacocoInitialized;

    public static Object get() {
        if (!$jacocoInitialized) {
            synchronized (OnboardingViewModel_HiltModules_KeyModule_ProvideFactoryProbes.class) {
                if (!$jacocoInitialized) {
                    // The stored array is shared by the factory's constructor, get, create and
                    // provide, each of which writes only its own index.
                    $jacocoData = OnboardingViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit($jacocoData,"$jacocoData",Object.class);
                    $jacocoInitialized = true;
                }
            }
        }
        return $jacocoData;
    }
}
