/*
 * Caches ThemeEditorViewModel_HiltModules' one-slot probe array, with the volatile flag skipping
 * the lock after the first call and the inner check preventing a second $jacocoInit.
 */
package network.columba.app.viewmodel;

/**
 * Lazily loads the coverage probe array of ThemeEditorViewModel_HiltModules.
 */
public final class ThemeEditorViewModel_HiltModulesProbes {
    private static volatile boolean __probesInitialized;
    private static Object __probesData;

    public static Object get() {
        if (!__probesInitialized) {
            synchronized (ThemeEditorViewModel_HiltModulesProbes.class) {
                if (!__probesInitialized) {
                    __probesData = ThemeEditorViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);
                    __probesInitialized = true;
                }
            }
        }
        return __probesData;
    }
}
