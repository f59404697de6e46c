/*
 * Caches the probe array for NewCallPickerViewModel_HiltModules.BindsModule, fetched on the first
 * get() and then shared by every caller.
 */
package network.columba.app.viewmodel;

public final class NewCallPickerViewModel_HiltModulesBindsModuleProbes {

    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        // Double-checked locking: CONST is written before the volatile flag, so a thread that
        // reads the flag as true also sees the array.
        if (!INITIALIZED) {
            synchronized (NewCallPickerViewModel_HiltModulesBindsModuleProbes.class) {
                // The second check inside the lock stops two racing threads from both calling
                // $jacocoInit.
                if (!INITIALIZED) {
                    CONST = (Object) NewCallPickerViewModel_HiltModules.BindsModule.$jacocoInit(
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
