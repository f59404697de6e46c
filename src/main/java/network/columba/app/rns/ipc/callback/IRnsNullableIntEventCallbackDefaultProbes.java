/*
 * Lazily creates, once, the probe array for IRnsNullableIntEventCallback.Default and hands the
 * same object to every caller.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsNullableIntEventCallbackDefaultProbes {
   private static Object CONST;
   /**
    * Volatile, and set only after CONST, so a thread that sees true also sees the stored array
    * without taking the lock.
    */
   private static volatile boolean INITIALIZED;

   public static Object get() {
      if (!INITIALIZED) {
         synchronized (IRnsNullableIntEventCallbackDefaultProbes.class) {
            if (!INITIALIZED) {
               CONST = (Object) IRnsNullableIntEventCallback.Default.$jacocoInit((Object)null, "$jacocoData", Object.class);
               INITIALIZED = true;
            }
         }
      }

      return CONST;
   }
}
