package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_viewmodel_PropagationNodesViewModel_HiltModules_BindsModule {
  public _network_columba_app_viewmodel_PropagationNodesViewModel_HiltModules_BindsModule() {
    // Marks the constructor's coverage probe as hit.
    boolean[] $jacocoInit = (boolean[]) _network_columba_app_viewmodel_PropagationNodesViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.get();
    // The array has exactly one probe, as requested in $jacocoInit, so only index 0 is valid.
    $jacocoInit[0] = true;
  }

  // Fetches this class's probe array from the JaCoCo runtime.
  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    // The id and class name select this class's coverage entry; the final 1 gives the array
    // length.
    return Offline.getProbes(-1414123330319843447L,
        "hilt_aggregated_deps/_network_columba_app_viewmodel_PropagationNodesViewModel_HiltModules_BindsModule",
        1);
  }
}
