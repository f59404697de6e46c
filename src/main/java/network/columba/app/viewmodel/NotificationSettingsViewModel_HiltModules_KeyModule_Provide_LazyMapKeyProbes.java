/*
 * Fetches the probe array of the lazy-key class on the first call and returns the cached array on
 * every later call. It uses double-checked locking on its own class object.
 */
package network.columba.app.viewmodel;

// Lazily fetches the coverage probe array of the owning class once
public final class NotificationSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes {
    private static Object $jacocoData;

    private static volatile boolean $jacocoInitialized;

    public static Object get() {
        if (!$jacocoInitialized) {
            synchronized (NotificationSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.class) {
                if (!$jacocoInitialized) {
                    $jacocoData = NotificationSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit($jacocoData,"$jacocoData",Object.class);
                    // The flag is set only after the array is stored, and the volatile write makes
                    // that array visible to any thread that later reads the flag as true without
                    // taking the lock.
                    $jacocoInitialized = true;
                }
            }
        }
        return $jacocoData;
    }
}
