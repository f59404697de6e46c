package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_KeyModule {
  public _network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_KeyModule() {
    // Marks the constructor's coverage probe as hit.
    boolean[] $jacocoInit = (boolean[]) _network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.get();
    // Only index 0 exists, because one probe is requested.
    $jacocoInit[0] = true;
  }

  // Fetches this class's probe array from the JaCoCo runtime.
  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    // The id and class name select this class's coverage entry; 1 is the probe count.
    return Offline.getProbes(4219562846742254051L,
        "hilt_aggregated_deps/_network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_KeyModule", 1);
  }
}
