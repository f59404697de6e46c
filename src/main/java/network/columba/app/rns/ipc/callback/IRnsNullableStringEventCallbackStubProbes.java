/*
 * Lazily builds the Stub's probe array once under a class lock and returns that cached object to
 * every caller.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsNullableStringEventCallbackStubProbes {
   private static Object CONST;
   private static volatile boolean INITIALIZED;

   public static Object get() {
      // The fast path skips locking once initialized; the inner check prevents a second build when
      // threads race.
      if (!INITIALIZED) {
         synchronized (IRnsNullableStringEventCallbackStubProbes.class) {
            if (!INITIALIZED) {
               CONST = (Object) IRnsNullableStringEventCallback.Stub.$jacocoInit((Object)null, "$jacocoData", Object.class);
               INITIALIZED = true;
            }
         }
      }

      return CONST;
   }
}
