/*
 * Each construction sets slot 0 of the probe array that its Condy0 holder loads from $jacocoInit.
 */
package hilt_aggregated_deps;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public class _network_columba_app_test_TestController_TestEntryPoint {
   public _network_columba_app_test_TestController_TestEntryPoint() {
      boolean[] $jacocoInit = (boolean[])_network_columba_app_test_TestController_TestEntryPoint$$ExternalSynthetic$Condy0.get();
      $jacocoInit[0] = true;
   }

   public static boolean[] $jacocoInit(Object target, String fieldName, Class fieldType) {
      // Requests one probe for this class name and ignores all three parameters.
      return Offline.getProbes(-1767166506329809571L, "hilt_aggregated_deps/_network_columba_app_test_TestController_TestEntryPoint", 1);
   }
}
