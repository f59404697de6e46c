/*
 * Holds the fully qualified name of TcpClientWizardViewModel as a string, set once in the static
 * initializer, for the lazy class key of the provide binding, together with a field typed as that
 * view model.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Holds the lazy class key name for the "provide" binding.
 */
public final class TcpClientWizardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Its declared type ties this class to TcpClientWizardViewModel; nothing in this class assigns
   * it, so it holds null.
   */
  static TcpClientWizardViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
    boolean[] probes = (boolean[]) TcpClientWizardViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    // Must stay equal to the view model's fully qualified name, since the lazy key is matched as a
    // string rather than as a Class object.
    lazyClassKeyName = "network.columba.app.viewmodel.TcpClientWizardViewModel";
    probes[1] = true;
  }

  public TcpClientWizardViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] probes = (boolean[]) TcpClientWizardViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    probes[0] = true;
  }

  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    return Offline.getProbes(3669424726983324650L,
        "network/columba/app/viewmodel/TcpClientWizardViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }
}
