package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_viewmodel_MessagingViewModel_HiltModules_KeyModule {
  public _network_columba_app_viewmodel_MessagingViewModel_HiltModules_KeyModule() {
    // Marks the constructor's coverage probe as hit.
    boolean[] $jacocoInit = (boolean[]) _network_columba_app_viewmodel_MessagingViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.get();
    // Index 0 is the only slot, because the probe array is requested with a count of 1.
    $jacocoInit[0] = true;
  }

  // Fetches this class's probe array from the JaCoCo runtime.
  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    // The id and class name select this class's entry in the coverage data.
    return Offline.getProbes(-4839939148252437166L,
        "hilt_aggregated_deps/_network_columba_app_viewmodel_MessagingViewModel_HiltModules_KeyModule", 1);
  }
}
