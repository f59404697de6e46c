/*
 * Exposes the fully qualified name of RNodeWizardViewModel as a public string, the same text the
 * KeyModule key class holds. Its static initializer and its constructor each mark one JaCoCo
 * coverage probe, slots 1 and 0 of a two-slot array fetched through the matching Probes class.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class RNodeWizardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RNodeWizardViewModel keepFieldType;

  public static String lazyClassKeyName = "network.columba.app.viewmodel.RNodeWizardViewModel";

  static {
    $jacocoInit()[1] = true;
  }

  public RNodeWizardViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    $jacocoInit()[0] = true;
  }

  private static boolean[] $jacocoInit() {
    return (boolean[]) RNodeWizardViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
  }

  public static boolean[] $jacocoInit(Object target, String name, Class type) {
    return Offline.getProbes(-3356881445201512069L,
        "network/columba/app/viewmodel/RNodeWizardViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
  }
}
