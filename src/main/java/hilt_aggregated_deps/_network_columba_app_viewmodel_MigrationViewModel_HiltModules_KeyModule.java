package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_viewmodel_MigrationViewModel_HiltModules_KeyModule {
  public _network_columba_app_viewmodel_MigrationViewModel_HiltModules_KeyModule() {
    // Marks the constructor's coverage probe as hit.
    boolean[] $jacocoInit = (boolean[]) _network_columba_app_viewmodel_MigrationViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.get();
    // Slot 0 is the only probe, since $jacocoInit requests exactly one.
    $jacocoInit[0] = true;
  }

  // Fetches this class's probe array from the JaCoCo runtime.
  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    // The id and name identify this class in the coverage data; 1 sets the array length.
    return Offline.getProbes(7970192989163304638L,
        "hilt_aggregated_deps/_network_columba_app_viewmodel_MigrationViewModel_HiltModules_KeyModule", 1);
  }
}
