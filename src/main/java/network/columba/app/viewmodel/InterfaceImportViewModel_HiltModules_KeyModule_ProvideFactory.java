/*
 * Serves KeyModule's provide() result through Dagger's Factory interface and records JaCoCo probes
 * along the way. get() calls getBoolean(), which calls the static provide(), which delegates to
 * InterfaceImportViewModel_HiltModules.KeyModule.provide(); that method always returns true, so
 * get() always yields Boolean.TRUE. create() hands out one shared instance from the nested
 * InstanceHolder. Each method sets its own probe slot only after its delegate returns.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class InterfaceImportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  /**
   * Returns getBoolean()'s boxed value as an Object and marks slot 4.
   */
  @Override
  public Object get() {
    boolean[] $jacocoData = (boolean[]) InterfaceImportViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    Boolean b=getBoolean();
    $jacocoData[4]=true;return b;
  }

  public InterfaceImportViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] $jacocoData = (boolean[]) InterfaceImportViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    $jacocoData[0]=true;
  }

  /**
   * Boxes true with autoboxing, which uses Boolean.valueOf and therefore returns the cached
   * Boolean.TRUE rather than a new object.
   */
  public Boolean getBoolean() {
    boolean[] $jacocoData = (boolean[]) InterfaceImportViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    Boolean b=provide();
    $jacocoData[1]=true;return b;
  }

  /**
   * The first call triggers InstanceHolder's class initialization, which the JVM performs once, so
   * all callers share one factory.
   */
  public static InterfaceImportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] $jacocoData = (boolean[]) InterfaceImportViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    InterfaceImportViewModel_HiltModules_KeyModule_ProvideFactory r=InstanceHolder.INSTANCE;
    $jacocoData[2]=true;return r;
  }

  /**
   * Static, so the value can be obtained without any factory instance; marks slot 3 after the
   * module returns.
   */
  public static boolean provide() {
    boolean[] $jacocoData = (boolean[]) InterfaceImportViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    boolean b=InterfaceImportViewModel_HiltModules.KeyModule.provide();
    $jacocoData[3]=true;return b;
  }

  /**
   * Five slots cover the constructor, getBoolean, create, provide and get, which use slots 0 to 4.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(-5428428131039173247L,
        "network/columba/app/viewmodel/InterfaceImportViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }

  /**
   * Its static initializer builds the single instance and then marks slot 1; slot 0 is marked only
   * if the private constructor is called.
   */
  static final class InstanceHolder {
    static final InterfaceImportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;
    static {
      boolean[] $jacocoData = (boolean[]) InterfaceImportViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.get();
      INSTANCE = new InterfaceImportViewModel_HiltModules_KeyModule_ProvideFactory();
      $jacocoData[1]=true;
    }

    private InstanceHolder() {
      boolean[] $jacocoData = (boolean[]) InterfaceImportViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.get();
      $jacocoData[0]=true;
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(8511263912066100753L,
          "network/columba/app/viewmodel/InterfaceImportViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder",
          2);
    }
  }
}
