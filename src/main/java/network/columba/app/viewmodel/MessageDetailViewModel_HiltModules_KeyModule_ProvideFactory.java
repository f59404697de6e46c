/*
 * A Dagger factory that yields KeyModule's Boolean key-set flag from one shared instance. get
 * calls getProvided, which calls the static provide, which calls KeyModule.provide, so every path
 * ends in the constant true. create returns the single instance held in InstanceHolder. Probe
 * indexes 0 to 4 record the constructor, getProvided, create, provide and get, in that order.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] $jacocoInit = (boolean[]) MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory_ProbeHolder.get();
    $jacocoInit[0] = true;
  }

  @Override
  public Boolean get() {
    boolean[] $jacocoInit = (boolean[]) MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory_ProbeHolder.get();
    // Probe 4 is set only after the whole chain returns, so an exception below leaves it false.
    Boolean result = getProvided();
    $jacocoInit[4] = true;
    return result;
  }

  public Boolean getProvided() {
    boolean[] $jacocoInit = (boolean[]) MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory_ProbeHolder.get();
    // Autoboxes the primitive result of the static provide into a Boolean.
    Boolean result = provide();
    $jacocoInit[1] = true;
    return result;
  }

  public static MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] $jacocoInit = (boolean[]) MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory_ProbeHolder.get();
    // Every call returns the same object. The first read of INSTANCE starts InstanceHolder's
    // static initializer.
    MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory factory = InstanceHolder.INSTANCE;
    $jacocoInit[2] = true;
    return factory;
  }

  public static boolean provide() {
    boolean[] $jacocoInit = (boolean[]) MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory_ProbeHolder.get();
    boolean provide = MessageDetailViewModel_HiltModules.KeyModule.provide();
    $jacocoInit[3] = true;
    return provide;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Length 5 matches probe indexes 0 through 4 used in this class.
    return Offline.getProbes(-7589007627365553622L, "network/columba/app/viewmodel/MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }

  /**
   * This holder delays construction: the nested class is initialized only when create first reads
   * INSTANCE, and JVM class initialization runs once.
   */
  static final class InstanceHolder {
    static final MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    static {
      boolean[] $jacocoInit = (boolean[]) MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeHolder.get();
      // Building the factory sets the factory's own probe 0 before this holder's probe 1 is set.
      INSTANCE = new MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory();
      $jacocoInit[1] = true;
    }

    private InstanceHolder() {
      boolean[] $jacocoInit = (boolean[]) MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeHolder.get();
      $jacocoInit[0] = true;
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(7124969786358437064L, "network/columba/app/viewmodel/MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder", 2);
    }
  }
}
