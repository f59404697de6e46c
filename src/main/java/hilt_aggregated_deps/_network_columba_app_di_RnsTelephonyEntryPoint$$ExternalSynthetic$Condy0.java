/*
 * Loads the RnsTelephonyEntryPoint marker's probe array on first request and returns that same
 * object afterwards.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_di_RnsTelephonyEntryPoint$$ExternalSynthetic$Condy0 {
   private static Object $jacocoData;
   private static volatile boolean $jacocoInit;

   // Loads the probe array once, on first use.
   public static Object get() {
      if (!$jacocoInit) {
         synchronized(_network_columba_app_di_RnsTelephonyEntryPoint$$ExternalSynthetic$Condy0.class) {
            // Re-checks under the lock, since another thread may have finished loading while this
            // one waited.
            if (!$jacocoInit) {
               $jacocoData = _network_columba_app_di_RnsTelephonyEntryPoint.$jacocoInit(null, "$jacocoData", Object.class);
               $jacocoInit = true;
            }
         }
      }

      return $jacocoData;
   }
}
