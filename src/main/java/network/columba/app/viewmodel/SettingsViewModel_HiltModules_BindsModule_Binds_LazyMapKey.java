/*
 * Holds the fully qualified SettingsViewModel class name in a static string, set once when the
 * class initializes. Probes come from the matching ProbeCache, and keepFieldType is never assigned
 * in this class.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

  static SettingsViewModel keepFieldType;

  // Class name used as the lazy map key
  public static String lazyClassKeyName;

    static {
        // The probe array is fetched before the key name is assigned, and slot 1 is marked only
        // after the assignment completes.
        boolean[] zArr = (boolean[]) SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeCache.get();
        lazyClassKeyName = "network.columba.app.viewmodel.SettingsViewModel";
        zArr[1] = true;
    }
    
    public static boolean[] $jacocoInit(Object obj, String str, Class cls) {
        return Offline.getProbes(-7331214209143797573L,
                "network/columba/app/viewmodel/SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
    }
    
    public SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
        boolean[] zArr = (boolean[]) SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeCache.get();
        zArr[0] = true;
    }

}
