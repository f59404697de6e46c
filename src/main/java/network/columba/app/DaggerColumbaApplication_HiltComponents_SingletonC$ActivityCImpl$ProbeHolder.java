/*
 * Holds the object returned by ActivityCImpl's static $jacocoInit, fetched on the first get() and
 * reused afterwards.
 */
package network.columba.app;

public final class DaggerColumbaApplication_HiltComponents_SingletonC$ActivityCImpl$ProbeHolder
{  private static Object value;  private static volatile boolean initialized;   public static Object get()  {
    if (!initialized)
    {
      synchronized (DaggerColumbaApplication_HiltComponents_SingletonC$ActivityCImpl$ProbeHolder.class)
      {
        // Rechecked under the class lock so two racing first callers invoke $jacocoInit only once.
        if (!initialized)
        {
          value = (Object) DaggerColumbaApplication_HiltComponents_SingletonC.ActivityCImpl.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;  }
      }
    }
    return value;
  }}
