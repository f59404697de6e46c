/*
 * Sets its coverage probe each time it is constructed, using the array its holder caches.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_viewmodel_FlasherViewModel_HiltModules_BindsModule {
  public _network_columba_app_viewmodel_FlasherViewModel_HiltModules_BindsModule() {
	((boolean[]) _network_columba_app_viewmodel_FlasherViewModel_HiltModules_BindsModule$ProbesHolder.get())[0] = true;
  }

  // Returns the coverage probe array for this class.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Requests this class's probe array from the JaCoCo agent, sized for one probe; the parameters
    // go unused.
    return Offline.getProbes(5500091261340235655L,
        "hilt_aggregated_deps/_network_columba_app_viewmodel_FlasherViewModel_HiltModules_BindsModule", 1);
  }
}
