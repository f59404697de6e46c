/*
 * Caches BindsModule's probe array; the inner check inside synchronized keeps $jacocoInit to a
 * single run when several threads arrive before the flag is set.
 */
package network.columba.app.viewmodel;

/**
 * Lazily loads the coverage probe array of ThemeEditorViewModel_HiltModules.BindsModule.
 */
public final class ThemeEditorViewModel_HiltModules_BindsModuleProbes {
    private static volatile boolean __probesInitialized;
    private static Object __probesData;

    public static Object get() {
        if (!__probesInitialized) {
            synchronized (ThemeEditorViewModel_HiltModules_BindsModuleProbes.class) {
                if (!__probesInitialized) {
                    __probesData = ThemeEditorViewModel_HiltModules.BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
                    __probesInitialized = true;
                }
            }
        }
        return __probesData;
    }
}
