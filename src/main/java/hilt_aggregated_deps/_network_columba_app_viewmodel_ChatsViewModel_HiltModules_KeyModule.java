/*
 * Sets its coverage probe each time it is instantiated, using its holder's cached probe array.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_viewmodel_ChatsViewModel_HiltModules_KeyModule {
  /**
   * Casts the holder's Object to boolean[] and marks slot 0, the array's only element.
   */
  public _network_columba_app_viewmodel_ChatsViewModel_HiltModules_KeyModule() {
	((boolean[]) _network_columba_app_viewmodel_ChatsViewModel_HiltModules_KeyModule$ProbesHolder.get())[0] = true;
  }

  // Returns the coverage probe array for this class.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(-4874300611909268676L,
        "hilt_aggregated_deps/_network_columba_app_viewmodel_ChatsViewModel_HiltModules_KeyModule", 1);
  }
}
