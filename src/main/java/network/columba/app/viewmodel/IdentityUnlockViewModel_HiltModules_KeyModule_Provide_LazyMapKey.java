/*
 * Holds, as a string, the package-qualified name of IdentityUnlockViewModel, assigned once when
 * this class is initialized, next to a static field declared with that view model's type.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class IdentityUnlockViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Public and not final, so its value exists only after the static initializer below has run.
   */
  public static String lazyClassKeyName;

  static IdentityUnlockViewModel keepFieldType;

  static {
    boolean[] $jacocoData = (boolean[]) IdentityUnlockViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    // A literal, so renaming or moving IdentityUnlockViewModel does not change this string.
    lazyClassKeyName = "network.columba.app.viewmodel.IdentityUnlockViewModel";
    $jacocoData[1]=true;
  }

  public IdentityUnlockViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] $jacocoData = (boolean[]) IdentityUnlockViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    $jacocoData[0]=true;
  }

  /**
   * Sizes the array at 2: slot 0 for the constructor and slot 1 for the static initializer.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(6051981037247692282L,
        "network/columba/app/viewmodel/IdentityUnlockViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }
}
