/*
 * Dagger factory for the KeyModule key-set entry. get, getValue and provide all end in
 * KeyModule.provide, which returns true, and the result is boxed to Boolean on the way up. create
 * hands out one shared instance held by InstanceHolder, which the JVM builds on first access to
 * that holder, so no explicit locking is needed. Each method marks its own probe slot, from 0 to
 * 4.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(5293942126965870498L,
        "network/columba/app/viewmodel/BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }

  @Override
  public Object get() {
    boolean[] $jacocoInit = (boolean[]) BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory$ProbeHolder.get();
    Boolean bl = getValue();
    $jacocoInit[4] = true;
    return bl;
  }

  public BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] $jacocoInit = (boolean[]) BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory$ProbeHolder.get();
    $jacocoInit[0] = true;
  }

  /**
   * Autoboxes the primitive from provide, so the result is Boolean.TRUE.
   */
  public Boolean getValue() {
    boolean[] $jacocoInit = (boolean[]) BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory$ProbeHolder.get();
    Boolean bl = provide();
    $jacocoInit[1] = true;
    return bl;
  }

  /**
   * Returns the same instance on every call; the first call triggers InstanceHolder's static
   * initializer, which runs the constructor once.
   */
  public static BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] $jacocoInit = (boolean[]) BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory$ProbeHolder.get();
    BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory blockedUsersViewModel_HiltModules_KeyModule_ProvideFactory = BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    $jacocoInit[2] = true;
    return blockedUsersViewModel_HiltModules_KeyModule_ProvideFactory;
  }

  /**
   * Needs no factory instance and just forwards KeyModule.provide's result, which is true.
   */
  public static boolean provide() {
    boolean[] $jacocoInit = (boolean[]) BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory$ProbeHolder.get();
    boolean bl = BlockedUsersViewModel_HiltModules.KeyModule.provide();
    $jacocoInit[3] = true;
    return bl;
  }

  /**
   * Initialization-on-demand holder: the JVM runs its static block once, on the first access to
   * INSTANCE, and class initialization is thread-safe.
   */
  static final class InstanceHolder {
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(2779193364736034038L,
          "network/columba/app/viewmodel/BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder",
          2);
    }

    static final BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    static {
      // The array is fetched before construction and slot 1 is set after it, so the slot stays
      // false if the constructor throws.
      boolean[] $jacocoInit = (boolean[]) BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder$ProbeHolder.get();
      INSTANCE = new BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory();
      $jacocoInit[1] = true;
    }

    private InstanceHolder() {
      boolean[] $jacocoInit = (boolean[]) BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder$ProbeHolder.get();
      $jacocoInit[0] = true;
    }
  }

}
