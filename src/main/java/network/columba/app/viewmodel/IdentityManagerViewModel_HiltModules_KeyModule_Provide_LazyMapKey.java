/*
 * Holds the fully qualified name of IdentityManagerViewModel as a string for the KeyModule's lazy
 * class-key map entry. The name is assigned once when the class is initialized. The static
 * initializer and the constructor each set a slot in a coverage probe array obtained from the
 * matching Probes class.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class IdentityManagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static IdentityManagerViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
    // The probe array is fetched before the assignment, so slot 1 is set only after
    // lazyClassKeyName has been stored.
    boolean[] $jacocoData = (boolean[]) IdentityManagerViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    lazyClassKeyName = "network.columba.app.viewmodel.IdentityManagerViewModel";
    $jacocoData[1] = true;
  }

  public IdentityManagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] $jacocoData = (boolean[]) IdentityManagerViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    $jacocoData[0] = true;
  }

  /**
   * None of the parameters is read. The probe count of 2 matches slots 0 and 1.
   */
  public static boolean[] $jacocoInit(Object receiver, String fieldName, Class fieldType) {
    return Offline.getProbes(3513597498529632536L,
        "network/columba/app/viewmodel/IdentityManagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }
}
