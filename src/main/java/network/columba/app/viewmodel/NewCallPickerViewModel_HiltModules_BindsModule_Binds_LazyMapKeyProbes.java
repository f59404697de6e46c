/*
 * Lazily caches the two-slot probe array used by the BindsModule lazy-key holder's initializer and
 * constructor.
 */
package network.columba.app.viewmodel;

public final class NewCallPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes {

    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (NewCallPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.class) {
                // Double-checked locking on the volatile flag, so $jacocoInit runs once even when
                // several threads call get() at the same time.
                if (!INITIALIZED) {
                    CONST = (Object) NewCallPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.$jacocoInit(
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
