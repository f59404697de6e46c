/*
 * Supplies the boolean that CallViewModel_HiltModules.KeyModule.provide() returns, through
 * Dagger's Factory interface, and records JaCoCo coverage probes along the way. get() calls
 * getValue(), which calls the static provide(), which forwards to the key module. create() always
 * hands back the one INSTANCE held by the nested InstanceHolder. Each method fetches the shared
 * probe array first and sets its own slot only after its work returns, so a call that throws
 * leaves its slot unset.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class CallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    boolean[] probes = (boolean[])CallViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // getValue() returns a boxed Boolean, so get() can return it as Object to match Factory, which
    // is used here without a type argument.
    Boolean _tmpResult = getValue();
    probes[4] = true;
    return _tmpResult;
  }

  public CallViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] probes = (boolean[])CallViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    probes[0] = true;
  }

  public Boolean getValue() {
    boolean[] probes = (boolean[])CallViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // The primitive boolean from provide() is autoboxed here.
    Boolean _tmpResult = provide();
    probes[1] = true;
    return _tmpResult;
  }

  public static CallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] probes = (boolean[])CallViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // No new object is made: every call returns the same INSTANCE, built once by InstanceHolder.
    CallViewModel_HiltModules_KeyModule_ProvideFactory _tmpResult = InstanceHolder.INSTANCE;
    probes[2] = true;
    return _tmpResult;
  }

  public static boolean provide() {
    boolean[] probes = (boolean[])CallViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    boolean _tmpResult = CallViewModel_HiltModules.KeyModule.provide();
    probes[3] = true;
    return _tmpResult;
  }

  // generated method that provides the probe data
  public static boolean[] $jacocoInit(Object obj, java.lang.String objName, java.lang.Class objClass) {
    // The count 5 covers probe indices 0 to 4: constructor, getValue(), create(), provide() and
    // get(). A probe index of 5 or more would fall past the end of the array.
    return Offline.getProbes(-2496701797710758260L, "network/columba/app/viewmodel/CallViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }

  /**
   * The JVM runs this static initializer once, on first access, and runs it thread-safely, so
   * INSTANCE is built lazily on the first create() call and needs no lock.
   */
  static final class InstanceHolder {
    static final CallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;


    static {
      boolean[] probes = (boolean[])CallViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.get();
      INSTANCE = new CallViewModel_HiltModules_KeyModule_ProvideFactory();
      probes[1] = true;
    }

    private InstanceHolder() {
      boolean[] probes = (boolean[])CallViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.get();
      probes[0] = true;
    }

    // generated method that provides the probe data
    public static boolean[] $jacocoInit(Object obj, java.lang.String objName,
        java.lang.Class objClass) {
      // Two slots: index 0 for the private constructor, index 1 for the static initializer.
      return Offline.getProbes(-4156473178472738048L, "network/columba/app/viewmodel/CallViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder", 2);
    }
  }
}
