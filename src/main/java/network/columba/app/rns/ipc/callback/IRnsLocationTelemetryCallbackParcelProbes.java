/*
 * Lazily fetches and caches the coverage flag array for IRnsLocationTelemetryCallback._Parcel. The
 * volatile flag plus a second check inside the lock ensure racing threads fetch it once and all
 * read the assigned CONST.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsLocationTelemetryCallbackParcelProbes {
   private static volatile boolean INITIALIZED;
   private static Object CONST;

   public static Object get() {
      if (!INITIALIZED) {
         synchronized(IRnsLocationTelemetryCallbackParcelProbes.class) {
            if (!INITIALIZED) {
               CONST = (Object)IRnsLocationTelemetryCallback._Parcel.$jacocoInit(null, "$jacocoData", Object.class);
               INITIALIZED = true;
            }
         }
      }

      return CONST;
   }
}
