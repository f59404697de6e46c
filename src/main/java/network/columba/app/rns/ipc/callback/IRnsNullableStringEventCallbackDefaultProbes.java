/*
 * Creates the probe array for IRnsNullableStringEventCallback.Default on first use and returns
 * that same array on every call.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsNullableStringEventCallbackDefaultProbes {
   private static Object CONST;
   /**
    * Written after CONST and declared volatile, so a reader that sees true also sees the array.
    */
   private static volatile boolean INITIALIZED;

   public static Object get() {
      if (!INITIALIZED) {
         synchronized (IRnsNullableStringEventCallbackDefaultProbes.class) {
            if (!INITIALIZED) {
               CONST = (Object) IRnsNullableStringEventCallback.Default.$jacocoInit((Object)null, "$jacocoData", Object.class);
               INITIALIZED = true;
            }
         }
      }

      return CONST;
   }
}
