/*
 * Lazily caches the two-slot probe array used by this lazy-key holder's initializer and
 * constructor.
 */
package network.columba.app.viewmodel;

public final class NewCallViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes {

    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            // Double-checked locking on the volatile flag, so $jacocoInit runs once however many
            // threads call get().
            synchronized (NewCallViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.class) {
                if (!INITIALIZED) {
                    CONST = (Object) NewCallViewModel_HiltModules_BindsModule_Binds_LazyMapKey.$jacocoInit(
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
