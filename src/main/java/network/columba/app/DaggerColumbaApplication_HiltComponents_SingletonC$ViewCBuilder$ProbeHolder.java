/*
 * Memoizes ViewCBuilder's static $jacocoInit result; the first get() fills it under a class lock
 * and later calls only read the volatile flag.
 */
package network.columba.app;

public final class DaggerColumbaApplication_HiltComponents_SingletonC$ViewCBuilder$ProbeHolder
{  private static Object value;  private static volatile boolean initialized;   public static Object get()  {
    if (!initialized)
    {
      synchronized (DaggerColumbaApplication_HiltComponents_SingletonC$ViewCBuilder$ProbeHolder.class)
      {
        if (!initialized)
        {
          value = (Object) DaggerColumbaApplication_HiltComponents_SingletonC.ViewCBuilder.$jacocoInit(null, "$jacocoData", Object.class);
          // Must follow the assignment to value.
          initialized = true;  }
      }
    }
    return value;
  }}
