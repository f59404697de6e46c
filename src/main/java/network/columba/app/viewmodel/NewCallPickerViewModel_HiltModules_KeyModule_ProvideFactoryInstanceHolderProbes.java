/*
 * Lazily caches the two-slot probe array used by InstanceHolder's static initializer and
 * constructor.
 */
package network.columba.app.viewmodel;

public final class NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactoryInstanceHolderProbes {

    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactoryInstanceHolderProbes.class) {
                // Inside the lock, the check is repeated so that a thread which waited does not
                // fetch the array a second time; the volatile flag makes the published CONST
                // visible.
                if (!INITIALIZED) {
                    CONST = (Object) NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(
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
