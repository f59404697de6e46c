/*
 * Marker class whose constructor flags a single coverage probe, fetching the array via its Condy0
 * holder.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_di_RnsTelephonyEntryPoint {
   public _network_columba_app_di_RnsTelephonyEntryPoint() {
      boolean[] $jacocoInit = (boolean[])_network_columba_app_di_RnsTelephonyEntryPoint$$ExternalSynthetic$Condy0.get();
      $jacocoInit[0] = true;
   }

   public static boolean[] $jacocoInit(Object target, String fieldName, Class fieldType) {
      // Lookup keyed by the fixed identifier and class name with one probe; it ignores its
      // parameters.
      return Offline.getProbes(-8616324372777022714L, "hilt_aggregated_deps/_network_columba_app_di_RnsTelephonyEntryPoint", 1);
   }
}
