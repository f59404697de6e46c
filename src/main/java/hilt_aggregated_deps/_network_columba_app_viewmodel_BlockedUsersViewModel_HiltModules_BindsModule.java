/*
 * Flags in a one-slot probe array, shared by every instance, that a constructor of this class has
 * run.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_viewmodel_BlockedUsersViewModel_HiltModules_BindsModule
 {
  
  public _network_columba_app_viewmodel_BlockedUsersViewModel_HiltModules_BindsModule() {
    boolean[] $jacocoData = (boolean[]) _network_columba_app_viewmodel_BlockedUsersViewModel_HiltModules_BindsModuleProbeHolder.get();
    // Marking is idempotent: later constructions set the same slot to true again.
    $jacocoData[0] = true;
  }
  
  public static boolean[] $jacocoInit(Object target, String name, Class type) {
    return Offline.getProbes(2072242608691317466L, "hilt_aggregated_deps/_network_columba_app_viewmodel_BlockedUsersViewModel_HiltModules_BindsModule", 1);
  }
}
