/*
 * Lazily fetches and caches the probe array for the outer NewCallPickerViewModel_HiltModules
 * class.
 */
package network.columba.app.viewmodel;

public final class NewCallPickerViewModel_HiltModulesProbes {

    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        // The fast path skips the lock once the volatile flag is set; the check inside the lock
        // keeps the fetch to a single call.
        if (!INITIALIZED) {
            synchronized (NewCallPickerViewModel_HiltModulesProbes.class) {
                if (!INITIALIZED) {
                    CONST = (Object) NewCallPickerViewModel_HiltModules.$jacocoInit(
                        null,
                        "$jacocoData",
                        Object.class);
                    INITIALIZED = true;
                }
            }
        }

        return CONST;
        
    }
}
