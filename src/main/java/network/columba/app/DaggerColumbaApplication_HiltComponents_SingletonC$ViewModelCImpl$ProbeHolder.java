/*
 * Holds ViewModelCImpl's static $jacocoInit result, fetched by the first get() through
 * double-checked locking and reused by later calls.
 */
package network.columba.app;

public final class DaggerColumbaApplication_HiltComponents_SingletonC$ViewModelCImpl$ProbeHolder
{  private static Object value;  private static volatile boolean initialized;   public static Object get()  {
    if (!initialized)
    {
      synchronized (DaggerColumbaApplication_HiltComponents_SingletonC$ViewModelCImpl$ProbeHolder.class)
      {
        if (!initialized)
        {
          // Fixed arguments; nothing from the caller reaches this call.
          value = (Object) DaggerColumbaApplication_HiltComponents_SingletonC.ViewModelCImpl.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;  }
      }
    }
    return value;
  }}
