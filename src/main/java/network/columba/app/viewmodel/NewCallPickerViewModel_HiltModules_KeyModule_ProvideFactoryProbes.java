/*
 * Lazily caches the probe array for the key-set provide factory; its get, create and both provide
 * paths share this single array.
 */
package network.columba.app.viewmodel;

public final class NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactoryProbes {

    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            // The volatile flag is set only after CONST is assigned, so no thread can see the flag
            // as true while the array is still null.
            synchronized (NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactoryProbes.class) {
                if (!INITIALIZED) {
                    CONST = (Object) NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit(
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
