/*
 * Stores the fully qualified name of AttachmentViewModel as a static string for use as a lazy
 * class map key. Coverage probes are marked as the static initializer and the constructor run.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class AttachmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AttachmentViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
    boolean[] probes = (boolean[]) AttachmentViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    lazyClassKeyName = "network.columba.app.viewmodel.AttachmentViewModel";
    probes[1] = true;
  }

  public AttachmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] probes = (boolean[]) AttachmentViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    probes[0] = true;
  }

  // Returns the JaCoCo probe array of this class.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Passes this class's slash-separated internal name and a probe count of 2, which matches
    // index 0 (constructor) and index 1 (static initializer).
    return Offline.getProbes(-7368261682121197094L,
        "network/columba/app/viewmodel/AttachmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }
}
