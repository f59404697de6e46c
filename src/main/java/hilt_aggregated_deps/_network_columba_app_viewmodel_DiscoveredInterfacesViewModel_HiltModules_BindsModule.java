/*
 * Records a coverage hit each time this class is constructed, using the probe array its holder
 * fetches on first use.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_viewmodel_DiscoveredInterfacesViewModel_HiltModules_BindsModule {
  public _network_columba_app_viewmodel_DiscoveredInterfacesViewModel_HiltModules_BindsModule() {
	((boolean[]) _network_columba_app_viewmodel_DiscoveredInterfacesViewModel_HiltModules_BindsModule$ProbesHolder.get())[0] = true;
  }

  // Returns the coverage probe array for this class.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Asks the JaCoCo agent for this class's probe array with a count of 1; the three arguments
    // are ignored.
    return Offline.getProbes(-8100318419953957108L,
        "hilt_aggregated_deps/_network_columba_app_viewmodel_DiscoveredInterfacesViewModel_HiltModules_BindsModule",
        1);
  }
}
