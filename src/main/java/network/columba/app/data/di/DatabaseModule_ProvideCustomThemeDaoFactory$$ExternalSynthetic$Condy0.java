/*
 * Caches the CustomThemeDao factory's probe array, loaded once under a class lock and returned as
 * the same object afterwards.
 */
package network.columba.app.data.di;

// Lazily loads and caches the coverage probe array of the factory.
public final class DatabaseModule_ProvideCustomThemeDaoFactory$$ExternalSynthetic$Condy0 {
  private static Object probes;

  private static volatile boolean initialized;

  public static Object get() {
    if (! initialized) {
      synchronized (DatabaseModule_ProvideCustomThemeDaoFactory$$ExternalSynthetic$Condy0.class) {
        if (! initialized) {
          probes = (Object) DatabaseModule_ProvideCustomThemeDaoFactory.$jacocoInit(null, "$jacocoData", Object.class);
          // Set after probes is assigned, so the unlocked volatile check cannot pass before the
          // array is visible to that thread.
          initialized = true;
        }
      }
    }
    return probes;
  }
}
