/*
 * Memoizes what ViewWithFragmentCImpl's static $jacocoInit returns, filled on the first successful
 * get() and returned unchanged afterwards.
 */
package network.columba.app;

public final class DaggerColumbaApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl$ProbeHolder
{  private static Object value;  private static volatile boolean initialized;   public static Object get()  {
    if (!initialized)
    {
      synchronized (DaggerColumbaApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl$ProbeHolder.class)
      {
        if (!initialized)
        {
          // Exceptions propagate and leave the holder uninitialized, so a later call retries.
          value = (Object) DaggerColumbaApplication_HiltComponents_SingletonC.ViewWithFragmentCImpl.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;  }
      }
    }
    return value;
  }}
