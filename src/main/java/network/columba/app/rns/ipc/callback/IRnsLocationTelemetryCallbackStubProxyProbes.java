/*
 * Lazily fetches and caches the coverage flag array for IRnsLocationTelemetryCallback.Stub.Proxy.
 * Double-checked locking on a volatile flag ensures the array is fetched once even when threads
 * race.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsLocationTelemetryCallbackStubProxyProbes {
   private static volatile boolean INITIALIZED;
   private static Object CONST;

   public static Object get() {
      if (!INITIALIZED) {
         synchronized(IRnsLocationTelemetryCallbackStubProxyProbes.class) {
            if (!INITIALIZED) {
               CONST = (Object)IRnsLocationTelemetryCallback.Stub.Proxy.$jacocoInit(null, "$jacocoData", Object.class);
               INITIALIZED = true;
            }
         }
      }

      return CONST;
   }
}
