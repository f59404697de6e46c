/*
 * Holds, as a plain string, the fully qualified MessagingViewModel class name used as the lazy map
 * key for the BindsModule binding, set when this class is first initialized.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class MessagingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName;

  static MessagingViewModel keepFieldType;

  static {
    final boolean[] $jacocoInit = MessagingViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
    // Used in place of a Class object, so lookups compare class names as strings.
    lazyClassKeyName = "network.columba.app.viewmodel.MessagingViewModel";
    $jacocoInit[1] = true;
  }

  public MessagingViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    final boolean[] $jacocoInit = MessagingViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
    $jacocoInit[0] = true;
  }

  public static boolean[] $jacocoInit(Object caller, String name, Class<?> type) {
    return Offline.getProbes(-6581660064103630196L, "network/columba/app/viewmodel/MessagingViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
  }
}
