/*
 * Lazily caches the two-slot probe array used by the KeyModule lazy-key holder's initializer and
 * constructor.
 */
package network.columba.app.viewmodel;

public final class NewCallPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes {

    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (NewCallPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.class) {
                // Double-checked locking keeps the fetch to a single $jacocoInit call and
                // publishes the array through the volatile flag.
                if (!INITIALIZED) {
                    CONST = (Object) NewCallPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit(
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
