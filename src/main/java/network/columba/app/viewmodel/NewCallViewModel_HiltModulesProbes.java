/*
 * Lazily fetches and caches the probe array for the outer NewCallViewModel_HiltModules class.
 */
package network.columba.app.viewmodel;

public final class NewCallViewModel_HiltModulesProbes {

    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        // The fast path avoids the lock once the flag is set; the inner check keeps the fetch to a
        // single call.
        if (!INITIALIZED) {
            synchronized (NewCallViewModel_HiltModulesProbes.class) {
                if (!INITIALIZED) {
                    CONST = (Object) NewCallViewModel_HiltModules.$jacocoInit(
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
