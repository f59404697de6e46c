/*
 * Flags a coverage probe whenever an instance is created, using the probe array its holder keeps.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_viewmodel_CallViewModel_HiltModules_KeyModule {
  public _network_columba_app_viewmodel_CallViewModel_HiltModules_KeyModule() {
	((boolean[]) _network_columba_app_viewmodel_CallViewModel_HiltModules_KeyModule$ProbesHolder.get())[0] = true;
  }

  // Returns the coverage probe array for this class.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Ignores its arguments and asks the agent for this class's probe array of length 1.
    return Offline.getProbes(4028436326555972964L,
        "hilt_aggregated_deps/_network_columba_app_viewmodel_CallViewModel_HiltModules_KeyModule", 1);
  }
}
