/*
 * Stores the fully qualified name of MessagingViewModel as a string in a static field, set once
 * when the class initializes. Progress is recorded in a JaCoCo probe array fetched from the
 * matching ProbeData holder: slot 0 for construction and slot 1 for the static setup.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Holds the class name of MessagingViewModel, used as its lazy map key.
 */
public final class MessagingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName;
  static MessagingViewModel keepFieldType;

  static {
    // The probe array is fetched before the key is assigned, so slot 1 is marked only after
    // lazyClassKeyName holds its value.
    boolean[] $jacocoInit = (boolean[]) MessagingViewModel_HiltModules_KeyModule_Provide_LazyMapKey_ProbeData.get();
    lazyClassKeyName = "network.columba.app.viewmodel.MessagingViewModel";
    $jacocoInit[1] = true;
  }

  public MessagingViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] $jacocoInit = (boolean[]) MessagingViewModel_HiltModules_KeyModule_Provide_LazyMapKey_ProbeData.get();
    $jacocoInit[0] = true;
  }

  /**
   * Only the ProbeData holder calls this; it asks the JaCoCo runtime for a probe array of length
   * 2, one slot per index used above, and ignores its three arguments.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(2222597773790357431L,
        "network/columba/app/viewmodel/MessagingViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }
}
