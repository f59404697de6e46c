/*
 * Lazily obtains and caches what the static $jacocoInit of ActivityRetainedCImpl.SwitchingProvider
 * returns, calling it under a lock only until the first success.
 */
package network.columba.app;

public final class DaggerColumbaApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider$ProbeHolder
{  private static Object value;  private static volatile boolean initialized;   public static Object get()  {
    // Reading the volatile flag first keeps steady-state calls free of locking.
    if (!initialized)
    {
      synchronized (DaggerColumbaApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider$ProbeHolder.class)
      {
        if (!initialized)
        {
          value = (Object) DaggerColumbaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.SwitchingProvider.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;  }
      }
    }
    return value;
  }}
