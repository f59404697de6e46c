/*
 * Keeps the fully qualified SettingsViewModel class name as the key string for the KeyModule
 * provide entry, assigned in the static initializer. The keepFieldType field only refers to the
 * SettingsViewModel type and gets no value here.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  static SettingsViewModel keepFieldType;

  // Class name used as the lazy map key
  public static String lazyClassKeyName;

    static {
        // Slot 1 is marked after the name is stored, and slot 0 is left for the constructor.
        boolean[] zArr = (boolean[]) SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey_ProbeCache.get();
        lazyClassKeyName = "network.columba.app.viewmodel.SettingsViewModel";
        zArr[1] = true;
    }
    
    public static boolean[] $jacocoInit(Object obj, String str, Class cls) {
        return Offline.getProbes(64366699972334141L,
                "network/columba/app/viewmodel/SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
    }
    
    public SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
        boolean[] zArr = (boolean[]) SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey_ProbeCache.get();
        zArr[0] = true;
    }

}
