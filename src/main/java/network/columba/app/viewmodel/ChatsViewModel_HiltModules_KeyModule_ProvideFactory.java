/*
 * Supplies the boolean returned by ChatsViewModel_HiltModules.KeyModule.provide, boxed as a
 * Boolean, through one shared factory instance. The call path runs from get to getBoolean, then to
 * the static provide, and then to the module method. Each step sets its coverage probe only after
 * its inner call returns, so a call that throws leaves that probe unset. create hands out the
 * single instance held by the nested InstanceHolder and never builds a new one.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ChatsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public ChatsViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] probes = (boolean[]) ChatsViewModel_HiltModules_KeyModule_ProvideFactory_ProbeHolder.get();
    probes[0] = true;
  }

  @Override
  public Boolean get() {
    boolean[] probes = (boolean[]) ChatsViewModel_HiltModules_KeyModule_ProvideFactory_ProbeHolder.get();
    Boolean value = getBoolean();
    probes[4] = true;
    return value;
  }

  /**
   * Boxes the primitive from provide into a Boolean, and autoboxing gives the cached Boolean.TRUE
   * or Boolean.FALSE rather than a new object.
   */
  public Boolean getBoolean() {
    boolean[] probes = (boolean[]) ChatsViewModel_HiltModules_KeyModule_ProvideFactory_ProbeHolder.get();
    Boolean value = provide();
    probes[1] = true;
    return value;
  }

  /**
   * The first read of InstanceHolder.INSTANCE triggers that class's initialization, which the JVM
   * runs once even with concurrent callers, so every call returns the same factory.
   */
  public static ChatsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] probes = (boolean[]) ChatsViewModel_HiltModules_KeyModule_ProvideFactory_ProbeHolder.get();
    ChatsViewModel_HiltModules_KeyModule_ProvideFactory factory = InstanceHolder.INSTANCE;
    probes[2] = true;
    return factory;
  }

  public static boolean provide() {
    boolean[] probes = (boolean[]) ChatsViewModel_HiltModules_KeyModule_ProvideFactory_ProbeHolder.get();
    boolean provide = ChatsViewModel_HiltModules.KeyModule.provide();
    probes[3] = true;
    return provide;
  }

  // Coverage probes of this class, fetched once through its probe holder.
  public static boolean[] $jacocoInit(Object target, String name, Class type) {
    // Five probes, indexes 0 to 4, one for the constructor and one for each method of the outer
    // class; InstanceHolder keeps its own separate array of two.
    return Offline.getProbes(7383142929847888343L,
        "network/columba/app/viewmodel/ChatsViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }

  static final class InstanceHolder {
    static final ChatsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    static {
      boolean[] probes = (boolean[]) ChatsViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeHolder.get();
      INSTANCE = new ChatsViewModel_HiltModules_KeyModule_ProvideFactory();
      probes[1] = true;
    }

    private InstanceHolder() {
      boolean[] probes = (boolean[]) ChatsViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeHolder.get();
      probes[0] = true;
    }

    // Coverage probes of this class, fetched once through its probe holder.
    public static boolean[] $jacocoInit(Object target, String name, Class type) {
      return Offline.getProbes(-181135438287994522L,
          "network/columba/app/viewmodel/ChatsViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder",
          2);
    }
  }
}
