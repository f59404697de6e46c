/*
 * Factory that yields the Boolean for KeyModule's key-set entry. create() returns a single shared
 * instance held by InstanceHolder, which is built on the first access to INSTANCE and only once.
 * get() goes through createValue() to the static provide(), which forwards to
 * MessagingViewModel_HiltModules.KeyModule.provide() and so yields true.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class MessagingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() { final boolean[] $jacocoInit = MessagingViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    Boolean bool = createValue();
    $jacocoInit[4] = true;
    return bool;
  }

  public MessagingViewModel_HiltModules_KeyModule_ProvideFactory() { final boolean[] $jacocoInit = MessagingViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    $jacocoInit[0] = true;
  }

  public Boolean createValue() { final boolean[] $jacocoInit = MessagingViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    Boolean bool = provide();
    $jacocoInit[1] = true;
    return bool;
  }

  public static MessagingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    final boolean[] $jacocoInit = MessagingViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // Returns the one shared instance rather than a new one; the factory has no fields, so one
    // instance serves every caller.
    MessagingViewModel_HiltModules_KeyModule_ProvideFactory messagingViewModel_HiltModules_KeyModule_ProvideFactory = InstanceHolder.INSTANCE;
    $jacocoInit[2] = true;
    return messagingViewModel_HiltModules_KeyModule_ProvideFactory;
  }

  public static boolean provide() {
    final boolean[] $jacocoInit = MessagingViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    boolean provide = MessagingViewModel_HiltModules.KeyModule.provide();
    $jacocoInit[3] = true;
    return provide;
  }

  public static boolean[] $jacocoInit(Object caller, String name, Class<?> type) {
    return Offline.getProbes(8910457372309473655L, "network/columba/app/viewmodel/MessagingViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }

  /**
   * The JVM initializes this nested class, and so builds INSTANCE, on the first access from
   * create(), and it does this once, without explicit locking.
   */
  static final class InstanceHolder {
    static final MessagingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    static {
      final boolean[] $jacocoInit = MessagingViewModel_HiltModules_KeyModule_ProvideFactoryInstanceHolderProbes.get();
      INSTANCE = new MessagingViewModel_HiltModules_KeyModule_ProvideFactory();
      $jacocoInit[1] = true;
    }

    private InstanceHolder() {
      final boolean[] $jacocoInit = MessagingViewModel_HiltModules_KeyModule_ProvideFactoryInstanceHolderProbes.get();
      $jacocoInit[0] = true;
    }

    public static boolean[] $jacocoInit(Object caller, String name, Class<?> type) {
      return Offline.getProbes(-6142730704484217703L, "network/columba/app/viewmodel/MessagingViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder", 2);
    }
  }
}
