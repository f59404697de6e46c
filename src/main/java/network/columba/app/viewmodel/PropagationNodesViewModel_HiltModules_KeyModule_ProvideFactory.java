/*
 * Supplies the constant true for the provide binding of KeyModule through Dagger's Factory
 * interface. get calls getProvided, which calls the static provide, which delegates to
 * KeyModule.provide, so every path returns true. The boolean is boxed to Boolean on the way out.
 * create returns one shared instance held by InstanceHolder and does not build a new factory.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
    public Object get() {
        boolean[] $jacocoData = (boolean[]) PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactoryProbeCache.get();
        Boolean _result = getProvided();
        $jacocoData[4] = true;
        return _result;
    }

  public PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactory() {boolean[] $jacocoData = (boolean[]) PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactoryProbeCache.get();
    $jacocoData[0] = true;}

  public Boolean getProvided() {
    boolean[] $jacocoData = (boolean[]) PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactoryProbeCache.get();
    Boolean _result = provide();
    $jacocoData[1] = true;
    return _result;
  }

  /**
   * INSTANCE is created when InstanceHolder is first initialized. The JVM does this once, safely
   * across threads, on first access, so repeated create calls return the same object.
   */
  public static PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] $jacocoData = (boolean[]) PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactoryProbeCache.get();
    PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactory _result = InstanceHolder.INSTANCE;
    $jacocoData[2] = true;
    return _result;
  }

  /**
   * Static, so callers can get the value without an instance. Slot 3 is set after the delegated
   * call returns.
   */
  public static boolean provide() {
    boolean[] $jacocoData = (boolean[]) PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactoryProbeCache.get();
    boolean _result = PropagationNodesViewModel_HiltModules.KeyModule.provide();
    $jacocoData[3] = true;
    return _result;
  }

  /**
   * Five slots: 0 for the constructor, 1 for getProvided, 2 for create, 3 for provide and 4 for
   * get.
   */
  public static boolean[] $jacocoInit(Object owner, String dummy, Class dummyTwo2) {
    return Offline.getProbes(-1511492923354774913L, "network/columba/app/viewmodel/PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }

  /**
   * Holds the single instance. Static initializers run in source order, so its static block sets
   * slot 1 only after INSTANCE is built.
   */
  static final class InstanceHolder {
    static final PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactory();

    static {
      boolean[] $jacocoData = (boolean[]) PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbeCache.get();
      $jacocoData[1] = true; }

    private InstanceHolder() {boolean[] $jacocoData = (boolean[]) PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbeCache.get();
      $jacocoData[0] = true;
    }

    public static boolean[] $jacocoInit(Object owner, String dummy, Class dummyTwo2) {
        return Offline.getProbes(4467662058631190021L, "network/columba/app/viewmodel/PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder", 2);
    }
  }

}
