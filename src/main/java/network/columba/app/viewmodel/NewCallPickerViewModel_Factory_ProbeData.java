/*
 * Caches NewCallPickerViewModel_Factory's probe array behind a volatile flag and a class lock,
 * fetching it on first call only.
 */
package network.columba.app.viewmodel;

public final class NewCallPickerViewModel_Factory_ProbeData {
    private static Object $jacocoData;
    private static volatile boolean __$init;

    public static Object get() {
        if (!__$init) {
            synchronized (NewCallPickerViewModel_Factory_ProbeData.class) {
                if (!__$init) {
                    $jacocoData = NewCallPickerViewModel_Factory.$jacocoInit(null, "$jacocoData", Object.class);
                    // Set after the array is stored, so readers that see the flag also see
                    // $jacocoData.
                    __$init = true;
                }
            }
        }
        return $jacocoData;
    }
}
