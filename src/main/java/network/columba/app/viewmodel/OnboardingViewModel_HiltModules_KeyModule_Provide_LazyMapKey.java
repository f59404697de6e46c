/*
 * Records the fully qualified name of OnboardingViewModel as the string key for KeyModule's key
 * set entry. A typed static field keeps the class referenced next to that name. The static block
 * and constructor only mark probe slots 1 and 0.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Typed field that keeps the key class referenced next to its name
    static OnboardingViewModel keepFieldType;
    // Must stay identical to the name in the BindsModule counterpart, or the key set and the view
    // model map would disagree on the key.
    public static String lazyClassKeyName = "network.columba.app.viewmodel.OnboardingViewModel";

  static {
    boolean[] probes = (boolean[]) OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    probes[1] = true;
  }

  public OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] probes = (boolean[]) OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    probes[0] = true;
  }

  public static boolean[] $jacocoInit(Object data, String name, Class type) {
    // Requests this class's two-slot probe array from the JaCoCo offline runtime. The parameters
    // are accepted but not read.
    return Offline.getProbes(-7832841278488166852L,
        "network/columba/app/viewmodel/OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }
}
