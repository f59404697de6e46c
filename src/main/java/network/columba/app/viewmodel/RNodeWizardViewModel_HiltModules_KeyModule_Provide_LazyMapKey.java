/*
 * Exposes the fully qualified name of RNodeWizardViewModel as a public string, matching the
 * BindsModule key class's text. Its static initializer and its constructor mark JaCoCo probe slots
 * 1 and 0 of a two-slot array fetched through the matching Probes class.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class RNodeWizardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RNodeWizardViewModel keepFieldType;

  public static String lazyClassKeyName = "network.columba.app.viewmodel.RNodeWizardViewModel";

  static {
    $jacocoInit()[1] = true;
  }

  public RNodeWizardViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    $jacocoInit()[0] = true;
  }

  private static boolean[] $jacocoInit() {
    return (boolean[]) RNodeWizardViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
  }

  public static boolean[] $jacocoInit(Object target, String name, Class type) {
    return Offline.getProbes(9071746932366534920L,
        "network/columba/app/viewmodel/RNodeWizardViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }
}
