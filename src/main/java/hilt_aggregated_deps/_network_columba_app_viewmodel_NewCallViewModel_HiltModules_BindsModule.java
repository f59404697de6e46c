package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_viewmodel_NewCallViewModel_HiltModules_BindsModule {
  public _network_columba_app_viewmodel_NewCallViewModel_HiltModules_BindsModule() {
    // Marks the constructor's coverage probe as hit.
    boolean[] $jacocoInit = (boolean[]) _network_columba_app_viewmodel_NewCallViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.get();
    // With a probe count of 1, index 0 is the only slot.
    $jacocoInit[0] = true;
  }

  // Fetches this class's probe array from the JaCoCo runtime.
  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    // Id and class name identify this class's entry in the coverage data.
    return Offline.getProbes(-4683196862845295220L,
        "hilt_aggregated_deps/_network_columba_app_viewmodel_NewCallViewModel_HiltModules_BindsModule", 1);
  }
}
