package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Holds the class name used as the lazy class key of the @Provides @IntoMap @LazyClassKey binding.
 */
public final class DiscoveredInterfacesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced from this class.
  @SuppressWarnings("unused")
  static DiscoveredInterfacesViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
    boolean[] $jacocoInit = (boolean[]) DiscoveredInterfacesViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    // Must equal the fully qualified name of DiscoveredInterfacesViewModel, with dots. If the
    // class is renamed or moved without this string, the key keeps the old name.
    lazyClassKeyName = "network.columba.app.viewmodel.DiscoveredInterfacesViewModel";

    $jacocoInit[1] = true;
  }

  public DiscoveredInterfacesViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] $jacocoInit = (boolean[]) DiscoveredInterfacesViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    $jacocoInit[0] = true;
  }

  // Coverage probes of this class.
  public static boolean[] $jacocoInit(Object target, String name, Class type) {
    // Two probes: index 0 for the constructor and index 1 for the static initializer.
    return Offline.getProbes(6104399209902645120L,
        "network/columba/app/viewmodel/DiscoveredInterfacesViewModel_HiltModules_KeyModule_Provide_LazyMapKey",
        2);
  }
}
