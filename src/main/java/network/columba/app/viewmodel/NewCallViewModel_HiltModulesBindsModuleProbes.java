/*
 * Lazily caches the one-slot probe array for NewCallViewModel_HiltModules.BindsModule, shared by
 * every caller.
 */
package network.columba.app.viewmodel;

public final class NewCallViewModel_HiltModulesBindsModuleProbes {

    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        // The volatile flag is written after CONST, so a thread that sees it as true also sees the
        // array.
        if (!INITIALIZED) {
            synchronized (NewCallViewModel_HiltModulesBindsModuleProbes.class) {
                if (!INITIALIZED) {
                    CONST = (Object) NewCallViewModel_HiltModules.BindsModule.$jacocoInit(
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
