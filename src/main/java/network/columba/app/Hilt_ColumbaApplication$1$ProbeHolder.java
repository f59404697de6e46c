/*
 * Supplies the probe array from Hilt_ColumbaApplication$1.$jacocoInit, fetched once under a lock;
 * the constructor and get() of that class cast it to boolean[].
 */
package network.columba.app;

public final class Hilt_ColumbaApplication$1$ProbeHolder
{  private static Object value;  private static volatile boolean initialized;   public static Object get()  {
    if (!initialized)
    {
      synchronized (Hilt_ColumbaApplication$1$ProbeHolder.class)
      {
        if (!initialized)
        {
          value = (Object) Hilt_ColumbaApplication$1.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;  }
      }
    }
    return value;
  }}
