/*
 * Lazily fetches ActivityCBuilder's static $jacocoInit result once and returns the same cached
 * reference from every later get() call.
 */
package network.columba.app;

public final class DaggerColumbaApplication_HiltComponents_SingletonC$ActivityCBuilder$ProbeHolder
{  private static Object value;  private static volatile boolean initialized;   public static Object get()  {
    if (!initialized)
    {
      synchronized (DaggerColumbaApplication_HiltComponents_SingletonC$ActivityCBuilder$ProbeHolder.class)
      {
        if (!initialized)
        {
          value = (Object) DaggerColumbaApplication_HiltComponents_SingletonC.ActivityCBuilder.$jacocoInit(null, "$jacocoData", Object.class);
          // Set only after value is assigned, so a thread that reads the volatile flag as true
          // also sees value.
          initialized = true;  }
      }
    }
    return value;
  }}
