/*
 * Marks a JaCoCo probe when this otherwise empty class is constructed, fetching the probe array
 * lazily from its companion holder.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_viewmodel_RNodeWizardViewModel_HiltModules_BindsModule {
  public _network_columba_app_viewmodel_RNodeWizardViewModel_HiltModules_BindsModule() {
    boolean[] pr = (boolean[]) _network_columba_app_viewmodel_RNodeWizardViewModel_HiltModules_BindsModuleProbes
        .get();
    // Slot 0 is the sole probe, matching the count of 1 requested below.
    pr[0] = true;
  }

  // Returns this class's coverage probe array.
  public static boolean[] $jacocoInit(Object owner, String fieldName, Class type) {
    return Offline.getProbes(3657497874305874543L,
        "hilt_aggregated_deps/_network_columba_app_viewmodel_RNodeWizardViewModel_HiltModules_BindsModule", 1);
  }
}
