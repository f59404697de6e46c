package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_BindsModule {
  public _network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_BindsModule() {
    // Marks the constructor's coverage probe as hit.
    boolean[] $jacocoInit = (boolean[]) _network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.get();
    // The count of 1 in $jacocoInit leaves index 0 as the only slot.
    $jacocoInit[0] = true;
  }

  // Fetches this class's probe array from the JaCoCo runtime.
  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    // The id and class name pick this class's coverage entry; the array gets one probe.
    return Offline.getProbes(-479136735514002607L,
        "hilt_aggregated_deps/_network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_BindsModule", 1);
  }
}
