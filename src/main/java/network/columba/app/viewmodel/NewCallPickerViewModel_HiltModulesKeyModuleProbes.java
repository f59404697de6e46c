/*
 * Caches the probe array for NewCallPickerViewModel_HiltModules.KeyModule, which holds two slots,
 * fetched on the first get().
 */
package network.columba.app.viewmodel;

public final class NewCallPickerViewModel_HiltModulesKeyModuleProbes {

    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (NewCallPickerViewModel_HiltModulesKeyModuleProbes.class) {
                if (!INITIALIZED) {
                    CONST = (Object) NewCallPickerViewModel_HiltModules.KeyModule.$jacocoInit(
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
