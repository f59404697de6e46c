package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_viewmodel_NewCallViewModel_HiltModules_KeyModule {
  public _network_columba_app_viewmodel_NewCallViewModel_HiltModules_KeyModule() {
    // Marks the constructor's coverage probe as hit.
    boolean[] $jacocoInit = (boolean[]) _network_columba_app_viewmodel_NewCallViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.get();
    // Index 0 is valid only because the array is requested with one probe.
    $jacocoInit[0] = true;
  }

  // Fetches this class's probe array from the JaCoCo runtime.
  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    // The id and name select this class's coverage entry.
    return Offline.getProbes(5524408122987378959L,
        "hilt_aggregated_deps/_network_columba_app_viewmodel_NewCallViewModel_HiltModules_KeyModule", 1);
  }
}
