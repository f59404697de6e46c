/*
 * Returns the object from ActivityRetainedCImpl's static $jacocoInit, obtained once under a
 * class-level lock and cached from then on.
 */
package network.columba.app;

public final class DaggerColumbaApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ProbeHolder
{  private static Object value;  private static volatile boolean initialized;   public static Object get()  {
    if (!initialized)
    {
      synchronized (DaggerColumbaApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$ProbeHolder.class)
      {
        if (!initialized)
        {
          value = (Object) DaggerColumbaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.$jacocoInit(null, "$jacocoData", Object.class);
          // The volatile write here publishes value to threads that skip the lock.
          initialized = true;  }
      }
    }
    return value;
  }}
