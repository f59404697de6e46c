/*
 * Lazily fetches and caches the coverage flag array for IRnsLocationTelemetryCallback.Default.
 * Double-checked locking on the volatile INITIALIZED flag ensures racing threads fetch the array
 * only once and all see the assigned CONST.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsLocationTelemetryCallbackDefaultProbes {
   private static volatile boolean INITIALIZED;
   private static Object CONST;

   public static Object get() {
      if (!INITIALIZED) {
         synchronized(IRnsLocationTelemetryCallbackDefaultProbes.class) {
            if (!INITIALIZED) {
               CONST = (Object)IRnsLocationTelemetryCallback.Default.$jacocoInit(null, "$jacocoData", Object.class);
               INITIALIZED = true;
            }
         }
      }

      return CONST;
   }
}
