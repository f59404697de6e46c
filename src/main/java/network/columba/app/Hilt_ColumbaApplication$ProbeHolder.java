/*
 * Caches the boolean probe array from Hilt_ColumbaApplication.$jacocoInit so every method of that
 * class shares one array, fetched once.
 */
package network.columba.app;

public final class Hilt_ColumbaApplication$ProbeHolder
{  private static Object value;  private static volatile boolean initialized;   public static Object get()  {
    if (!initialized)
    {
      synchronized (Hilt_ColumbaApplication$ProbeHolder.class)
      {
        if (!initialized)
        {
          value = (Object) Hilt_ColumbaApplication.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;  }
      }
    }
    return value;
  }}
