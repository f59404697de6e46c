/*
 * Supplies MainActivityVisibility objects to the injector: get, getInstance and newInstance all
 * end in a plain constructor call, so every request yields a new object rather than a shared one.
 * The factory itself holds no state, and create hands out the single instance kept in
 * InstanceHolder. Each method marks its own probe index.
 */
package network.columba.app;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MainActivityVisibility_Factory implements Factory<MainActivityVisibility> {
  @Override
  public MainActivityVisibility get() {
    boolean[] probes = (boolean[]) MainActivityVisibility_FactoryProbes.get();

    // Delegates through getInstance to newInstance, so get and getInstance both return a fresh
    // object.
    MainActivityVisibility $result = getInstance();
    probes[4] = true;
    return $result;
  }

  public MainActivityVisibility_Factory() {
    boolean[] probes = (boolean[]) MainActivityVisibility_FactoryProbes.get();

    probes[0] = true;
  }

  public MainActivityVisibility getInstance() {
    boolean[] probes = (boolean[]) MainActivityVisibility_FactoryProbes.get();

MainActivityVisibility $result =     newInstance();
    probes[1] = true;
    return $result;
  }

  public static MainActivityVisibility_Factory create() {
    boolean[] probes = (boolean[]) MainActivityVisibility_FactoryProbes.get();

// The holder's static initializer runs on first access to INSTANCE, so the factory is built
// lazily, and JVM class initialization makes only one.
MainActivityVisibility_Factory $result =     InstanceHolder.INSTANCE;
    probes[2] = true;
    return $result;
  }

  public static MainActivityVisibility newInstance() {
    boolean[] probes = (boolean[]) MainActivityVisibility_FactoryProbes.get();

MainActivityVisibility $result =     new MainActivityVisibility();
    probes[3] = true;
    return $result;
  }

  public static boolean[] $jacocoInit(java.lang.Object $this, java.lang.String className, java.lang.Class probeClass) {
    // Five flags, indices 0 to 4, as marked above.
    return Offline.getProbes(36876485027963381L, "network/columba/app/MainActivityVisibility_Factory", 5);
  }

  static final class InstanceHolder {
    static final MainActivityVisibility_Factory INSTANCE;

    static {
      boolean[] probes = (boolean[]) MainActivityVisibility_FactoryInstanceHolderProbes.get();
      INSTANCE = new MainActivityVisibility_Factory();
      probes[1] = true;
    }

    private InstanceHolder() {
      boolean[] probes = (boolean[]) MainActivityVisibility_FactoryInstanceHolderProbes.get();

      probes[0] = true;
    }

    public static boolean[] $jacocoInit(java.lang.Object $this, java.lang.String className, java.lang.Class probeClass) {
      return Offline.getProbes(693506439960997976L, "network/columba/app/MainActivityVisibility_Factory$InstanceHolder", 2);
    }}

}
