package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_viewmodel_NotificationSettingsViewModel_HiltModules_BindsModule {
  public _network_columba_app_viewmodel_NotificationSettingsViewModel_HiltModules_BindsModule() {
    // Marks the constructor's coverage probe as hit.
    boolean[] $jacocoInit = (boolean[]) _network_columba_app_viewmodel_NotificationSettingsViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.get();
    // The probe array has a single slot, so index 0 is the only one usable here.
    $jacocoInit[0] = true;
  }

  // Fetches this class's probe array from the JaCoCo runtime.
  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    // The id and class name pick this class's coverage entry; the trailing 1 is the probe count.
    return Offline.getProbes(3067794074879222575L,
        "hilt_aggregated_deps/_network_columba_app_viewmodel_NotificationSettingsViewModel_HiltModules_BindsModule",
        1);
  }
}
