/*
 * Lazily fetches and caches the coverage flag array for IRnsLocationTelemetryCallback.Stub. The
 * volatile flag and the repeated check under the class lock ensure that concurrent first calls
 * fetch it only once.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsLocationTelemetryCallbackStubProbes {
   private static volatile boolean INITIALIZED;
   private static Object CONST;

   public static Object get() {
      if (!INITIALIZED) {
         synchronized(IRnsLocationTelemetryCallbackStubProbes.class) {
            if (!INITIALIZED) {
               CONST = (Object)IRnsLocationTelemetryCallback.Stub.$jacocoInit(null, "$jacocoData", Object.class);
               INITIALIZED = true;
            }
         }
      }

      return CONST;
   }
}
