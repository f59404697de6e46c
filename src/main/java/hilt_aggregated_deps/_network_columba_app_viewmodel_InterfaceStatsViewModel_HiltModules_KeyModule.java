/*
 * Flags its single probe when constructed, through the array that the key module holder loads once
 * from the init method below.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_viewmodel_InterfaceStatsViewModel_HiltModules_KeyModule {
  public _network_columba_app_viewmodel_InterfaceStatsViewModel_HiltModules_KeyModule() {
    boolean[] probes = (boolean[]) _network_columba_app_viewmodel_InterfaceStatsViewModel_HiltModules_KeyModuleProbeHolder.get();
    // Records that the constructor ran for coverage.
    probes[0] = true;
  }

  /**
   * Returns the JaCoCo runtime's one-slot probe array for this class id and name.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(5066123512335198600L,
        "hilt_aggregated_deps/_network_columba_app_viewmodel_InterfaceStatsViewModel_HiltModules_KeyModule", 1);
  }
}
