/*
 * Marks a one-slot coverage probe whenever this class is instantiated; the array comes from the
 * JaCoCo offline runtime through the paired holder.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_viewmodel_AnnounceStreamViewModel_HiltModules_KeyModule
 {
  public _network_columba_app_viewmodel_AnnounceStreamViewModel_HiltModules_KeyModule() {
    boolean[] $jacocoData = (boolean[]) _network_columba_app_viewmodel_AnnounceStreamViewModel_HiltModules_KeyModuleProbeHolder.get();
    $jacocoData[0] = true;
  }
  
  public static boolean[] $jacocoInit(Object target, String name, Class type) {
    // All three parameters are ignored, and the lookup depends only on the fixed class id, the
    // class name and the probe count of 1.
    return Offline.getProbes(6459774177449839371L, "hilt_aggregated_deps/_network_columba_app_viewmodel_AnnounceStreamViewModel_HiltModules_KeyModule", 1);
  }
}
