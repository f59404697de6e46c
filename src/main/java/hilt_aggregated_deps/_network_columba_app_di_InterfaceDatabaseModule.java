/*
 * Constructing this class only marks its single probe slot; the Condy0 holder fetches the array
 * once through $jacocoInit and caches it.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_di_InterfaceDatabaseModule {
   public _network_columba_app_di_InterfaceDatabaseModule() {
      boolean[] $jacocoInit = (boolean[])_network_columba_app_di_InterfaceDatabaseModule$$ExternalSynthetic$Condy0.get();
      // Index 0 is valid because the array was requested with length 1.
      $jacocoInit[0] = true;
   }

   public static boolean[] $jacocoInit(Object target, String fieldName, Class fieldType) {
      // Ignores its arguments and asks Offline on every call, so only the holder keeps the fetch
      // to one.
      return Offline.getProbes(8920936886566541878L, "hilt_aggregated_deps/_network_columba_app_di_InterfaceDatabaseModule", 1);
   }
}
