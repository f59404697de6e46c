/*
 * Lazily fetches the coverage probe array for PacketHashDeleteAllStatement once and hands that
 * same array to every caller.
 */
package network.reticulum.android.db.dao;

public final class PacketHashDeleteAllProbes {
   private static Object value;

   private static volatile boolean initialized;

   public static Object get() {
      if (PacketHashDeleteAllProbes.initialized)
         return PacketHashDeleteAllProbes.value;
      // Double-checked locking: the volatile flag is written after value, so a thread that sees
      // the flag true also sees the array.
      synchronized (PacketHashDeleteAllProbes.class) {
         if (!PacketHashDeleteAllProbes.initialized) {
            PacketHashDeleteAllProbes.value = PacketHashDeleteAllStatement.$jacocoInit(null, "$jacocoData", Object.class);
            PacketHashDeleteAllProbes.initialized = true;
         }
         return PacketHashDeleteAllProbes.value;
      }
   }
}
