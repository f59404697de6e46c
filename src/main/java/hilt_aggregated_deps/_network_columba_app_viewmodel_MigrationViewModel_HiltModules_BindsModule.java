package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_viewmodel_MigrationViewModel_HiltModules_BindsModule {
  public _network_columba_app_viewmodel_MigrationViewModel_HiltModules_BindsModule() {
    // Marks the constructor's coverage probe as hit.
    boolean[] $jacocoInit = (boolean[]) _network_columba_app_viewmodel_MigrationViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.get();
    // The array holds one probe, as requested in $jacocoInit, so 0 is the only valid index.
    $jacocoInit[0] = true;
  }

  // Fetches this class's probe array from the JaCoCo runtime.
  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    // The id and class name pick this class's entry in the coverage data; the final 1 is the probe
    // count.
    return Offline.getProbes(6127557258938309259L,
        "hilt_aggregated_deps/_network_columba_app_viewmodel_MigrationViewModel_HiltModules_BindsModule", 1);
  }
}
