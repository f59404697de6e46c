/*
 * Exposes AppUpdateViewModel's fully qualified class name as a static string for use as a lazy map
 * key. The string is assigned once, in the static initializer. The constructor and the static
 * initializer each mark a JaCoCo coverage probe in the array returned by the companion probe
 * cache.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Holds the class name used as lazy map key for {@link AppUpdateViewModel}.
 */
public final class AppUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName;

  static AppUpdateViewModel keepFieldType;

  public AppUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    boolean[] $jacocoData = (boolean[]) AppUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeCache.get();
    $jacocoData[0] = true;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // The probe array has two slots: index 0 is set by the constructor and index 1 by the static
    // initializer.
    return Offline.getProbes(-4294662321082707975L,
        "network/columba/app/viewmodel/AppUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
  }

  static {
    boolean[] $jacocoData = (boolean[]) AppUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeCache.get();
    lazyClassKeyName = "network.columba.app.viewmodel.AppUpdateViewModel";
    $jacocoData[1] = true;
  }
}
