/*
 * Records the fully qualified name of OnboardingViewModel as a string key for the BindsModule map
 * entry. A typed static field keeps the class referenced alongside that name. Its static block and
 * constructor only mark JaCoCo probe slots 1 and 0.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Typed field that keeps the key class referenced next to its name
    static OnboardingViewModel keepFieldType;
    // This value equals the one in the KeyModule counterpart, so the binding and its key set entry
    // line up under the same key.
    public static String lazyClassKeyName = "network.columba.app.viewmodel.OnboardingViewModel";

  static {
    boolean[] probes = (boolean[]) OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
    probes[1] = true;
  }

  public OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    boolean[] probes = (boolean[]) OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
    probes[0] = true;
  }

  public static boolean[] $jacocoInit(Object data, String name, Class type) {
    // Requests a two-slot probe array for this class. The long value and the name identify the
    // class to the coverage runtime.
    return Offline.getProbes(1685821708756791044L,
        "network/columba/app/viewmodel/OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
  }
}
