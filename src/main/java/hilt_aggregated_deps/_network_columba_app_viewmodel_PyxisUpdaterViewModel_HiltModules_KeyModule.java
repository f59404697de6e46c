/*
 * Marks a JaCoCo probe when this otherwise empty class is constructed, fetching the probe array
 * lazily from its companion holder.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_viewmodel_PyxisUpdaterViewModel_HiltModules_KeyModule {
  public _network_columba_app_viewmodel_PyxisUpdaterViewModel_HiltModules_KeyModule() {
    boolean[] pr = (boolean[]) _network_columba_app_viewmodel_PyxisUpdaterViewModel_HiltModules_KeyModuleProbes
        .get();
    // Slot 0 is the sole probe, matching the count of 1 requested below.
    pr[0] = true;
  }

  // Returns this class's coverage probe array.
  public static boolean[] $jacocoInit(Object owner, String fieldName, Class type) {
    return Offline.getProbes(-8059783736139982558L,
        "hilt_aggregated_deps/_network_columba_app_viewmodel_PyxisUpdaterViewModel_HiltModules_KeyModule", 1);
  }
}
