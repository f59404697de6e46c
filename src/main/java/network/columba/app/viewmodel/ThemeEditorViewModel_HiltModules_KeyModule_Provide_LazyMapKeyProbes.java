/*
 * Fetches the probe array of the ThemeEditorViewModel key class once and caches it. Double-checked
 * locking lets concurrent first callers share a single fetch.
 */
package network.columba.app.viewmodel;

// Loads the coverage probes once and caches them.
public final class ThemeEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes {
    private static Object CONST;
    /**
     * Volatile, so a thread that reads true also sees the CONST written before it.
     */
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (ThemeEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.class) {
                if (!INITIALIZED) {
                    CONST = (Object) ThemeEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
                    // Set only after CONST is assigned, so no reader sees the flag while CONST is
                    // still null.
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}
