/*
 * Keeps the object from ServiceCImpl's static $jacocoInit, computed once after a successful call,
 * for all callers of get().
 */
package network.columba.app;

public final class DaggerColumbaApplication_HiltComponents_SingletonC$ServiceCImpl$ProbeHolder
{  private static Object value;  private static volatile boolean initialized;   public static Object get()  {
    if (!initialized)
    {
      synchronized (DaggerColumbaApplication_HiltComponents_SingletonC$ServiceCImpl$ProbeHolder.class)
      {
        // Checked again now that the lock is held, since another thread may have finished the
        // fetch first.
        if (!initialized)
        {
          value = (Object) DaggerColumbaApplication_HiltComponents_SingletonC.ServiceCImpl.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;  }
      }
    }
    return value;
  }}
