/*
 * Lazily caches the two-slot probe array for NewCallViewModel_HiltModules.KeyModule.
 */
package network.columba.app.viewmodel;

public final class NewCallViewModel_HiltModulesKeyModuleProbes {

    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        // The check is repeated inside the lock so that threads which raced on the first check
        // fetch the array only once.
        if (!INITIALIZED) {
            synchronized (NewCallViewModel_HiltModulesKeyModuleProbes.class) {
                if (!INITIALIZED) {
                    CONST = (Object) NewCallViewModel_HiltModules.KeyModule.$jacocoInit(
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
