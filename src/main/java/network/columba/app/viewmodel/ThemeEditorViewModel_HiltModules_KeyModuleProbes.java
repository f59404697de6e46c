/*
 * Caches KeyModule's two-slot probe array with double-checked locking, so $jacocoInit runs at most
 * once across threads.
 */
package network.columba.app.viewmodel;

/**
 * Lazily loads the coverage probe array of ThemeEditorViewModel_HiltModules.KeyModule.
 */
public final class ThemeEditorViewModel_HiltModules_KeyModuleProbes {
    private static volatile boolean __probesInitialized;
    private static Object __probesData;

    public static Object get() {
        if (!__probesInitialized) {
            synchronized (ThemeEditorViewModel_HiltModules_KeyModuleProbes.class) {
                if (!__probesInitialized) {
                    // Both the private constructor and provide() read this array, so they share
                    // one cached instance.
                    __probesData = ThemeEditorViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
                    __probesInitialized = true;
                }
            }
        }
        return __probesData;
    }
}
