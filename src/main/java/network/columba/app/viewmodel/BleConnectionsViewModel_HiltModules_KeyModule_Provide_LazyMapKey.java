/*
 * Stores the fully qualified name of BleConnectionsViewModel as a static string for the lazy class
 * key of the KeyModule provide entry. Coverage probes are marked as its initializer and
 * constructor run.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class BleConnectionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BleConnectionsViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
    boolean[] probes = (boolean[]) BleConnectionsViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    lazyClassKeyName = "network.columba.app.viewmodel.BleConnectionsViewModel";
    probes[1] = true;
  }

  public BleConnectionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] probes = (boolean[]) BleConnectionsViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    probes[0] = true;
  }

  // Returns the JaCoCo probe array of this class.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // A probe count of 2: index 0 for the constructor and index 1 for the static initializer.
    return Offline.getProbes(-3314242907287164882L,
        "network/columba/app/viewmodel/BleConnectionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }
}
