/*
 * Holds the coverage probe array of PackageManagerApkInspector_Factory, fetching it once through
 * double-checked locking and returning the same array to every caller.
 */
package network.columba.app.update;

/** Lazily loads the coverage probe array of PackageManagerApkInspector_Factory. */
public final class PackageManagerApkInspectorProbes {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (PackageManagerApkInspectorProbes.class) {
        if (!INITIALIZED) {
          CONST = PackageManagerApkInspector_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          // Written after CONST, so any reader that sees true through the volatile flag also gets
          // the loaded array.
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
