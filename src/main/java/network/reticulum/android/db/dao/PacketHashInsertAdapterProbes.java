/*
 * Lazily fetches the coverage probe array for PacketHashInsertAdapter once and returns that same
 * array on every later call.
 */
package network.reticulum.android.db.dao;

public final class PacketHashInsertAdapterProbes {
   private static Object value;

   private static volatile boolean initialized;

   public static Object get() {
      // The unlocked fast path relies on initialized being volatile and set only after value is
      // stored, so a true flag guarantees a visible array.
      if (PacketHashInsertAdapterProbes.initialized)
         return PacketHashInsertAdapterProbes.value;
      synchronized (PacketHashInsertAdapterProbes.class) {
         if (!PacketHashInsertAdapterProbes.initialized) {
            PacketHashInsertAdapterProbes.value = PacketHashInsertAdapter.$jacocoInit(null, "$jacocoData", Object.class);
            PacketHashInsertAdapterProbes.initialized = true;
         }
         return PacketHashInsertAdapterProbes.value;
      }
   }
}
