/*
 * Returns UpdateAdapter's probe array. It is fetched once under a class lock and cached for every
 * later caller.
 */
package network.reticulum.android.db.dao;

// Lazily fetches and caches the coverage probe array of UpdateAdapter.
public final class UpdateProbes {
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!UpdateProbes.INITIALIZED) {
      synchronized(UpdateProbes.class) {
        if (!UpdateProbes.INITIALIZED) {
          UpdateProbes.CONST = UpdateAdapter.$jacocoInit(null, "$jacocoData", Object.class);
          UpdateProbes.INITIALIZED = true;
        }
      }
    }
    return UpdateProbes.CONST;
  }
}
