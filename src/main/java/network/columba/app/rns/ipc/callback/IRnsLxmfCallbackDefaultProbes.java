/*
 * Lazily fetches and caches the coverage flag array for IRnsLxmfCallback.Default. Double-checked
 * locking on a volatile flag ensures the array is fetched once when threads race.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsLxmfCallbackDefaultProbes {
   private static volatile boolean INITIALIZED;
   private static Object CONST;

   public static Object get() {
      if (!INITIALIZED) {
         synchronized(IRnsLxmfCallbackDefaultProbes.class) {
            if (!INITIALIZED) {
               CONST = (Object)IRnsLxmfCallback.Default.$jacocoInit(null, "$jacocoData", Object.class);
               INITIALIZED = true;
            }
         }
      }

      return CONST;
   }
}
