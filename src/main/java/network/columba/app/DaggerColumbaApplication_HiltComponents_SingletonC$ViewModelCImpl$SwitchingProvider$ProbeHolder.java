/*
 * Caches the object returned by ViewModelCImpl.SwitchingProvider's static $jacocoInit, calling it
 * under a lock only on first use.
 */
package network.columba.app;

public final class DaggerColumbaApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$ProbeHolder
{  private static Object value;  private static volatile boolean initialized;   public static Object get()  {
    if (!initialized)
    {
      synchronized (DaggerColumbaApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$ProbeHolder.class)
      {
        if (!initialized)
        {
          value = (Object) DaggerColumbaApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider.$jacocoInit(null, "$jacocoData", Object.class);
          // Set last, so seeing it true guarantees value is already stored.
          initialized = true;  }
      }
    }
    return value;
  }}
