/*
 * Hands dagger the Boolean from SettingsViewModel_HiltModules.KeyModule.provide() as a Factory.
 * Callers get the one shared factory from create(), which reads InstanceHolder.INSTANCE. get()
 * boxes the result of the static provide(), which only forwards to the module method. Each method
 * first fetches its probe array from a ProbeCache and marks its own slot after its work finishes.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * The third argument sets the probe array length to 5, enough for slots 0 to 3, which the
     * constructor, get(), create() and provide() write.
     */
    public static boolean[] $jacocoInit(Object obj, String str, Class cls) {
        return Offline.getProbes(-1108513278041923603L,
                "network/columba/app/viewmodel/SettingsViewModel_HiltModules_KeyModule_ProvideFactory", 5);
    }
    
    public SettingsViewModel_HiltModules_KeyModule_ProvideFactory() {
        boolean[] zArr = (boolean[]) SettingsViewModel_HiltModules_KeyModule_ProvideFactory_ProbeCache.get();
        zArr[0] = true;
    }
    
    @Override
    public Boolean get() {
        boolean[] zArr = (boolean[]) SettingsViewModel_HiltModules_KeyModule_ProvideFactory_ProbeCache.get();
        Boolean valueOf = Boolean.valueOf(provide());
        zArr[1] = true;
        return valueOf;
    }

    public static SettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        boolean[] zArr = (boolean[]) SettingsViewModel_HiltModules_KeyModule_ProvideFactory_ProbeCache.get();
        // The first read of INSTANCE runs InstanceHolder's class initialization, so the factory is
        // built once and every later call returns that same object.
        SettingsViewModel_HiltModules_KeyModule_ProvideFactory instanceHolder = InstanceHolder.INSTANCE;
        zArr[2] = true;
        return instanceHolder;
    }

    public static boolean provide() {
        boolean[] zArr = (boolean[]) SettingsViewModel_HiltModules_KeyModule_ProvideFactory_ProbeCache.get();
        boolean provide = SettingsViewModel_HiltModules.KeyModule.provide();
        zArr[3] = true;
        return provide;
    }

    static final class InstanceHolder {

        static final SettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

        static {
            // InstanceHolder takes its probe array from its own cache, so its slots 0 and 1 never
            // clash with the outer factory's slots.
            boolean[] zArr = (boolean[]) SettingsViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeCache.get();
            INSTANCE = new SettingsViewModel_HiltModules_KeyModule_ProvideFactory();
            zArr[1] = true;
        }

        public static boolean[] $jacocoInit(Object obj, String str, Class cls) {
            return Offline.getProbes(-2797598512791743857L,
                    "network/columba/app/viewmodel/SettingsViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder",
                    2);
        }
        
        private InstanceHolder() {
            boolean[] zArr = (boolean[]) SettingsViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeCache.get();
            zArr[0] = true;
        }

    }
    
}
