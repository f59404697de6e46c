/*
 * Sets probe 0 when constructed, reading the array from its Condy0 holder rather than a field of
 * its own.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_MainActivity_GeneratedInjector {
   public _network_columba_app_MainActivity_GeneratedInjector() {
      // The cast holds because get() returns whatever $jacocoInit below produced.
      boolean[] $jacocoInit = (boolean[])_network_columba_app_MainActivity_GeneratedInjector$$ExternalSynthetic$Condy0.get();
      $jacocoInit[0] = true;
   }

   public static boolean[] $jacocoInit(Object target, String fieldName, Class fieldType) {
      return Offline.getProbes(-4782891158987770557L, "hilt_aggregated_deps/_network_columba_app_MainActivity_GeneratedInjector", 1);
   }
}
