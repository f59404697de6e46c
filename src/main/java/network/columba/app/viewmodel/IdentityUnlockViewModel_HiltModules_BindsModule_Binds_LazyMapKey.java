/*
 * Holds the fully qualified name of IdentityUnlockViewModel as a string for the BindsModule's lazy
 * class-key map entry. The name is assigned once in the static initializer. The initializer and
 * the constructor each set a coverage probe slot fetched from the matching Probes class.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class IdentityUnlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IdentityUnlockViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
    // Slot 1 records the static initializer, set only after lazyClassKeyName has been stored. Slot
    // 0 belongs to the constructor.
    boolean[] $jacocoData = (boolean[]) IdentityUnlockViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
    lazyClassKeyName = "network.columba.app.viewmodel.IdentityUnlockViewModel";
    $jacocoData[1] = true;
  }

  public IdentityUnlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    boolean[] $jacocoData = (boolean[]) IdentityUnlockViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
    $jacocoData[0] = true;
  }

  /**
   * The receiver, field name and field type are unused. The count of 2 matches the two slots set
   * above.
   */
  public static boolean[] $jacocoInit(Object receiver, String fieldName, Class fieldType) {
    return Offline.getProbes(983598563675234162L,
        "network/columba/app/viewmodel/IdentityUnlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
  }
}
