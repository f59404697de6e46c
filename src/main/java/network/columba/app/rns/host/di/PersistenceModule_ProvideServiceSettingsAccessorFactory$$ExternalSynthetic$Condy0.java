/*
 * Holds one shared probe array for the settings-accessor factory, fetched on the first get() call
 * and returned unchanged afterwards.
 */
package network.columba.app.rns.host.di;

// Lazily loads and caches the coverage probe array of the factory.
public final class PersistenceModule_ProvideServiceSettingsAccessorFactory$$ExternalSynthetic$Condy0 {
    private static Object CONST;
    /**
     * Volatile and written only after CONST, so a thread that reads true here also sees the stored
     * array.
     */
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (PersistenceModule_ProvideServiceSettingsAccessorFactory$$ExternalSynthetic$Condy0.class) {
                if (!INITIALIZED) {
                    CONST = (Object) PersistenceModule_ProvideServiceSettingsAccessorFactory.$jacocoInit(null,
                            "$jacocoData", Object.class);
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}
