/*
 * Lazily computes and caches the result of SingletonCImpl.SwitchingProvider's static $jacocoInit,
 * handing back the same object on each get().
 */
package network.columba.app;

public final class DaggerColumbaApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$ProbeHolder
{  private static Object value;  private static volatile boolean initialized;   public static Object get()  {
    // Volatile read, so no lock is taken once initialization has completed.
    if (!initialized)
    {
      synchronized (DaggerColumbaApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$ProbeHolder.class)
      {
        if (!initialized)
        {
          value = (Object) DaggerColumbaApplication_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;  }
      }
    }
    return value;
  }}
