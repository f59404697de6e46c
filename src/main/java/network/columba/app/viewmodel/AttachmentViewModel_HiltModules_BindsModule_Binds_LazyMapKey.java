/*
 * Stores AttachmentViewModel's fully qualified name as a public static string, set in the static
 * initializer, so the lazy class key can be matched by name. The static block and the constructor
 * each mark a JaCoCo probe from the matching cache.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Holds the class name used as lazy map key for {@link AttachmentViewModel}.
 */
public final class AttachmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName;

  static AttachmentViewModel keepFieldType;

  public AttachmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    boolean[] $jacocoData = (boolean[]) AttachmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeCache.get();
    $jacocoData[0] = true;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Slot 0 is the constructor probe and slot 1 is the static-block probe.
    return Offline.getProbes(2132376061976914146L,
        "network/columba/app/viewmodel/AttachmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
  }

  static {
    boolean[] $jacocoData = (boolean[]) AttachmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeCache.get();
    lazyClassKeyName = "network.columba.app.viewmodel.AttachmentViewModel";
    $jacocoData[1] = true;
  }
}
