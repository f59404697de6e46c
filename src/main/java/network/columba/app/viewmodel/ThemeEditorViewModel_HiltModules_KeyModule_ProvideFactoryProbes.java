/*
 * Caches this key factory's probe array with a volatile flag and a synchronized second check, so
 * its $jacocoInit runs at most once and the same array is returned afterwards.
 */
package network.columba.app.viewmodel;

/**
 * Lazily loads the coverage probe array of ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactory.
 */
public final class ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactoryProbes {
    private static volatile boolean __probesInitialized;
    private static Object __probesData;

    public static Object get() {
        if (!__probesInitialized) {
            synchronized (ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactoryProbes.class) {
                if (!__probesInitialized) {
                    __probesData = ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit(null, "$jacocoData", Object.class);
                    __probesInitialized = true;
                }
            }
        }
        return __probesData;
    }
}
