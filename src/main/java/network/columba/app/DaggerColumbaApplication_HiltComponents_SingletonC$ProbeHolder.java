/*
 * Caches, on the first get(), the object returned by the top-level component class's static
 * $jacocoInit and returns it afterwards.
 */
package network.columba.app;

public final class DaggerColumbaApplication_HiltComponents_SingletonC$ProbeHolder
{  private static Object value;  private static volatile boolean initialized;   public static Object get()  {
    // Unlocked check; only the earliest callers ever reach the synchronized block.
    if (!initialized)
    {
      synchronized (DaggerColumbaApplication_HiltComponents_SingletonC$ProbeHolder.class)
      {
        if (!initialized)
        {
          value = (Object) DaggerColumbaApplication_HiltComponents_SingletonC.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;  }
      }
    }
    return value;
  }}
