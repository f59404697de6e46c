/*
 * Supplies the TestEntryPoint marker's cached probe array, fetching it only on the first get() and
 * returning that object to all later callers.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_test_TestController_TestEntryPoint$$ExternalSynthetic$Condy0 {
   private static Object $jacocoData;
   private static volatile boolean $jacocoInit;

   // Loads the probe array once, on first use.
   public static Object get() {
      if (!$jacocoInit) {
         // The second flag check inside the lock stops a waiting thread from reloading.
         synchronized(_network_columba_app_test_TestController_TestEntryPoint$$ExternalSynthetic$Condy0.class) {
            if (!$jacocoInit) {
               $jacocoData = _network_columba_app_test_TestController_TestEntryPoint.$jacocoInit(null, "$jacocoData", Object.class);
               $jacocoInit = true;
            }
         }
      }

      return $jacocoData;
   }
}
