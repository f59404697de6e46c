/*
 * Records the fully qualified name of NotificationSettingsViewModel as a plain string for a lazily
 * keyed map entry. A typed static field keeps the class itself referenced. The static block and
 * the constructor do nothing but mark JaCoCo coverage probes, which they fetch through the
 * companion Probes class.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Typed field that keeps the key class referenced next to its name
    static NotificationSettingsViewModel keepFieldType;
    // The string must match the key class's binary name exactly, so renaming or moving
    // NotificationSettingsViewModel requires changing this value too.
    public static String lazyClassKeyName = "network.columba.app.viewmodel.NotificationSettingsViewModel";

  static {
    boolean[] probes = (boolean[]) NotificationSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    probes[1] = true;
  }

  public NotificationSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] probes = (boolean[]) NotificationSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    probes[0] = true;
  }

  public static boolean[] $jacocoInit(Object data, String name, Class type) {
    // Requests a two-slot probe array from the JaCoCo offline runtime: slot 1 marks the static
    // block and slot 0 marks the constructor. All three arguments are ignored.
    return Offline.getProbes(4180455752590239222L,
        "network/columba/app/viewmodel/NotificationSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey",
        2);
  }
}
